package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models

import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.TimeslotEventPromotionUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state.TimeslotEventPromotionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotUiModel
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEvent
import java.time.LocalDate
import java.time.YearMonth

/**
 * An event is either bookable or sold out. No third state needs handling.
 */
enum class TimeslotsEventAvailabilityUiModel { AVAILABLE, SOLD_OUT }

/** An event (day) of the series, dated in the series' time zone. */
data class TimeslotSeriesEventUiModel(
    val id: String,
    val date: LocalDate,
    val availability: TimeslotsEventAvailabilityUiModel,
)

/** A month of the series that has an available event, with all its events. */
data class TimeslotMonthUiModel(
    val month: YearMonth,
    val availableEvents: List<TimeslotSeriesEventUiModel>,
)

/**
 * By default nothing is selected and the promotion state is empty. selectedEventDate stays null
 * until an event is picked.
 */
data class TimeslotEventSelectionState(
    val selectedEventDate: TimeslotSeriesEventUiModel? = null,
    val eventPromotionState: TimeslotEventPromotionState = TimeslotEventPromotionState(),
)

/**
 * Idle, Loading and Error carry nothing. Only Data holds the event and the texts to show.
 */
sealed interface TimeslotEventState {
    data object Idle : TimeslotEventState

    data object Loading : TimeslotEventState

    data object Error : TimeslotEventState

    /** The loaded event: [kmpTimeslotEvent] as the service gave it, the rest ready to show. */
    data class Data(
        val kmpTimeslotEvent: TimeslotEvent?,
        val timeslots: List<TimeslotUiModel>,
        val flexTimeslots: List<TimeslotUiModel>,
        val promotions: List<TimeslotEventPromotionUiModel>?,
        val legalText: String?,
        val commissionText: String?,
        val commissionUrl: String?,
        val promoterText: String?,
        val venueGroupId: String?,
        val ticketInfoUrl: String?,
        val additionalInfo: String?,
        val importantInfo: String?,
        val date: LocalDate?,
        val currencySymbol: String?,
        val timezone: String?,
    ) : TimeslotEventState {
        /**
         * Regular timeslots come first, then flex ones. A new list is built on every read, e.g.
         * the 8 preview slots plus 1 flex slot give 9.
         */
        val allTimeslots: List<TimeslotUiModel>
            get() = timeslots + flexTimeslots
    }
}
