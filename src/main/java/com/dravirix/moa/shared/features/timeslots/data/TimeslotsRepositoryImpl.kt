package com.dravirix.moa.shared.features.timeslots.data

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.shared.api.timeslots.TimeslotsRepository
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotCart
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotCartRequest
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEvent
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEventWithPromotionResult
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.TimeslotEventSeries
import com.dravirix.moa.shared.features.timeslots.data.common.network.TSRemoteApi

/** Reads the timeslot backend in the SDK's server language. */
class TimeslotsRepositoryImpl(
    private val apiRemote: TSRemoteApi,
    private val sdkConfigRepository: SDKConfigRepository,
) : TimeslotsRepository {

    /**
     * The series in the SDK's server language; a failure comes back as the API's Result.
     */
    override suspend fun getEventSeries(eventSeriesId: String): Result<TimeslotEventSeries> =
        apiRemote.getEventSeries(eventSeriesId, sdkConfigRepository.getServerLanguage())

    override suspend fun getEvent(eventId: String): Result<TimeslotEvent> =
        apiRemote.getEvent(eventId, sdkConfigRepository.getServerLanguage())

    /**
     * The backend has no event under a promotion (or code) that does not apply. Then the plain
     * event tells why: a code for a promotion it offers is invalid; a promotion it does not offer
     * is unavailable for it.
     */
    override suspend fun getEventWithPromotion(
        eventId: String,
        promotionId: String,
        promotionCode: String?,
    ): TimeslotEventWithPromotionResult {
        val language = sdkConfigRepository.getServerLanguage()
        val promoted = apiRemote.getEvent(eventId, language, promotionId, promotionCode)
        promoted.getOrNull()?.let { return TimeslotEventWithPromotionResult.Success(it) }
        val failure = promoted.exceptionOrNull()
        // Only a failure of GeneralError.Unknown with code 404 means the promotion or code does
        // not apply. Any other failure, including a missing one, is reported as Error.
        if ((failure as? GeneralError.Unknown)?.code != NOT_FOUND) return TimeslotEventWithPromotionResult.Error(failure.asSDKException())
        // Fetched without a promotion only to tell an invalid code from an unavailable promotion.
        // If this call fails, the answer is Error.
        val event = apiRemote.getEvent(eventId, language).getOrElse {
            return TimeslotEventWithPromotionResult.Error(it.asSDKException())
        }
        // A code given for a promotion the event offers is wrong. Without a code, or for a
        // promotion the event lacks, the promotion is unavailable.
        return if (promotionCode != null && event.promotions.orEmpty().any { it.id == promotionId }) {
            TimeslotEventWithPromotionResult.InvalidPromotionCode
        } else {
            TimeslotEventWithPromotionResult.PromotionUnavailable(event)
        }
    }

    /**
     * The request is appended to the backend's current cart and the whole cart is written back, so
     * an earlier entry for the same category stays beside it. A failed read ends the call before
     * any write.
     */
    override suspend fun addToCart(cartRequest: TimeslotCartRequest): Result<TimeslotCart> {
        val cart = apiRemote.getCart().getOrElse { return Result.failure(it) }
        return apiRemote.putCart(TimeslotCart(cart.entries + cartRequest))
    }

    /**
     * A non-SDK failure, or none at all, becomes GeneralError.Unknown.
     */
    private fun Throwable?.asSDKException(): SDKException = this as? SDKException ?: GeneralError.Unknown()

    private companion object {
        const val NOT_FOUND = 404
    }
}
