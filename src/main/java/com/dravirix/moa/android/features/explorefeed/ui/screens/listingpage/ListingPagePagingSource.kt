package com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage

import androidx.paging.PagingSource
import androidx.paging.PagingState

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.explorefeed.api.experience.ExperienceService
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

import kotlin.math.max

/**
 * Paging source for loading the items of a listing page (items mode).
 *
 * Implements offset-based pagination:
 * - The page key is the offset of the first item to load.
 * - The response's next offset controls the next key.
 * - An empty page or a missing or non-advancing next offset terminates pagination
 *   (PagingSource treats `null` nextKey as "no more pages").
 *
 * @param experienceService The service layer to fetch data from.
 * @param swimlaneId The id of the swimlane the listing belongs to.
 * @param url The url of the listing link.
 */
class ListingPagePagingSource(
    private val experienceService: ExperienceService,
    private val swimlaneId: String,
    private val url: String
) : PagingSource<Int, ExploreFeedExperienceItem>() {

    private val logger = Logger.withTag(this::class.simpleName.toString())

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, ExploreFeedExperienceItem> {
        return try {
            // A null key means the first load; negative keys are clamped to 0 so the service never
            // gets a negative offset.
            val offset = max(params.key ?: 0, 0)
            val limit = params.loadSize

            when (val result = experienceService.getItemFeed(swimlaneId, url, offset, limit)) {
                is ServiceResult.Success -> {
                    val items = result.resultObject.items
                    val nextOffset = result.resultObject.nextOffset
                    // Ending on an empty page or a next offset at or behind the current one stops
                    // an endless loop, e.g. offset 20 returning nextOffset 20.
                    val effectiveNextKey = if (items.isEmpty() || nextOffset == null || nextOffset <= offset) null else nextOffset

                    logger.d { "Loaded page: offset=$offset, loadSize=$limit, itemsLoaded=${items.size}, nextKey=$effectiveNextKey" }

                    LoadResult.Page(
                        data = items,
                        prevKey = if (offset == 0) null else max(0, offset - limit),
                        nextKey = effectiveNextKey
                    )
                }
                is ServiceResult.Error -> {
                    LoadResult.Error(result.sdkException)
                }
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Refresh always restarts from offset 0 and ignores the scroll position.
     */
    override fun getRefreshKey(
        state: PagingState<Int, ExploreFeedExperienceItem>
    ) = 0
}
