package com.dravirix.moa.walletui.ui.screens.ticketreceive.models

import kotlinx.datetime.TimeZone
import kotlin.time.Instant

/** When the received ticket's event starts, in the time zone it is shown in. */
data class EventDateInfo(
    val eventStartDate: Instant,
    val usedTimeZone: TimeZone,
    val showEventTime: Boolean,
)
