package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.core.data.common.network.api.KtorApi
import com.dravirix.moa.wallet.api.ticket.models.repersonalization.RepersonalizationFee
import com.dravirix.moa.wallet.api.ticket.models.repersonalization.RepersonalizationResponse
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PersonalizationEntity
import com.dravirix.moa.wallet.generated.eventcontent.ECV1Event
import com.dravirix.moa.wallet.generated.orderticket.OTV1OrderList
import com.dravirix.moa.wallet.api.pass.models.PassClaim
import com.dravirix.moa.wallet.api.pass.models.PassClaimRequest
import com.dravirix.moa.wallet.api.pass.models.TanValidation
import com.dravirix.moa.wallet.generated.pass.PV1Pass
import com.dravirix.moa.wallet.generated.pass.PV1PassList
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPathPart
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable

/**
 * The wallet's backend calls, each against a base URL of the remote config. A failed call gives the
 * SDK error it maps to (see KtorApi.mapException and mapResponseException).
 */
class WalletApi(ktorApi: KtorApi) : KtorApi by ktorApi {

    /**
     * Each call takes its base URL as a parameter, so the caller picks it from the remote config.
     */
    suspend fun getPasses(passBaseUrl: String): Result<PV1PassList> = call { client.get { apiUrl("$passBaseUrl/passes", null) } }

    suspend fun getOrders(orderTicketBaseUrl: String): Result<OTV1OrderList> =
        call { client.get { apiUrl("$orderTicketBaseUrl/orders", null) } }

    /**
     * The id is path-encoded, so an id holding a slash stays one path segment.
     */
    suspend fun getEvent(eventContentBaseUrl: String, tdlEventId: String): Result<ECV1Event> =
        call { client.get { apiUrl("$eventContentBaseUrl/events/${tdlEventId.encodeURLPathPart()}", null) } }

    suspend fun getMessages(eventContentBaseUrl: String): Result<MessageList> =
        call { client.get { apiUrl("$eventContentBaseUrl/messages", null) } }

    suspend fun getRepersonalizationFee(feeBaseUrl: String, tdlEventId: String): Result<RepersonalizationFee> =
        call { client.get { apiUrl("$feeBaseUrl/${tdlEventId.encodeURLPathPart()}", null) } }

    suspend fun startRepersonalization(
        repersonalizationBaseUrl: String,
        passId: String,
        request: RepersonalizationRequest,
    ): Result<RepersonalizationResponse> = call {
        client.post {
            apiUrl("$repersonalizationBaseUrl/${passId.encodeURLPathPart()}", null)
            json()
            setBody(request)
        }
    }

    /** The claim of a forwarded pass; null for a claim the backend does not know (any more). */
    suspend fun getPassClaim(passBaseUrl: String, claimId: String): Result<PassClaim?> =
        callOrNullWhenNotFound { client.get { apiUrl("$passBaseUrl/claims/${claimId.encodeURLPathPart()}", null) } }

    /** Redeems the claim, the backend answering with the claimed pass; null for an unknown claim. */
    suspend fun redeemPassClaim(passBaseUrl: String, claimId: String, request: PassClaimRequest): Result<PV1Pass?> =
        callOrNullWhenNotFound {
            client.post {
                apiUrl("$passBaseUrl/claims/${claimId.encodeURLPathPart()}", null)
                json()
                setBody(request)
            }
        }

    /** The passes that [tan] unblocks; null for a TAN the backend does not know. */
    suspend fun getTanValidation(passBaseUrl: String, tan: String): Result<TanValidation?> =
        callOrNullWhenNotFound { client.get { apiUrl("$passBaseUrl/tans/${tan.encodeURLPathPart()}", null) } }

    /**
     * The status is read from the response itself, so only a 404 becomes Success(null).
     */
    private suspend inline fun <reified T> callOrNullWhenNotFound(crossinline request: suspend () -> HttpResponse): Result<T?> {
        var notFound = false
        // Any other failure stays a failure, such as a thrown request or a body that fails to
        // decode.
        return call<T> { request().also { notFound = it.status == HttpStatusCode.NotFound } }
            .recoverCatching { if (notFound) null else throw it }
    }

    internal suspend inline fun <reified T> call(crossinline request: suspend () -> HttpResponse): Result<T> =
        withContext(Dispatchers.IO) {
            // There are three outcomes: the request throws, the status is not a success, or a
            // success body still fails to decode.
            runCatching { request() }.fold(
                { response ->
                    if (response.status.isSuccess()) {
                        // A body that fails to decode maps through mapException with no status.
                        runCatching { response.body<T>() }.recoverCatching { throw mapException(null, it) }
                    } else {
                        // A non-success status is logged at debug level with its URL; a thrown
                        // request is logged as an error.
                        logger.d { "${response.call.request.url} failed with ${response.status}" }
                        Result.failure(mapResponseException(response.status, null))
                    }
                },
                {
                    logger.e(it) { "Wallet call failed" }
                    Result.failure(mapException(null, it))
                },
            )
        }
}

/** The ticket and the new name of a repersonalization. */
@Serializable
data class RepersonalizationRequest(
    val tdlTicketId: String,
    val personalization: PersonalizationEntity,
)

/** The message hub's messages as the backend sends them. */
@Serializable
data class MessageList(val messages: List<MessageDTO> = emptyList())

/**
 * publishedDate arrives as a string, while Message holds it as an Instant.
 */
@Serializable
data class MessageDTO(
    val id: String,
    val publishedDate: String? = null,
    val tdlEventId: String? = null,
    val title: String? = null,
    val text: String? = null,
)
