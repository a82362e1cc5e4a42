package com.dravirix.moa.shared.features.timeslots.data.common.network

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.data.common.network.api.KtorApi
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotCart
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEvent
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.TimeslotEventSeries
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPathPart
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Paths under the timeslot base URL: eventseries/{id}, events/{id}, events/{id}/promotions/{id}
 * (and /codes/{code} for a closed promotion), cart/{deviceId}. Each call sends the language and the
 * remote config's timeslot client id.
 */
class TSRemoteApiImpl(
    private val ktorApi: KtorApi,
    private val coreDBRepository: CoreDBRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : TSRemoteApi, KtorApi by ktorApi {

    /**
     * The id is path-encoded so that one id always stays one path segment.
     */
    override suspend fun getEventSeries(eventSeriesId: String, language: String): Result<TimeslotEventSeries> =
        call({ client.get(it + "/eventseries/" + eventSeriesId.encodeURLPathPart()) { params(language) } }) { it.body() }

    override suspend fun getEvent(
        eventId: String,
        language: String,
        promotionId: String?,
        promotionCode: String?,
    ): Result<TimeslotEvent> {
        // Every id and code is path-encoded, so slashes or spaces in them cannot add segments.
        val path = buildString {
            append("/events/").append(eventId.encodeURLPathPart())
            promotionId?.let { append("/promotions/").append(it.encodeURLPathPart()) }
            promotionCode?.let { append("/codes/").append(it.encodeURLPathPart()) }
        }
        return call({ client.get(it + path) { params(language) } }) { it.body() }
    }

    /**
     * A 404 is read as an empty cart, so a device's first add starts from nothing instead of
     * failing.
     */
    override suspend fun getCart(): Result<TimeslotCart> =
        call({ client.get(cartUrl(it)) { params(null) } }, HttpStatusCode.NotFound) { response ->
            if (response.status == HttpStatusCode.NotFound) TimeslotCart() else response.body()
        }

    override suspend fun putCart(cart: TimeslotCart): Result<TimeslotCart> =
        call({ client.put(cartUrl(it)) { params(null); json(); setBody(cart) } }) { it.body() }

    /**
     * The cart is keyed by the stored device id, so each device has its own cart.
     */
    private suspend fun cartUrl(baseUrl: String) = "$baseUrl/cart/" + coreDBRepository.getDeviceData().deviceId.encodeURLPathPart()

    /**
     * Ktor's parameter skips null values. The cart calls therefore send no language, and a missing
     * client id sends no clientId.
     */
    private suspend fun HttpRequestBuilder.params(language: String?) {
        parameter("language", language)
        parameter("clientId", remoteConfigRepository.getRemoteConfig()?.timeslotClientId)
    }

    /** Runs [request] against the base URL; a status other than OK (or [alsoAccepted]) is a failure. */
    private suspend fun <T> call(
        request: suspend (baseUrl: String) -> HttpResponse,
        alsoAccepted: HttpStatusCode? = null,
        read: suspend (HttpResponse) -> T,
    ): Result<T> = withContext(dispatcher) {
        // Before the start's fetch of the remote config has stored one, the booking fetches it itself.
        val remoteConfig = remoteConfigRepository.getRemoteConfig() ?: remoteConfigRepository.fetchRemoteConfig().getOrNull()
        // Without a base URL no request is made, and the result is GeneralError.Unknown.
        val baseUrl = remoteConfig?.timeslotBaseUrl ?: return@withContext Result.failure(GeneralError.Unknown())
        runCatching { request(baseUrl) }.fold(
            { response ->
                if (response.status == HttpStatusCode.OK || response.status == alsoAccepted) {
                    // A body that cannot be decoded becomes a failure mapped like a thrown error,
                    // so callers always get a Result.
                    runCatching { read(response) }.recoverCatching { throw mapException(null, it) }
                } else {
                    logger.d { "${response.call.request.url} failed with ${response.status}" }
                    // The error follows the status. getEventWithPromotion tells a promotion that
                    // does not apply by a 404 here.
                    Result.failure(mapResponseException(response.status, null))
                }
            },
            {
                // Request failures, such as no network, are logged and mapped instead of thrown.
                logger.e(it) { "Timeslot call failed" }
                Result.failure(mapException(null, it))
            },
        )
    }
}
