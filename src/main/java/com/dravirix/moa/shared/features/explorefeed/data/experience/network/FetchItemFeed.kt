/*
 * Fetches one page of an experience feed and returns the parsed DTO paired with its raw JSON text.
 * invoke builds the request from the loading info's access token, adds offset and optional limit,
 * then passes the response to parseSuccess. parseSuccess accepts only status 200 and sorts every
 * other status into a thrown exception. The class is itself a suspend function of an Int, so
 * callers invoke it directly.
 */
package com.dravirix.moa.shared.features.explorefeed.data.experience.network

import co.touchlab.kermit.Logger
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1ExperienceDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1ExperienceResponseDTO
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.SerializationException

/**
 * Performs the GET for an experience item feed endpoint, branching on auth state
 * (secured URL with the access token vs plain URL) and returning the parsed
 * [EFV1ExperienceResponseDTO] together with the raw response body.
 */
internal class FetchItemFeed(
    private val impl: ExperienceRemoteApiImpl,
    private val url: String,
    private val offset: Int,
    private val limit: Int?,
) : suspend (Int) -> EFV1ExperienceResponseDTO {
    override suspend fun invoke(attempt: Int): EFV1ExperienceResponseDTO {
        val oAuth = impl.getLoadingInfo()
        val token = oAuth.accessToken
        // A null token sends the plain URL; otherwise secureApiUrl builds the URL from the base
        // URL and token, with no extra path.
        val response: HttpResponse = if (token == null) {
            impl.cachingClient.get {
                url(this@FetchItemFeed.url)
                parameter("offset", offset)
                // A null limit leaves the parameter out, so the query carries only offset.
                limit?.let { parameter("limit", it) }
            }
        } else {
            impl.cachingClient.get {
                with(impl) {
                    secureApiUrl(
                        baseUrl = this@FetchItemFeed.url,
                        path = null,
                        accessToken = token,
                    )
                }
                parameter("offset", offset)
                limit?.let { parameter("limit", it) }
            }
        }

        return parseSuccess(response)
    }

    private suspend fun parseSuccess(response: HttpResponse): EFV1ExperienceResponseDTO {
        if (response.status != HttpStatusCode.OK) {
            // Example: 503 falls in 500..599 and is thrown as retryable, while 404 or even 204
            // goes to mapResponseException.
            if (response.status.value in 500..599) {
                throw ExperienceRemoteApiImpl.RetryableStatusException(response.status)
            } else {
                throw impl.mapResponseException(response.status, null)
            }
        }
        try {
            // The body is read twice, once into the DTO and once as text, so the caller gets both.
            val parsed = response.body<EFV1ExperienceDTO>()
            val rawJson = response.body<String>()
            return EFV1ExperienceResponseDTO(dto = parsed, rawBody = rawJson)
        } catch (e: JsonConvertException) {
            impl.logger.d { "ExploreFeed/ExperienceRemoteApi: ❌ JsonConvertException: ${e.message}" }
            throw e
        } catch (e: SerializationException) {
            impl.logger.d { "ExploreFeed/ExperienceRemoteApi: ❌ SerializationException: ${e.message}" }
            throw e
        } catch (e: Exception) {
            impl.logger.d { "ExploreFeed/ExperienceRemoteApi: ❌ Unexpected exception: ${e.message}" }
            throw e
        }
    }
}
