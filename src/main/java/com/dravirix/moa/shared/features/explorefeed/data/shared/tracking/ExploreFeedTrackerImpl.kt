/*
 * Turns Explore Feed user actions (screen views, swimlane swipes and impressions, item clicks,
 * see-more taps, like and bookmark taps) into attribute maps and passes each one to
 * TrackingService as a screen log or a named event. Each public entry point builds its map
 * directly or sorts its input and hands it to a private builder. Clicks and impressions split
 * items into teaser items and everything else, and the two kinds are reported under different
 * keys: item ids versus promotion ids. Every map carries an LA_EVENT entry, and for logEvent calls
 * it matches eventName. Only trackScreenView suspends, because it reads the device profile first,
 * and no state is kept between calls.
 */
package com.dravirix.moa.shared.features.explorefeed.data.shared.tracking

import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.shared.features.explorefeed.api.common.ExploreFeedScreen
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedBookmarkableItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.nameForTracking
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedLikeableItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedTeaserItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.trackingValue
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.trackingValue
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane
import com.dravirix.moa.shared.features.explorefeed.api.tracking.ExploreFeedCallToActionType
import com.dravirix.moa.shared.features.explorefeed.api.tracking.ExploreFeedTracker
import com.dravirix.moa.shared.features.explorefeed.api.tracking.ExploreFeedTrackingConstants
import com.dravirix.moa.shared.features.explorefeed.api.tracking.SwipeDirection

/**
 * Stateless implementation of ExploreFeedTracker: every method builds its attributes from its
 * arguments, plus the device data for screen views, and logs them right away.
 */
