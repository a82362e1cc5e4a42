/*
 * Holds the immutable state of the ticket tab screen: the event, its tickets with their actions,
 * tab titles, loading and login flags, locale and one-shot navigation events. Because it is a data
 * class with a default for every field, a screen starts from the empty state and moves on through
 * copy() with only the changed fields. Each StateEventWithContent field is a one-shot event: it
 * stays consumed until set to a triggered event with its content, such as nav args, a string or an
 * Int, and returns to consumed once handled.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventLifecycleState
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventPostponedInfo
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.CancelForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.HandBackTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection.TicketPersonalizationTicketSelectionNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed
import java.util.Locale

/**
 * With no arguments this gives the start state: nullable fields are null, lists empty, flags
 * false, tickets loading Initial and appLocale Locale("en", "GB"), whose language is "en" and
 * country "GB".
 */
internal data class TicketTabState(
    val event: LiveEvent? = null,
    val tickets: List<TicketWithActionsAndInfo> = listOf(),
    val onShowTicketByIndex: StateEventWithContent<Int> = consumed(),
    val tabs: List<String> = listOf(),
    val liveEventLifecycleState: LiveEventLifecycleState? = null,
    val onShowCancelForwardTicketScreen: StateEventWithContent<CancelForwardTicketNavArgs> = consumed(),
    val onShowFanSaleScreen: StateEventWithContent<FanSaleNavArgs> = consumed(),
    val onShowForwardTicketScreen: StateEventWithContent<ForwardTicketNavArgs> = consumed(),
    val onShowTicketPersonalizationScreen: StateEventWithContent<TicketPersonalizationScreenNavArgs> = consumed(),
    val onShowTicketPersonalizationTicketSelectionScreen: StateEventWithContent<TicketPersonalizationTicketSelectionNavArgs> = consumed(),
    val onShowHandBackTicketScreen: StateEventWithContent<HandBackTicketNavArgs> = consumed(),
    val onShowCancelTicketScreen: StateEventWithContent<CancelTicketNavArgs> = consumed(),
    val onOpenFanSalePlatform: StateEventWithContent<String> = consumed(),
    val isLoadingFanSalePlatformInfoLink: Boolean = false,
    val ticketsLoadingState: TicketsLoadingState = TicketsLoadingState.Initial,
    val askForTanValidation: Boolean = false,
    val loginState: LoginState = LoginState(),
    val eventPostponedInfo: LiveEventPostponedInfo? = null,
    val appLocale: Locale = Locale("en", "GB"),
    val repersonalizationUrl: String? = null,
    val isExpandableAuxiliaryVisible: Boolean = false,
)
