/*
 * Declares a suspending fetch of one page of a swim lane's experience feed, with the response or
 * failure wrapped in a Result.
 */
package com.dravirix.moa.shared.features.explorefeed.data.experience.network

import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1ExperienceResponseDTO

interface ExperienceRemoteApi {
    /**
     * Offset and limit page the feed, and limit may be null; onAttempt is handed an attempt number
     * and does nothing by default.
     */
    suspend fun getItemFeed(
        swimLaneId: String,
        url: String,
        offset: Int,
        limit: Int?,
        onAttempt: (attempt: Int) -> Unit = {},
    ): Result<EFV1ExperienceResponseDTO>
}
