package com.dravirix.moa.shared.features.explorefeed.data.explorefeed

import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.core.domain.network.NetworkRepository
import com.dravirix.moa.core.domain.permission.PermissionRepository
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeed
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.database.ExploreFeedDBRepository
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1ExploreFeedResponseDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.network.ExploreFeedRemoteApi
import com.dravirix.moa.shared.features.explorefeed.domain.explorefeed.ExploreFeedRepository
import com.dravirix.moa.shared.features.explorefeed.sdk.ExploreFeedSDK
import kotlinx.serialization.json.Json

/**
 * Loads the feed from the base URL of the remote config (fetched first when none is stored yet).
 * Each page loaded is stored; offline, the stored page stands in for the network.
 */
class ExploreFeedRepositoryImpl(
    private val db: ExploreFeedDBRepository,
    private val explorefeedApi: ExploreFeedRemoteApi,
    private val sdkConfigRepository: SDKConfigRepository,
    private val coreDBSource: CoreDBRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val permissionRepository: PermissionRepository,
    private val networkRepository: NetworkRepository,
) : ExploreFeedRepository {

    /**
     * A network page is returned on success. On failure, the page stored under the same key is
     * returned, but only while offline; otherwise the failure is returned.
     */
    override suspend fun getExploreFeed(offset: Int, limit: Int?): Result<ExploreFeed> {
        val language = sdkConfigRepository.getServerLanguage()
        // Language de and offset 10 give "feed/de/10". The limit is not part of the key.
        val key = "feed/$language/$offset"
        // A stored config is preferred. If the fetch also fails, the request fails as
        // GeneralError.Unknown, though offline the stored page still applies.
        val remoteConfig = remoteConfigRepository.getRemoteConfig()
            ?: remoteConfigRepository.fetchRemoteConfig().getOrNull()
        val baseUrl = remoteConfig?.exploreFeedBaseUrl
        val result = if (remoteConfig == null || baseUrl == null) {
            Result.failure(GeneralError.Unknown())
        } else {
            val deviceData = coreDBSource.getDeviceData()
            // A missing realm, affiliate or profile id is sent as an empty string.
            explorefeedApi.getExploreFeed(
                baseUrl = baseUrl,
                system = if (ExploreFeedSDK.sandbox) SYSTEM_SANDBOX else SYSTEM,
                realm = remoteConfig.keycloakRealm.orEmpty(),
                affiliate = remoteConfig.affiliate.orEmpty(),
                context = CONTEXT,
                language = language,
                layoutVersion = LAYOUT_VERSION,
                limit = limit,
                offset = offset,
                deviceId = deviceData.deviceId,
                userProfileId = deviceData.upsProfileId.orEmpty(),
                // Only a user with a profile gets a feed of their own.
                isPersonalized = deviceData.upsProfileId != null,
            )
        }
        // Online failures, such as a server error, return the error even when a page is stored.
        val dto = result.getOrElse { error ->
            val stored = if (isOffline()) db.getResponse(key) else null
            stored ?: return Result.failure(error)
            // A stored page that no longer decodes or maps gives that failure instead of the
            // network error.
            return runCatching { json.decodeFromString<EFV1ExploreFeedResponseDTO>(stored).toDomainModel() }
        }
        // The page is stored before mapping, as the DTO re-encoded, so keys unknown to the DTO are
        // not kept.
        db.saveResponse(key, json.encodeToString(dto))
        return runCatching { dto.toDomainModel() }
    }

    /**
     * This takes the current status once and does not wait for a change.
     */
    private fun isOffline(): Boolean =
        networkRepository.watchConnectivityStatus().value == ConnectivityStatus.Disconnected

    private companion object {
        const val SYSTEM = "prod"
        const val SYSTEM_SANDBOX = "sandbox"
        const val CONTEXT = "app"
        const val LAYOUT_VERSION = "1"
        /**
         * ignoreUnknownKeys lets new backend fields pass. The same instance decodes the stored
         * pages.
         */
        val json = Json { ignoreUnknownKeys = true }
    }
}
