/*
 * Pages the explore feed by integer offset. Each load fetches one page of swim groups, fills each
 * group's swim lanes with experience items through fetchExperienceItems, and keeps only groups
 * left with at least one non-empty lane. Service errors and thrown exceptions are both passed to
 * onError as a Translatable and returned as LoadResult.Error, while cancellation is rethrown.
 * Pages after the first are refused while the network reports Disconnected.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.paging.PagingSource
import androidx.paging.PagingState

import co.touchlab.kermit.Logger

import com.dravirix.moa.android.core.api.common.asErrorTranslatable
import com.dravirix.moa.android.core.api.l10n.Translatable
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.network.NetworkService
import com.dravirix.moa.shared.features.explorefeed.api.experience.ExperienceService
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.ExploreFeedService

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.supervisorScope

/**
 * onError is called for every failed page load as well as the returned error, but failures inside
 * fetchExperienceItems never reach it.
 */
class ExploreFeedPagingSource(
    private val exploreFeedService: ExploreFeedService,
    private val experienceService: ExperienceService,
    private val onError: (Translatable) -> Unit,
    private val networkService: NetworkService,
) : PagingSource<Int, SwimGroupState>() {

    /**
     * The log tag is the runtime class's simple name.
     */
    private val logger: Logger = Logger.withTag(this::class.simpleName.toString())

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SwimGroupState> {
        // A null key marks the initial load or a refresh, which starts at offset 0.
        val offset = params.key ?: 0
        // Only later pages are blocked while offline, so the first page is still requested and a
        // refresh goes through the service and its own error path.
        if (isOffline() && offset > 0) {
            return LoadResult.Error(IllegalStateException("Offline – cannot load next page"))
        }
        return try {
            when (val result = exploreFeedService.getExploreFeed(offset = offset)) {
                is ServiceResult.Error -> {
                    // The error is reported to the caller and also returned, so Paging shows its
                    // own error state.
                    onError(result.sdkException.asErrorTranslatable())
                    LoadResult.Error(result.sdkException)
                }

                is ServiceResult.Success -> {
                    val response = result.resultObject
                    val groups = response.swimGroups
                    // mapNotNull drops any group whose lanes are all empty, so a page can hold
                    // fewer groups than the response, or none.
                    val mergedGroups = groups.mapNotNull { group ->
                        val laneStates: List<SwimLaneState> =
                            supervisorScope(LoadGroupSwimLanes(group, this@ExploreFeedPagingSource))
                        // Lanes with no items are removed here, including lanes whose fetch failed
                        // and came back as an empty list.
                        val feeds = laneStates.filter { it.feedItems.isNotEmpty() }
                        feeds.takeIf {feeds.isNotEmpty()}?.let {
                            // Each group state carries the feed response id and keeps only the
                            // filtered lanes, in their original order.
                            SwimGroupState(
                                feedId = response.id,
                                id = group.id,
                                position = group.position,
                                layoutType = group.layout.layoutType,
                                layoutVariation = group.layout.variation,
                                details = group.details,
                                swimlanes = feeds,
                                swimGroup = group
                            )
                        }
                    }
                    // prevKey steps back by loadSize, e.g. offset 20 with loadSize 10 gives 10;
                    // offset 0 has no previous page, and the key never goes below 0.
                    LoadResult.Page(
                        data = mergedGroups,
                        prevKey = if (offset == 0) null else (offset - params.loadSize).coerceAtLeast(0),
                        nextKey = response.nextOffset
                    )
                }
            }
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate instead of being reported through
            // onError as a failed load.
            throw e
        } catch (e: Exception) {
            logger.e(e) { "ExploreFeedPagingSource load failed" }
            onError(e.asErrorTranslatable())
            LoadResult.Error(e)
        }
    }

    /**
     * Example: a closest page with prevKey 10 gives 13, and a first page with a null prevKey and
     * nextKey 20 gives 17. The result is null when there is no anchor position or no closest page.
     */
    override fun getRefreshKey(state: PagingState<Int, SwimGroupState>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            // Derive the refresh key from the closest page's prevKey, falling back to its nextKey
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(3)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(3)
        }


    /**
     * Fetch the swim items for this lane
     */
    suspend fun fetchExperienceItems(
        swimLaneId: String,
        source: String,
        limit: Int
    ): List<ExploreFeedExperienceItem> {
        // Failures never propagate from here: an Error result or a thrown exception is logged with
        // the lane id and becomes an empty list.
        return try {
            // The request always starts at offset 0 with the given limit, so each lane holds only
            // its first batch of items.
            when (val result = experienceService.getItemFeed(
                id = swimLaneId,
                source = source,
                offset = 0,
                limit = limit
            )) {
                is ServiceResult.Success -> {
                    result.resultObject.items
                }

                is ServiceResult.Error -> {
                    logger.e("fetchExperienceItems error for swimLaneId: $swimLaneId", result.sdkException)
                    emptyList()
                }
            }
        } catch (e: Exception) {
            logger.e("fetchExperienceItems exception for swimLaneId: $swimLaneId", e)
            emptyList()
        }
    }

    /**
     * Reads the connectivity flow's value at call time, and any status other than Disconnected
     * counts as online.
     */
    private fun isOffline(): Boolean =
        networkService.watchConnectivityStatus().value == ConnectivityStatus.Disconnected

    private companion object {
        const val SWIMLANE_ITEM_LIMIT = 10
    }
}