internal class ExploreFeedTrackerImpl(
    private val trackingService: TrackingService,
    private val codeDBRepository: CoreDBRepository,
) : ExploreFeedTracker {

    /**
     * Getters that shorten the constant groups, so a key is written as params.X instead of
     * ExploreFeedTrackingConstants.Params.X.
     */
    private val params get() = ExploreFeedTrackingConstants.Params
    private val events get() = ExploreFeedTrackingConstants.Events
    private val values get() = ExploreFeedTrackingConstants.Values

    /**
     * Pairs an item with its position as supplied by the caller. The out variance lets a list of
     * teaser-typed entries stand where a list of experience-item entries is expected.
     */
    private data class IndexedItem<out T>(
        val index: Int,
        val item: T,
    )

    /**
     * Joins the group and lane layout tracking values with " | ". For example, group value A and
     * lane value B give "A | B". The result depends only on the layouts, so it is the same for
     * every item in a lane.
     */
    private fun locationId(swimGroup: ExploreFeedSwimGroup, swimLane: ExploreFeedSwimlane): String {
        val swimGroupValue = swimGroup.layout.layoutType.trackingValue
        val swimLaneLayoutValue = swimLane.contents.layout.layoutType.trackingValue

        return "$swimGroupValue | $swimLaneLayoutValue"
    }

    // region Screen SD

    override suspend fun trackScreenView(
        screen: ExploreFeedScreen,
        feedId: String,
    ) {
        // A missing profile id is sent as an empty string rather than left out, so the map always
        // has all five keys.
        val upsProfileId = codeDBRepository.getDeviceData().upsProfileId.orEmpty()
        val map = mapOf(
            params.LA_EVENT to events.VIEW_SCREEN,
            params.FEED_VARIANT_ID to feedId,
            params.UPS_PROFILE_ID to upsProfileId,
            params.SCREEN_NAME to screen.stringValue,
            params.CONTENT_GROUP to params.CONTENT_GROUP_DEFAULT,
        )
        // The screen name goes both to logScreen and into the attribute map under SCREEN_NAME.
        trackingService.logScreen(
            screenName = screen.stringValue,
            additionalAttributes = map,
        )
    }

    // endregion

    // region Click SD on ExperienceItem

    override fun trackExperienceItemClick(
        screen: ExploreFeedScreen,
        feedId: String,
        swimGroup: ExploreFeedSwimGroup,
        swimLane: ExploreFeedSwimlane,
        experienceItem: ExploreFeedExperienceItem,
        itemPositionInSwimLane: Int,
    ) {
        // Only teaser items take the teaser path; any other experience item is reported as a
        // promotion click.
        when (experienceItem) {
            is ExploreFeedTeaserItem -> trackTeaserItemClick(
                screen = screen,
                feedId = feedId,
                swimGroup = swimGroup,
                swimLane = swimLane,
                teaserItem = experienceItem,
                itemPositionInSwimLane = itemPositionInSwimLane,
            )
            else -> trackPromotionItemClick(
                screen = screen,
                feedId = feedId,
                swimGroup = swimGroup,
                swimLane = swimLane,
                experienceItem = experienceItem,
                itemPositionInSwimLane = itemPositionInSwimLane,
            )
        }
    }

    override fun trackItemCardCallToActionTap(
        screen: ExploreFeedScreen,
        actionType: ExploreFeedCallToActionType,
        item: ExploreFeedExperienceItem,
    ) {
        // The action type decides which cast the item must pass; the item's own type does not
        // choose the event.
        when (actionType) {
            ExploreFeedCallToActionType.LIKE -> {
                // A LIKE tap on an item that is not an ExploreFeedLikeableItem throws
                // IllegalStateException, so callers must pass a matching item.
                val likeableItem = checkNotNull(item as? ExploreFeedLikeableItem) { "Item must be likeable" }
                trackAddFavouriteClick(
                    screen = screen,
                    likeableItem = likeableItem,
                )
            }
            ExploreFeedCallToActionType.BOOKMARK -> {
                // Same rule for bookmarks: a non-bookmarkable item makes checkNotNull throw, and
                // nothing is logged.
                val bookmarkableItem = checkNotNull(item as? ExploreFeedBookmarkableItem) { "Item must be bookmarkable" }
                trackAddBookmarkClick(
                    screen = screen,
                    bookmarkableItem = bookmarkableItem,
                )
            }
        }
    }

    // endregion

    // region Swim Group SD

    override fun trackSwimLaneSwipeRightAndLeft(
        feedId: String,
        direction: SwipeDirection,
        trackingId: String,
        swimlanePosition: Int,
    ) {
        // The lane position is shifted to start at one: swimlanePosition 0 is sent as 1 and 3 as
        // 4.
        val map = mapOf(
            params.LA_EVENT to events.SLIDER,
            params.FEED_VARIANT_ID to feedId,
            params.SLIDER_POSITION to (swimlanePosition + 1), // Start from 1 instead of 0
            params.SLIDER_CATEGORY to "Explore Feed",
            params.SLIDER_SUBCATEGORY to trackingId,
            params.SLIDER_ELEMENT_SELECTED to when (direction) {
                // Any direction other than RIGHT is recorded as a left swipe.
                SwipeDirection.RIGHT -> values.SWIPE_RIGHT
                else -> values.SWIPE_LEFT
            }
        )
        trackingService.logEvent(
            eventName = events.SLIDER,
            additionalAttributes = map,
        )
    }

    /**
     * Each pair holds an item and its index as given by the caller. Indexes are passed through as
     * they are, never renumbered or shifted.
     */
    override fun trackSwimLaneImpressionWithIndexes(
        screen: ExploreFeedScreen,
        feedId: String,
        swimGroup: ExploreFeedSwimGroup,
        swimLane: ExploreFeedSwimlane,
        indexedItems: List<Pair<ExploreFeedExperienceItem, Int>>,
    ) {
        // An empty list produces no events at all.
        if (indexedItems.isEmpty()) return

        // The two filters are exact opposites, so each item lands in exactly one list and keeps
        // its input order. For example, [(teaser,0),(promo,1),(teaser,2)] yields teasers at 0 and
        // 2 and a promotion at 1.
        val teaserItems = indexedItems
            .mapNotNull { (experienceItem, index) ->
                when (experienceItem) {
                    is ExploreFeedTeaserItem -> IndexedItem(index, experienceItem)
                    else -> null
                }
            }

        val promotionItems = indexedItems
            .mapNotNull { (experienceItem, index) ->
                when (experienceItem) {
                    !is ExploreFeedTeaserItem -> IndexedItem(index, experienceItem)
                    else -> null
                }
            }

        // Each kind is logged only when present, so one call emits zero, one or two events;
        // teasers are always logged before promotions.
        if (teaserItems.isNotEmpty()) {
            trackSwimLaneWithTeaserItemsImpression(
                screen = screen,
                feedId = feedId,
                swimGroup = swimGroup,
                swimLane = swimLane,
                teaserItems = teaserItems,
            )
        }

        if (promotionItems.isNotEmpty()) {
            trackSwimLaneWithPromotionItemsImpression(
                screen = screen,
                feedId = feedId,
                swimGroup = swimGroup,
                swimLane = swimLane,
                promotionItems = promotionItems,
            )
        }
    }

    /**
     * Emits one VIEW_ITEM_LIST event whose ITEMS entry holds one map per visible teaser.
     */
    private fun trackSwimLaneWithTeaserItemsImpression(
        screen: ExploreFeedScreen,
        feedId: String,
        swimGroup: ExploreFeedSwimGroup,
        swimLane: ExploreFeedSwimlane,
        teaserItems: List<IndexedItem<ExploreFeedTeaserItem>>,
    ) {
        val itemList = teaserItems.map { indexedItem ->
            val teaserItem = indexedItem.item
            // ARTIST_ID is added only when the teaser has an artist and that artist has an id; the
            // other four keys are always present.
            val attributes = buildMap {
                put(params.ITEM_ID, teaserItem.teaserId)
                put(params.ITEM_NAME, teaserItem.teaserName)
                put(params.INDEX, indexedItem.index)
                put(params.LOCATION_ID, locationId(swimGroup, swimLane))
                teaserItem.artist?.id?.let { put(params.ARTIST_ID, it) }
            }
            attributes
        }

        val additionalAttributes = buildMap {
            put(params.LA_EVENT, events.VIEW_ITEM_LIST)
            put(params.SCREEN_NAME, screen.stringValue)
            // These lane-level keys repeat the same fields as the click events, so impressions and
            // clicks for a lane share ITEM_LIST_ID and TEASER_TYPE.
            put(params.SWIMGROUP_POSITION, swimGroup.position)
            put(params.FEED_VARIANT_ID, feedId)
            put(params.ITEM_LIST_ID, swimLane.metadata.trackingId)
            put(params.TEASER_TYPE, swimLane.metadata.datasource.stringValue)
            // The mapped list is copied into an ArrayList, the same list type the click builders
            // pass via arrayListOf.
            put(params.ITEMS, ArrayList(itemList))
            // ITEM_LIST_NAME is left out when the group has no details or no headline.
            swimGroup.details?.headline?.let { put(params.ITEM_LIST_NAME, it) }
        }

        trackingService.logEvent(
            eventName = events.VIEW_ITEM_LIST,
            additionalAttributes = additionalAttributes,
        )
    }

    /**
     * Emits one VIEW_PROMOTION event for the non-teaser items, using promotion keys in place of
     * item keys.
     */
    private fun trackSwimLaneWithPromotionItemsImpression(
        screen: ExploreFeedScreen,
        feedId: String,
        swimGroup: ExploreFeedSwimGroup,
        swimLane: ExploreFeedSwimlane,
        promotionItems: List<IndexedItem<ExploreFeedExperienceItem>>,
    ) {
        val itemList = promotionItems.map { indexedItem ->
            val promotionItem = indexedItem.item
            val attributes = buildMap {
                put(params.PROMOTION_ID, promotionItem.id)
                // For promotions the position goes under CREATIVE_SLOT, where teasers use INDEX.
                put(params.CREATIVE_SLOT, indexedItem.index)
                put(params.LOCATION_ID, locationId(swimGroup, swimLane))
                // PROMOTION_NAME appears only when nameForTracking is non-null.
                promotionItem.nameForTracking?.let { put(params.PROMOTION_NAME, it) }
            }
            attributes
        }

        val additionalAttributes = buildMap {
            put(params.LA_EVENT, events.VIEW_PROMOTION)
            put(params.SCREEN_NAME, screen.stringValue)
            put(params.SWIMGROUP_POSITION, swimGroup.position)
            put(params.FEED_VARIANT_ID, feedId)
            put(params.ITEM_LIST_ID, swimLane.metadata.trackingId)
            put(params.TEASER_TYPE, swimLane.metadata.datasource.stringValue)
            put(params.ITEMS, ArrayList(itemList))
            // For promotions the group headline goes under CREATIVE_NAME rather than
            // ITEM_LIST_NAME.
            swimGroup.details?.headline?.let { put(params.CREATIVE_NAME, it) }
        }

        trackingService.logEvent(
            eventName = events.VIEW_PROMOTION,
            additionalAttributes = additionalAttributes,
        )
    }

    /**
     * Builds the same per-item and lane-level shape as the teaser impression, but for a single
     * teaser and under CLICK_ITEM.
     */
    private fun trackTeaserItemClick(
        screen: ExploreFeedScreen,
        feedId: String,
        swimGroup: ExploreFeedSwimGroup,
        swimLane: ExploreFeedSwimlane,
        teaserItem: ExploreFeedTeaserItem,
        itemPositionInSwimLane: Int,
    ) {
        // The position is sent exactly as passed in, unlike the one-based slider position in swipe
        // events.
        val itemList = arrayListOf(
            buildMap {
                put(params.ITEM_ID, teaserItem.teaserId)
                put(params.ITEM_NAME, teaserItem.teaserName)
                put(params.INDEX, itemPositionInSwimLane)
                put(params.LOCATION_ID, locationId(swimGroup, swimLane))
                teaserItem.artist?.id?.let { put(params.ARTIST_ID, it) }
            },
        )
        val additionalAttributes = buildMap {
            put(params.LA_EVENT, events.CLICK_ITEM)
            put(params.SCREEN_NAME, screen.stringValue)
            put(params.SWIMGROUP_POSITION, swimGroup.position)
            put(params.FEED_VARIANT_ID, feedId)
            put(params.ITEM_LIST_ID, swimLane.metadata.trackingId)
            put(params.TEASER_TYPE, swimLane.metadata.datasource.stringValue)
            put(params.ITEMS, itemList)
            swimGroup.details?.headline?.let { put(params.ITEM_LIST_NAME, it) }
        }

        trackingService.logEvent(
            eventName = events.CLICK_ITEM,
            additionalAttributes = additionalAttributes,
        )
    }

    /**
     * Builds the single-item counterpart of the promotion impression under CLICK_PROMOTION, with
     * CREATIVE_SLOT and CREATIVE_NAME.
     */
    private fun trackPromotionItemClick(
        screen: ExploreFeedScreen,
        feedId: String,
        swimGroup: ExploreFeedSwimGroup,
        swimLane: ExploreFeedSwimlane,
        experienceItem: ExploreFeedExperienceItem,
        itemPositionInSwimLane: Int,
    ) {
        val itemList = arrayListOf(
            buildMap {
                put(params.PROMOTION_ID, experienceItem.id)
                put(params.CREATIVE_SLOT, itemPositionInSwimLane)
                put(params.LOCATION_ID, locationId(swimGroup, swimLane))
                experienceItem.nameForTracking?.let { put(params.PROMOTION_NAME, it) }
            },
        )

        val additionalAttributes = buildMap {
            put(params.LA_EVENT, events.CLICK_PROMOTION)
            put(params.SCREEN_NAME, screen.stringValue)
            put(params.SWIMGROUP_POSITION, swimGroup.position)
            put(params.FEED_VARIANT_ID, feedId)
            put(params.ITEM_LIST_ID, swimLane.metadata.trackingId)
            put(params.TEASER_TYPE, swimLane.metadata.datasource.stringValue)
            put(params.ITEMS, itemList)
            swimGroup.details?.headline?.let { put(params.CREATIVE_NAME, it) }
        }

        trackingService.logEvent(
            eventName = events.CLICK_PROMOTION,
            additionalAttributes = additionalAttributes,
        )
    }

    /**
     * Reuses the SLIDER event with SHOW_MORE as the selected element. Unlike swipes, it sends no
     * feed id and no slider position.
     */
    override fun trackSeeMoreButtonClick(trackingId: String) {
        val map = mapOf(
            params.LA_EVENT to events.SLIDER,
            params.SLIDER_CATEGORY to "Explore Feed",
            params.SLIDER_SUBCATEGORY to trackingId,
            params.SLIDER_ELEMENT_SELECTED to values.SHOW_MORE,
        )
        trackingService.logEvent(
            eventName = events.SLIDER,
            additionalAttributes = map,
        )
    }

    // endregion

    fun trackAddFavouriteClick(
        screen: ExploreFeedScreen,
        likeableItem: ExploreFeedLikeableItem,
    ) {
        // Reported with the screen as WISHLIST_PLACEMENT and FAVOURITES as the list type; item id
        // and title come straight from the likeable item.
        val additionalAttributes = mapOf(
            params.LA_EVENT to events.ADD_FAVOURITE,
            params.WISHLIST_TYPE to values.FAVOURITES,
            params.WISHLIST_PLACEMENT to screen.stringValue,
            params.ITEM_ID to likeableItem.id,
            params.ITEM_NAME to likeableItem.title,
        )
        trackingService.logEvent(
            eventName = events.ADD_FAVOURITE,
            additionalAttributes = additionalAttributes,
        )
    }

    /**
     * Mirrors trackAddFavouriteClick with the bookmark event and the BOOKMARKS list type; it is
     * reached from trackItemCardCallToActionTap only after the bookmarkable check passes.
     */
    fun trackAddBookmarkClick(
        screen: ExploreFeedScreen,
        bookmarkableItem: ExploreFeedBookmarkableItem,
    ) {
        val additionalAttributes = mapOf(
            params.LA_EVENT to events.ADD_BOOKMARK,
            params.WISHLIST_TYPE to values.BOOKMARKS,
            params.WISHLIST_PLACEMENT to screen.stringValue,
            params.ITEM_ID to bookmarkableItem.id,
            params.ITEM_NAME to bookmarkableItem.title,
        )
        trackingService.logEvent(
            eventName = events.ADD_BOOKMARK,
            additionalAttributes = additionalAttributes,
        )
    }
}
