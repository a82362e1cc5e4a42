package com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo

import kotlinx.serialization.Serializable

/** How the fees of a series' prices are explained below the booking. */
@Serializable
enum class FeeHint {
    /** No fees on top: the event's commission text says so. */
    WITHOUT,

    /** The general pricing-policy hint. */
    PRICE_HINT,

    /** A commission on top, shown in the fee table behind the event's commission URL. */
    COMMISSION,
}

/**
 * Null when the backend sends no fee hint for the series.
 */
@Serializable
data class FeeInfo(val feeHint: FeeHint? = null)
