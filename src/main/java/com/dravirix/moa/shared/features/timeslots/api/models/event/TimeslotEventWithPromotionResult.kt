package com.dravirix.moa.shared.features.timeslots.api.models.event

import com.dravirix.moa.core.api.error.SDKException

/** The answer to loading an event with a promotion. */
sealed class TimeslotEventWithPromotionResult {
    /** The event with the promotion's prices. */
    class Success(val timeslotEvent: TimeslotEvent) : TimeslotEventWithPromotionResult()

    /** The promotion does not apply to this event; [timeslotEvent] is the event without it. */
    class PromotionUnavailable(val timeslotEvent: TimeslotEvent) : TimeslotEventWithPromotionResult()

    /** The code does not unlock the closed promotion. */
    data object InvalidPromotionCode : TimeslotEventWithPromotionResult()

    /**
     * Loading failed for a reason other than a promotion that does not apply. The exception is the
     * call's own SDKException, or GeneralError.Unknown.
     */
    class Error(val sdkException: SDKException) : TimeslotEventWithPromotionResult()
}
