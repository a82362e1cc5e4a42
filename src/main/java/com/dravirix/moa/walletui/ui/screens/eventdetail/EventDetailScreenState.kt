/*
 * Holds the immutable state of the event detail screen as one data class, with defaults that
 * describe the screen before anything has loaded. The state mixes two kinds of fields: one-shot
 * navigation and close signals built on compose-state-events, and event data such as the event,
 * messages, ticket groups, catalog details and locale. Because it is a data class, a changed state
 * is made with copy().
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.CatalogDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventLifecycleState
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.EventLoadingState
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketGroupWithPassDetails
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.CancelForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs

import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed

import java.util.Locale

/**
 * Every signal field defaults to consumed, so a fresh state fires no navigation. Under the
 * library's pattern, a signal fires once after being set to triggered, then is reset to consumed.
 * Nullable fields stay null until filled, so resaleAllowed has three states: unknown, allowed or
 * not. appLocale falls back to English (United Kingdom).
 */
data class EventDetailScreenState(
    val onShowVenueInfoScreen: StateEventWithContent<WebViewScreenNavArgs> = consumed(),
    val onShowTicketTab: StateEventWithContent<String> = consumed(),
    val loginState: LoginState = LoginState(),
    val onShowForwardTicketScreen: StateEventWithContent<ForwardTicketNavArgs> = consumed(),
    val onShowCancelForwardTicketScreen: StateEventWithContent<CancelForwardTicketNavArgs> = consumed(),
    val onShowFanSaleScreen: StateEventWithContent<FanSaleNavArgs> = consumed(),
    val onCloseEventDetailScreen: StateEvent = consumed,
    val event: LiveEvent? = null,
    val eventLoadingState: EventLoadingState = EventLoadingState.Visible,
    val liveEventLifecycleState: LiveEventLifecycleState? = null,
    val messagePreviewList: List<Message> = emptyList(),
    val ticketGroupsWithPassDetails: List<TicketGroupWithPassDetails> = emptyList(),
    val artistInfo: ArtistDetailModel? = null,
    val venueInfo: VenueDetailModel? = null,
    val catalogInfo: CatalogDetailModel? = null,
    val resaleAllowed: Boolean? = null,
    val isEventCancellationForRefundAllowed: Boolean = false,
    val eventIsRemoved: Boolean = false,
    val appLocale: Locale = Locale("en", "GB"),
    val playingTrackId: String? = null
)
