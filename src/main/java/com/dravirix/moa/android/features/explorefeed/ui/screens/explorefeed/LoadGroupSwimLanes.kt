package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** Loads the items of all lanes of [group] at once, in the lanes' order. */
internal class LoadGroupSwimLanes(
    private val group: ExploreFeedSwimGroup,
    private val pagingSource: ExploreFeedPagingSource,
) : suspend (CoroutineScope) -> List<SwimLaneState> {

    override suspend fun invoke(scope: CoroutineScope): List<SwimLaneState> =
        group.swimlanes.map { swimlane ->
            scope.async { LoadSwimLaneItems(swimlane, pagingSource, group).invoke(scope) }
        }.awaitAll()
}
