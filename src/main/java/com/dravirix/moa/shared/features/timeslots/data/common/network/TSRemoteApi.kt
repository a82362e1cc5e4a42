package com.dravirix.moa.shared.features.timeslots.data.common.network

import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotCart
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEvent
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.TimeslotEventSeries

/** The timeslot backend's HTTP API under the remote config's timeslotBaseUrl. */
interface TSRemoteApi {
    /**
     * The series in [language], with its events and their availability.
     */
    suspend fun getEventSeries(eventSeriesId: String, language: String): Result<TimeslotEventSeries>

    /** The event, with the prices of [promotionId] when given (unlocked by [promotionCode] for a closed one). */
    suspend fun getEvent(eventId: String, language: String, promotionId: String? = null, promotionCode: String? = null): Result<TimeslotEvent>

    /** This device's cart; an empty one where the backend has none yet. */
    suspend fun getCart(): Result<TimeslotCart>

    /**
     * Replaces this device's whole cart with [cart] and answers the cart the backend returns.
     */
    suspend fun putCart(cart: TimeslotCart): Result<TimeslotCart>
}
