package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.runtime.saveable.Saver
import java.io.Serializable

/**
 * The event the detail shows ([tdlEventId], blank for none) and whether a link opened it. It is also
 * the pane scaffold's content key of the detail pane, which the scaffold saves with its state.
 */
data class EventDetailScreenNavArgs(
    val tdlEventId: String = "",
    val isFromDeepLink: Boolean = false,
) : Serializable

/** Saves the nav args as their two values. */
val eventDetailScreenNavArgsSaver = Saver<EventDetailScreenNavArgs, List<Any>>(
    save = { listOf(it.tdlEventId, it.isFromDeepLink) },
    restore = { EventDetailScreenNavArgs(it[0] as String, it[1] as Boolean) },
)
