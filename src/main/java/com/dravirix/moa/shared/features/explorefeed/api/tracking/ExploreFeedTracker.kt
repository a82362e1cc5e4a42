/*
 * Declares the contract for reporting explore-feed analytics events such as screen views, item
 * taps, swipes and impressions. Callers pass domain objects like the swim group, swimlane and
 * experience item, plus feed ids and positions. The implementation decides how these become event
 * parameters.
 */
package com.dravirix.moa.shared.features.explorefeed.api.tracking

import com.dravirix.moa.shared.features.explorefeed.api.common.ExploreFeedScreen
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane

interface ExploreFeedTracker {
    /**
     * This is the only suspending member, so it must be called from a coroutine or another suspend
     * function. The other methods can be called directly.
     */
    suspend fun trackScreenView(
        screen: ExploreFeedScreen,
        feedId: String,
    )

    fun trackItemCardCallToActionTap(
        screen: ExploreFeedScreen,
        actionType: ExploreFeedCallToActionType,
        item: ExploreFeedExperienceItem,
    )

    fun trackExperienceItemClick(
        screen: ExploreFeedScreen,
        feedId: String,
        swimGroup: ExploreFeedSwimGroup,
        swimLane: ExploreFeedSwimlane,
        experienceItem: ExploreFeedExperienceItem,
        itemPositionInSwimLane: Int,
    )

    fun trackSeeMoreButtonClick(trackingId: String)

    fun trackSwimLaneSwipeRightAndLeft(
        feedId: String,
        direction: SwipeDirection,
        trackingId: String,
        swimlanePosition: Int,
    )

    /**
     * Each pair couples an item with an Int, so callers supply positions explicitly rather than
     * relying on the list's own order.
     */
    fun trackSwimLaneImpressionWithIndexes(
        screen: ExploreFeedScreen,
        feedId: String,
        swimGroup: ExploreFeedSwimGroup,
        swimLane: ExploreFeedSwimlane,
        indexedItems: List<Pair<ExploreFeedExperienceItem, Int>>,
    )
}
