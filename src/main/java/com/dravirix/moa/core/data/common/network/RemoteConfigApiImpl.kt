package com.dravirix.moa.core.data.common.network

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.data.common.network.api.KtorApi
import com.dravirix.moa.core.data.config.RemoteConfigDTO
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetches the remote config from the URL of the SDK configuration's remoteConfigApiConfig. */
class RemoteConfigApiImpl(
    private val ktorApi: KtorApi,
    private val sdkConfigRepository: SDKConfigRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : RemoteConfigApi, KtorApi by ktorApi {

    override suspend fun getRemoteConfig(): Result<RemoteConfigDTO> = withContext(dispatcher) {
        // Without a configured URL it fails as GeneralError.Unknown with no HTTP code, before any
        // request is made.
        val url = sdkConfigRepository.getSDKConfiguration()?.remoteConfigApiConfig?.baseUrl
            ?: return@withContext Result.failure(GeneralError.Unknown())
        // runCatching turns a transport error into a failure that goes to mapException.
        runCatching {
            client.get { apiUrl(url, null) }
        }.fold(
            { response ->
                if (response.status == HttpStatusCode.OK) {
                    // Only a 200 response is parsed. A body that fails to parse is mapped too, so
                    // no raw exception escapes.
                    runCatching { response.body<RemoteConfigDTO>() }.recoverCatching { throw mapException(null, it) }
                } else {
                    logger.d { "getRemoteConfig failed with ${response.status}" }
                    // Any other status, 204 included, fails through mapResponseException.
                    Result.failure(mapResponseException(response.status, null))
                }
            },
            {
                logger.e(it) { "getRemoteConfig failed with exception" }
                Result.failure(mapException(null, it))
            },
        )
    }
}
