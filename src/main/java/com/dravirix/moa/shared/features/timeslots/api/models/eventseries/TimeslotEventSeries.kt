package com.dravirix.moa.shared.features.timeslots.api.models.eventseries

import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo.FeeInfo
import kotlinx.serialization.Serializable

/**
 * A series of timeslot events (one event a day) as the timeslot backend sends it. Dates are ISO
 * dates, event starts ISO instants; [timezone] is the series' zone id.
 */
@Serializable
data class TimeslotEventSeries(
    val id: String,
    val name: String,
    val image: String? = null,
    val feeInfo: FeeInfo? = null,
    val firstDate: String? = null,
    val lastDate: String? = null,
    val timezone: String? = null,
    val venue: TimeslotVenue? = null,
    val marketingLabels: List<TimeslotMarketingLabel>? = null,
    val containsNonTimeslotEvents: Boolean = false,
    val events: List<TimeslotSeriesEvent> = emptyList(),
)

/**
 * Either part may be absent when the backend leaves it out.
 */
@Serializable
data class TimeslotVenue(val venueName: String? = null, val venueCity: String? = null)

@Serializable
data class TimeslotMarketingLabel(val text: String)

/**
 * One day's event of the series. Its start is an ISO instant, and availability is AVAILABLE when
 * the backend sends none.
 */
@Serializable
data class TimeslotSeriesEvent(
    val id: String,
    val start: String,
    val availability: TimeslotEventAvailability = TimeslotEventAvailability.AVAILABLE,
)

/**
 * Sold-out events stay in the series' list and are marked SOLD_OUT.
 */
@Serializable
enum class TimeslotEventAvailability { AVAILABLE, SOLD_OUT }
