package com.dravirix.moa.addon.data.translation

import com.dravirix.moa.core.data.common.network.api.KtorApi
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TranslationsRemoteApiImpl(
    private val ktorApi: KtorApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : TranslationsRemoteApi, KtorApi by ktorApi {

    /**
     * The request and the reading of the body run on the dispatcher, which is IO by default.
     */
    override suspend fun downloadTranslationFile(url: String): Result<String> = withContext(dispatcher) {
        // Only 200 counts as success. Any other status, even another 2xx, becomes a failure mapped
        // from that status.
        runCatching { client.get { apiUrl(url, null) } }.fold(
            { response ->
                if (response.status == HttpStatusCode.OK) Result.success(response.bodyAsText())
                else Result.failure(mapResponseException(response.status, null))
            },
            {
                // Only exceptions from the request are logged here; status failures are mapped
                // without a log.
                logger.e(it) { "downloadTranslationFile failed with exception" }
                Result.failure(mapException(null, it))
            },
        )
    }
}
