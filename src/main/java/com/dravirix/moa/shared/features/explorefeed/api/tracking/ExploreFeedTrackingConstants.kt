/*
 * Groups the string constants for explore-feed analytics into three nested objects. Params holds
 * event parameter keys, Values holds fixed parameter values, and Events holds event names. Because
 * these are separate namespaces, members with the same name, such as EXPLORE_FEED, resolve to
 * different strings depending on the qualifying object.
 */
package com.dravirix.moa.shared.features.explorefeed.api.tracking

object ExploreFeedTrackingConstants {
    /**
     * Each const val is a compile-time constant that is inlined at its use sites, so changing a
     * string requires recompiling callers in other modules. The comment groups below only sort the
     * keys and have no runtime effect.
     */
    object Params {
        // Screen and Events
        const val LA_EVENT = "la_event"
        const val UPS_PROFILE_ID = "ups_profile_id"
        const val SCREEN_NAME = "screen_name"
        const val ITEM_LIST_ID = "item_list_id"
        const val ITEM_LIST_NAME = "item_list_name"
        const val EVENT_NAME = "event_name"

        // Promotion
        const val PROMOTION_NAME = "promotion_name"
        const val CREATIVE_NAME = "creative_name"
        const val CREATIVE_SLOT = "creative_slot"
        const val PROMOTION_ID = "promotion_id"
        const val CONTENT_GROUP = "content_group"

        // Teaser
        const val TEASER_TYPE = "teaser_type"
        const val ARTIST_ID = "artist_id"
        const val USER_ID = "user_id"
        const val LOCATION_ID = "location_id"
        const val ITEM_ID = "item_id"
        const val HIT_TYPE = "hit_type"

        // Wishlist
        const val WISHLIST_FEATURE = "wishlist_feature"
        const val WISHLIST_PLACEMENT = "wishlist_placement"
        const val WISHLIST_TYPE = "wishlist_type"

        // Slider
        const val SLIDER_POSITION = "slider_position"
        const val SLIDER_CATEGORY = "slider_category"
        const val SLIDER_SUBCATEGORY = "slider_subcategory"
        const val SLIDER_ELEMENT_SELECTED = "slider_element_selected"

        // Custom
        const val ITEMS = "items"
        const val FEED_VARIANT_ID = "feed_variant_id"
        const val SWIMLANE_POSITION = "swimlane_position"
        const val SWIMGROUP_POSITION = "swimgroup_position"
        const val CONTENT_GROUP_DEFAULT = "home"
        const val INDEX = "index"
        const val ITEM_NAME = "item_name"
        const val EXPLORE_FEED_LISTING_PAGE = "listing_page"
        /**
         * Shares its member name with Values.EXPLORE_FEED but holds a different string, so
         * references must be qualified with Params or Values.
         */
        const val EXPLORE_FEED = "explore_feed"
    }

    object Values {
        const val SHOW_MORE = "show_more"
        const val SWIPE_RIGHT = "swipe_right"
        const val SWIPE_LEFT = "swipe_left"
        const val WISHLIST_FEATURE_BOOKMARK_ICON = "stage_bookmark_icon"
        const val WISHLIST_FEATURE_FAVOURITE_ICON = "stage_favorite_icon"
        const val FAVOURITES = "favorites"
        const val BOOKMARKS = "bookmarks"
        const val EXPLORE_FEED = "Explore Feed"
    }

    object Events {
        const val VIEW_PROMOTION = "view_promotion"
        const val CLICK_PROMOTION = "select_promotion"
        /**
         * Holds the same string as SLIDER, so events sent with either constant carry an identical
         * event name and cannot be told apart by name alone.
         */
        const val CLICK_SEE_MORE = "slider"
        const val SLIDER = "slider"
        const val VIEW_ITEM_LIST = "view_item_list"
        const val CLICK_ITEM = "select_item"
        /**
         * ADD_BOOKMARK and ADD_FAVOURITE both resolve to add_to_wishlist. Any
         * bookmark-versus-favourite distinction would have to travel in other parameters, for
         * example WISHLIST_TYPE set to Values.BOOKMARKS or Values.FAVOURITES.
         */
        const val ADD_BOOKMARK = "add_to_wishlist"
        const val ADD_FAVOURITE = "add_to_wishlist"
        const val VIEW_SCREEN = "screen_view"
    }
}
