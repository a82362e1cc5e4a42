package com.dravirix.moa.shared.features.timeslots.api

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.TimeslotCartManager
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotCartRequest
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotComboDeal
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEvent
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEventWithPromotionResult
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.TimeslotEventSeries
import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.Timeslot

/** The timeslot booking: series, events, promotions, the cart manager of a timeslot and the cart. */
interface TimeslotsService {
    suspend fun getEventSeries(eventSeriesId: String): ServiceResult<TimeslotEventSeries>

    suspend fun getEvent(eventId: String): ServiceResult<TimeslotEvent>

    /** [promotionCode] unlocks a closed promotion; null for an open one. */
    suspend fun getEventWithPromotion(
        eventId: String,
        promotionId: String,
        promotionCode: String?,
    ): TimeslotEventWithPromotionResult

    /**
     * This is not a suspend function, so it returns the manager at once for the chosen timeslot,
     * its combos and its event.
     */
    fun getManager(
        selectedTimeslot: Timeslot,
        timeslotCombos: List<TimeslotComboDeal>,
        timeslotEvent: TimeslotEvent,
    ): TimeslotCartManager

    /** Puts the request's tickets into the cart; answers the cart's ticket count. */
    suspend fun addToCart(cartRequest: TimeslotCartRequest): ServiceResult<Int>
}
