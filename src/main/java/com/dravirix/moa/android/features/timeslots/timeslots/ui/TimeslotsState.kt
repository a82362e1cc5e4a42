package com.dravirix.moa.android.features.timeslots.timeslots.ui

import com.dravirix.moa.android.features.timeslots.timeslots.ui.checkout.TimeslotsCheckoutState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotEventSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotEventState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.TimeslotsEventSeriesState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.PriceCategoryState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TicketSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.TimeslotAdditionalInfoState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotSelectionState

/** Everything the booking screen shows, as TimeslotsViewModel combines it. */
data class TimeslotsState(
    val eventSeriesState: TimeslotsEventSeriesState = TimeslotsEventSeriesState.Loading,
    val eventState: TimeslotEventState = TimeslotEventState.Idle,
    val eventSelectionState: TimeslotEventSelectionState = TimeslotEventSelectionState(),
    val timeslotSelectionState: TimeslotSelectionState = TimeslotSelectionState(),
    val priceCategoryState: PriceCategoryState = PriceCategoryState(),
    val ticketSelectionState: TicketSelectionState = TicketSelectionState(),
    val timeslotAdditionalInfoState: TimeslotAdditionalInfoState = TimeslotAdditionalInfoState(),
    val showScreenBlockingLoadingSpinner: Boolean = false,
    val checkoutState: TimeslotsCheckoutState = TimeslotsCheckoutState(),
)
