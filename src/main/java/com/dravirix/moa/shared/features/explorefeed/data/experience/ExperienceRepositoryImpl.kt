package com.dravirix.moa.shared.features.explorefeed.data.experience

import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.domain.network.NetworkRepository
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedExperienceFeedResponse
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1ExperienceDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.network.ExperienceRemoteApi
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.database.ExploreFeedDBRepository
import com.dravirix.moa.shared.features.explorefeed.domain.experience.ExperienceRepository
import kotlinx.serialization.json.Json

/** Loads a lane's items; each page's raw answer is stored, and stands in for the network offline. */
class ExperienceRepositoryImpl(
    private val db: ExploreFeedDBRepository,
    private val experienceApi: ExperienceRemoteApi,
    private val networkRepository: NetworkRepository,
) : ExperienceRepository {

    override suspend fun getItemFeed(
        swimLaneId: String,
        url: String,
        offset: Int,
        limit: Int?,
    ): Result<ExploreFeedExperienceFeedResponse> {
        // One key per lane and offset, e.g. lane/abc/20; a different limit reuses the same key.
        val key = "lane/$swimLaneId/$offset"
        val response = experienceApi.getItemFeed(swimLaneId = swimLaneId, url = url, offset = offset, limit = limit)
            .getOrElse { error ->
                val stored = if (isOffline()) db.getResponse(key) else null
                // A stored page is read only when disconnected; any other failure, or no stored
                // page, returns the network error.
                stored ?: return Result.failure(error)
                // A stored page that no longer decodes gives a failure rather than an exception.
                return runCatching { json.decodeFromString<EFV1ExperienceDTO>(stored).toDomainModel() }
            }
        // Saved before mapping, so a page that fails to map is still stored.
        db.saveResponse(key, response.rawBody)
        return runCatching { response.dto.toDomainModel() }
    }

    private fun isOffline(): Boolean =
        networkRepository.watchConnectivityStatus().value == ConnectivityStatus.Disconnected

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
