package com.dravirix.moa.android.features.timeslots.timeslots.ui

import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotMonthUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotSeriesEventUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotsEventAvailabilityUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.models.TimeslotMarketingLabelUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.TimeslotEventPromotionUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state.TimeslotPromotionInfoUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo.TimeslotDispatchInfoUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotPriceCategorySimpleUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotUiModel
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotDeliveryInfo
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEventPromotion
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.TimeslotEventAvailability
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.TimeslotEventSeries
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.TimeslotMarketingLabel
import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.Timeslot
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Always 24-hour time with two-digit fields, e.g. 09:05 or 17:30, whatever the locale.
 */
private val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/**
 * The series' events dated in its time zone (UTC without one), by month, in date order; only the
 * months that have an available event.
 */
internal fun TimeslotEventSeries.extractMonthsWithAvailableTimeslotEvents(): List<TimeslotMonthUiModel> {
    // The zone decides each event's day. A start late in the evening UTC can fall on the next day
    // in a zone ahead of UTC. ZoneId.of throws for a zone id it does not know.
    val zoneId = timezone?.let { ZoneId.of(it) } ?: ZoneOffset.UTC
    return events
        .map { event ->
            TimeslotSeriesEventUiModel(
                id = event.id,
                date = Instant.parse(event.start).atZone(zoneId).toLocalDate(),
                availability = when (event.availability) {
                    // This when has no else, so a new availability value will not compile until it
                    // is mapped here.
                    TimeslotEventAvailability.AVAILABLE -> TimeslotsEventAvailabilityUiModel.AVAILABLE
                    TimeslotEventAvailability.SOLD_OUT -> TimeslotsEventAvailabilityUiModel.SOLD_OUT
                },
            )
        }
        .sortedBy { it.date }
        .groupBy { YearMonth.from(it.date) }
        .filterValues { events -> events.any { it.availability == TimeslotsEventAvailabilityUiModel.AVAILABLE } }
        .map { (month, events) -> TimeslotMonthUiModel(month, events) }
}

/**
 * The arguments are positional, so their order must match the UI model's constructor.
 */
internal fun TimeslotDeliveryInfo.toUiModel() = TimeslotDispatchInfoUiModel(imageUrl, title, description, hint)

/** A promotion without teaser headline and text has no teaser card. */
internal fun TimeslotEventPromotion.toUiModel() = TimeslotEventPromotionUiModel(
    id = id,
    title = title,
    closed = closed,
    showTeaserBeforeActivation = showTeaserBeforeActivation,
    teaserPromotion = if (teaserHeadline != null && teaserText != null) {
        // Both null checks are needed for the smart cast. The image alone may stay null.
        TimeslotPromotionInfoUiModel(teaserHeadline, teaserText, teaserImageUrl)
    } else {
        null
    },
)

/** The timeslot's times in [zoneId]; its categories with the lowest ticket price, none chosen. */
internal fun Timeslot.toUiModel(zoneId: ZoneId) = TimeslotUiModel(
    id = id,
    startTime = TIME_FORMAT.format(Instant.parse(start).atZone(zoneId)),
    endTime = TIME_FORMAT.format(Instant.parse(end).atZone(zoneId)),
    isAvailable = isAvailable,
    ticketCategories = priceCategories.map { category ->
        TimeslotPriceCategorySimpleUiModel(
            id = category.id,
            name = category.name,
            priceInCents = category.tickets.minOfOrNull { it.priceInCents } ?: 0,
            quantity = 0,
            quantityReductions = emptyList(),
            isAvailable = !category.isSoldOut,
        )
    },
)

internal fun TimeslotMarketingLabel.toUiModel() = TimeslotMarketingLabelUiModel(text)
