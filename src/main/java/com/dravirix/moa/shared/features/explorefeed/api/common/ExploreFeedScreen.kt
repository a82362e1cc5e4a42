/*
 * Enumerates two screens and gives each a fixed snake_case string through stringValue.
 */
package com.dravirix.moa.shared.features.explorefeed.api.common

enum class ExploreFeedScreen {
    EXPLORE_FEED,
    LISTING_PAGE;

    val stringValue: String
        get() = when (this) {
            EXPLORE_FEED -> "explore_feed"
            LISTING_PAGE -> "listing_page"
        }
}
