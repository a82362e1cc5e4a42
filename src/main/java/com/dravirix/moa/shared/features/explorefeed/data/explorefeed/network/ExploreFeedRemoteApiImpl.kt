/*
 * Fetches the explore feed over HTTP and turns the outcome into a Result holding the response DTO.
 * getExploreFeed switches to the injected dispatcher, which defaults to IO, and fills the path
 * template from five path arguments. It then sends a GET whose URL and JSON handling are set by
 * helpers, while the companion extension adds the query parameters. Send exceptions, non-OK
 * statuses and body decoding errors each come back as a failed Result through the mapping
 * functions. Delegating KtorApi to ktorApi lets the class use that interface's members directly.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.network

import com.dravirix.moa.core.data.common.network.api.KtorApi
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1ExploreFeedResponseDTO

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExploreFeedRemoteApiImpl(
    private val ktorApi: KtorApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ExploreFeedRemoteApi,
    KtorApi by ktorApi {
    /**
     * Prefixes every log line; if simpleName is null, it becomes the literal text null.
     */
    val loggerPrefix = this::class.simpleName.toString()

    override suspend fun getExploreFeed(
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
        isPersonalized: Boolean
    ): Result<EFV1ExploreFeedResponseDTO> = withContext(dispatcher) {
        runCatching {
            // The arguments fill the EXPLORE_FEED format slots in order (system, realm, affiliate,
            // context, language), so reordering them silently changes the path.
            val path = EXPLORE_FEED.format(system, realm, affiliate, context, language)
            client.get {
                apiUrl(baseUrl, path)
                json()
                exploreFeedParams(
                    layoutVersion,
                    limit,
                    offset,
                    deviceId,
                    userProfileId,
                    isPersonalized
                )
            }
        }.fold(
            {
                // Only exactly 200 counts as success. Any other status, including other 2xx codes,
                // becomes a failure from mapResponseException, and the body is never read.
                if (it.status == HttpStatusCode.OK) {
                    logger.d { "$loggerPrefix getExploreFeed succeeded." }
                    // A body that fails to deserialize is caught here and returned as a mapped
                    // failure Result.
                    runCatching { it.body<EFV1ExploreFeedResponseDTO>() }
                        .fold({ dto -> Result.success(dto) }, { e -> Result.failure(mapException(null, e)) })
                } else {
                    logger.d { "$loggerPrefix getExploreFeed failed." }
                    Result.failure(mapResponseException(it.status, null))
                }
            },
            {
                // Exceptions thrown while building or sending the request end up here. They are
                // logged at error level and mapped with no status.
                logger.e(it) { "$loggerPrefix getExploreFeed failed with exception." }
                Result.failure(mapException(null, it))
            }
        )
    }

    private companion object {
        // Appends the explore feed query parameters to the request.
        fun HttpRequestBuilder.exploreFeedParams(
            layoutVersion: String?,
            limit: Int?,
            offset: Int?,
            deviceId: String?,
            userProfileId: String?,
            isPersonalized: Boolean
        ) {
            // Ktor's parameter skips null values, so limit = 20 with offset = null produces
            // limit=20 and no offset. personalized is always sent, as true or false.
            parameter("layoutVersion", layoutVersion)
            parameter("limit", limit)
            parameter("offset", offset)
            parameter("deviceId", deviceId)
            parameter("userProfileId", userProfileId)
            parameter("personalized", isPersonalized)
        }
    }
}
