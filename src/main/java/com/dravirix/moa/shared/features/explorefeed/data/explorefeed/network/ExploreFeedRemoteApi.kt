package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.network

import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1ExploreFeedResponseDTO

/**
 * The feed's path under the base URL: system, realm, affiliate, context and language fill the
 * placeholders in that order.
 */
internal const val EXPLORE_FEED = "/explorefeed/v1/%s/%s/%s/%s/%s"

/** Network source of the explore feed; failures come back inside the Result. */
interface ExploreFeedRemoteApi {
    /**
     * The five path values fill EXPLORE_FEED. Failures come back as Result failures, which lets
     * the repository fall back to its stored page while offline.
     */
    suspend fun getExploreFeed(
        baseUrl: String,
        system: String,
        realm: String,
        affiliate: String,
        context: String,
        language: String,
        layoutVersion: String,
        limit: Int?,
        offset: Int?,
        deviceId: String,
        userProfileId: String,
        isPersonalized: Boolean,
    ): Result<EFV1ExploreFeedResponseDTO>
}
