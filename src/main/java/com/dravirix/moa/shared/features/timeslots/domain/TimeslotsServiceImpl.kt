package com.dravirix.moa.shared.features.timeslots.domain

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.shared.api.timeslots.TimeslotsRepository
import com.dravirix.moa.shared.features.timeslots.api.TimeslotsService
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.TimeslotCartManager
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotCartRequest
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotComboDeal
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEvent
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEventWithPromotionResult
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.TimeslotEventSeries
import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.Timeslot
import com.dravirix.moa.shared.features.timeslots.domain.cartmanager.TimeslotCartManagerImpl

/**
 * Passes the repository's results through, turning each Result into a ServiceResult.
 */
class TimeslotsServiceImpl(private val repository: TimeslotsRepository) : TimeslotsService {

    override suspend fun getEventSeries(eventSeriesId: String): ServiceResult<TimeslotEventSeries> =
        repository.getEventSeries(eventSeriesId).toServiceResult()

    override suspend fun getEvent(eventId: String): ServiceResult<TimeslotEvent> =
        repository.getEvent(eventId).toServiceResult()

    override suspend fun getEventWithPromotion(
        eventId: String,
        promotionId: String,
        promotionCode: String?,
    ): TimeslotEventWithPromotionResult = repository.getEventWithPromotion(eventId, promotionId, promotionCode)

    /**
     * Each call gives a new manager with no tickets chosen, so choices do not carry over between
     * calls.
     */
    override fun getManager(
        selectedTimeslot: Timeslot,
        timeslotCombos: List<TimeslotComboDeal>,
        timeslotEvent: TimeslotEvent,
    ): TimeslotCartManager = TimeslotCartManagerImpl(selectedTimeslot, timeslotCombos, timeslotEvent)

    /**
     * Answers the ticket count of the whole cart after the add, not just the added tickets. For
     * example, 3 in the cart plus 2 added gives 5.
     */
    override suspend fun addToCart(cartRequest: TimeslotCartRequest): ServiceResult<Int> =
        repository.addToCart(cartRequest).map { it.ticketCount }.toServiceResult()

    /**
     * A failure that is not an SDKException becomes GeneralError.Unknown, so callers see only SDK
     * errors.
     */
    private fun <T> Result<T>.toServiceResult(): ServiceResult<T> = fold(
        { ServiceResult.Success(it) },
        { ServiceResult.Error(it as? SDKException ?: GeneralError.Unknown()) },
    )
}
