package com.dravirix.moa.shared.api.timeslots

import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotCart
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotCartRequest
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEvent
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEventWithPromotionResult
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.TimeslotEventSeries

/** The timeslot backend's data; failures carry an SDKException. */
interface TimeslotsRepository {
    /**
     * A failed Result holds an SDKException, as the interface states.
     */
    suspend fun getEventSeries(eventSeriesId: String): Result<TimeslotEventSeries>

    suspend fun getEvent(eventId: String): Result<TimeslotEvent>

    /**
     * Answers its own result type rather than a Result; promotionCode is nullable, so a promotion
     * can be asked for without a code.
     */
    suspend fun getEventWithPromotion(eventId: String, promotionId: String, promotionCode: String?): TimeslotEventWithPromotionResult

    /** Adds the request to the backend's cart and answers the cart as it now stands. */
    suspend fun addToCart(cartRequest: TimeslotCartRequest): Result<TimeslotCart>
}
