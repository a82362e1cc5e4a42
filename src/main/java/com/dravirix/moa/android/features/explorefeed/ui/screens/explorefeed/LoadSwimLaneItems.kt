/*
 * Builds one swim lane's state by fetching its items through the paging source and combining them
 * with metadata from the lane and its group.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.getResultLimit

import kotlinx.coroutines.CoroutineScope

/**
 * Builds a SwimLaneState with loaded feed items for a swimlane of the given group
 */
internal class LoadSwimLaneItems(
    private val swimlane: ExploreFeedSwimlane,
    private val pagingSource: ExploreFeedPagingSource,
    private val group: ExploreFeedSwimGroup,
) : suspend (CoroutineScope) -> SwimLaneState {

    /**
     * The scope parameter lets this object act as a suspend (CoroutineScope) -> SwimLaneState
     * block, while the fetch itself runs through pagingSource.
     */
    override suspend fun invoke(scope: CoroutineScope): SwimLaneState {
        val source = swimlane.contents.source
        // Determine appropriate item limit based on layout type, defaulting to 10 items
        val limit = getResultLimit(swimlane.contents.layout.layoutType) ?: 10

        // A failed fetch yields an empty feedItems list rather than an exception, so the state is
        // built in every case.
        val feedItems = pagingSource.fetchExperienceItems(
            swimLaneId = swimlane.id,
            source = source,
            limit = limit
        )

        // headline comes from the lane's details and may be null, while title and subtitle come
        // from the group's details and fall back to empty strings.
        return SwimLaneState(
            id = swimlane.id,
            sourceUrl = source,
            position = swimlane.position,
            layoutType = swimlane.contents.layout.layoutType,
            headline = swimlane.details?.headline,
            title = group.details?.headline ?: "",
            subtitle = group.details?.summary ?: "",
            feedItems = feedItems,
            false,
            swimLane = swimlane
        )
    }
}
