package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.android.core.api.locale.LocaleProvider
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.error.VisibleSDKException
import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ITunesTrack
import com.dravirix.moa.wallet.api.messagehub.MessageHubService
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.wallet.api.ticket.info.TicketInfoService
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketGroupingType
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA.FAN_SALE
import com.dravirix.moa.wallet.api.ticket.models.isResold
import com.dravirix.moa.wallet.api.order.models.OrderTicketState
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.walletui.domain.usecases.auth.WatchLoginStateUseCase
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.EventLoadingState
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketGroupWithPassDetails
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketWithPassDescription
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoClickData
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The event detail of [navArgs]' event: the event, its tickets in groups (active, sold, forwarded,
 * cancelled) with their status rows, its messages, whether tickets may go on the fan sale or be
 * cancelled for a refund; and the one-shot navigations its actions lead to.
 */
class EventDetailScreenViewModel(
    internal val navArgs: EventDetailScreenNavArgs,
    private val liveEventService: LiveEventService,
    private val ticketService: TicketService,
    private val ticketInfoService: TicketInfoService,
    private val messageHubService: MessageHubService,
    private val trackingService: TrackingService,
    private val navigationEventBus: NavigationEventBus,
    watchLoginStateUseCase: WatchLoginStateUseCase,
    localeProvider: LocaleProvider,
) : ViewModel() {

    internal val _uiState = MutableStateFlow(
        EventDetailScreenState(eventLoadingState = EventLoadingState.Loading, appLocale = localeProvider.uiLocale),
    )
    val uiState: StateFlow<EventDetailScreenState> = _uiState.asStateFlow()

    init {
        val tdlEventId = navArgs.tdlEventId
        viewModelScope.launch {
            watchLoginStateUseCase.call().collect { login -> _uiState.update { it.copy(loginState = login) } }
        }
        viewModelScope.launch {
            combine(
                liveEventService.watchLiveEvent(tdlEventId),
                ticketService.watchTicketsForLiveEvent(tdlEventId),
                liveEventService.watchCancellationAllowedForEvent(tdlEventId),
                liveEventService.watchLiveEventLifecycleState(tdlEventId),
            ) { event, tickets, cancellationAllowed, lifecycleState ->
                _uiState.update { state ->
                    state.copy(
                        event = event,
                        liveEventLifecycleState = lifecycleState,
                        eventLoadingState = if (event == null) EventLoadingState.NoEvents else EventLoadingState.Visible,
                        ticketGroupsWithPassDetails = groups(event, tickets),
                        resaleAllowed = tickets.any { it.pass?.allowedActions?.contains(FAN_SALE) == true || it.orderTicket?.isResaleAllowed == true },
                        isEventCancellationForRefundAllowed = cancellationAllowed,
                        // An event whose tickets are all gone while it is shown is removed from the wallet.
                        eventIsRemoved = state.ticketGroupsWithPassDetails.isNotEmpty() && tickets.isEmpty(),
                    )
                }
            }.collect {}
        }
        viewModelScope.launch {
            when (val result = messageHubService.getMessages(tdlEventId)) {
                is OptionalServiceResult.Success -> _uiState.update { it.copy(messagePreviewList = result.resultObject) }
                is OptionalServiceResult.Error -> _uiState.update {
                    it.copy(eventLoadingState = EventLoadingState.Error((result.walletSDKError as? VisibleSDKException)?.errorMessage))
                }
            }
        }
    }

    private fun groups(event: LiveEvent?, tickets: List<Ticket>): List<TicketGroupWithPassDetails> =
        tickets.groupBy(::groupType).toSortedMap().map { (type, groupTickets) ->
            TicketGroupWithPassDetails(
                groupType = type,
                detailSubHeader = ticketInfoService.getDetailTicketGroupHeader(type, groupTickets.size, event?.mainType, event?.subType),
                ticketList = groupTickets.map { TicketWithPassDescription(it, ticketInfoService.getTicketInfoBasic(it)) },
            )
        }

    private fun groupType(ticket: Ticket): TicketGroupingType = when {
        ticket.pass?.state == PassState.CANCELLED || ticket.orderTicket?.ticketState == OrderTicketState.CANCELLED -> TicketGroupingType.cancelled
        ticket.isResold -> TicketGroupingType.sold
        ticket.pass?.wasForwardedToCustomerAsPurchaser == true -> TicketGroupingType.transfered
        else -> TicketGroupingType.active
    }

    fun showTicketTabScreen(ticketId: String) {
        _uiState.update { it.copy(onShowTicketTab = triggered(ticketId)) }
    }

    /**
     * The navigation of a ticket's action: the fan sale (of the event, or of [eventId] without a
     * ticket), forwarding, or cancelling a forwarding. Other actions belong to the ticket tab.
     */
    fun invokeNavigationEventForTicketAction(
        ticketActionData: TicketActionData?,
        eventId: String? = navArgs.tdlEventId,
        action: TicketCTA? = ticketActionData?.ticketAction,
    ) {
        val ticketId = ticketActionData?.tdlTicketId
        val closure: (suspend () -> Unit)? = when (action) {
            TicketCTA.FAN_SALE -> ShowFanSaleScreen(eventId, ticketId, this)
            TicketCTA.TRANSFER_START -> ShowForwardTicketScreen(ticketId, eventId, this)
            TicketCTA.TRANSFER_RESET -> ShowCancelForwardTicketScreen(ticketId, eventId, this)
            else -> null
        }
        closure?.let { viewModelScope.launch { it() } }
    }

    /** A web page opens in the web view; an address opens in the maps app. */
    fun showVenueInfoScreen(isMoa: Boolean, isInspectionMode: Boolean, venueInfoClickData: VenueInfoClickData) {
        if (isInspectionMode) return
        if (venueInfoClickData.isUrl) {
            val navArgs = WebViewScreenNavArgs(venueInfoClickData.url, venueInfoClickData.name.orEmpty(), WebViewAction.WEB_PAGE)
            _uiState.update { it.copy(onShowVenueInfoScreen = triggered(navArgs)) }
        } else {
            viewModelScope.launch {
                navigationEventBus.emit(WalletDeepLinkEvent.ExternalUrl("geo:0,0?q=${android.net.Uri.encode(venueInfoClickData.url)}"))
            }
        }
    }

    fun venueNavigation(showBeyondMap: Boolean, mangoIsActive: Boolean, venueInfoClickData: VenueInfoClickData) {
        showVenueInfoScreen(isMoa = true, isInspectionMode = false, venueInfoClickData = venueInfoClickData)
    }

    fun artistNavigation(artistId: String) {
        trackingService.logEvent("artist_info", mapOf("artistId" to artistId))
    }

    /** Plays the track, or stops it when it plays already. */
    fun playAudio(index: Int, track: ITunesTrack) {
        _uiState.update { it.copy(playingTrackId = track.trackId.takeIf { id -> id != it.playingTrackId }) }
    }

    fun stopAudio() {
        _uiState.update { it.copy(playingTrackId = null) }
    }

    fun showNews(index: Int, artistId: String, news: ArtistNews) {
        val url = news.url ?: return
        viewModelScope.launch { navigationEventBus.emit(WalletDeepLinkEvent.ExternalUrl(url)) }
    }

    /** The organiser's news opens where it is a link. */
    fun onShowServiceNews(serviceNews: String) {
        if (!serviceNews.startsWith("http")) return
        viewModelScope.launch { navigationEventBus.emit(WalletDeepLinkEvent.ExternalUrl(serviceNews)) }
    }

    fun trackEvent(trackingEventKey: TrackingEventKey) {
        trackingService.logEvent(trackingEventKey.eventName)
    }

    fun trackEvent(clickEventKey: WalletTrackingClickEventKey) {
        trackingService.logEvent(clickEventKey.eventName, clickEventKey.attributes())
    }

    fun onEventLoadingErrorConsumed() {
        _uiState.update { it.copy(eventLoadingState = EventLoadingState.Visible) }
    }

    fun onShowTicketTabConsumed() = _uiState.update { it.copy(onShowTicketTab = consumed()) }

    fun onShowFanSaleConsumed() = _uiState.update { it.copy(onShowFanSaleScreen = consumed()) }

    fun onShowCancelForwardTicketConsumed() = _uiState.update { it.copy(onShowCancelForwardTicketScreen = consumed()) }

    fun onShowForwardTicketConsumed() = _uiState.update { it.copy(onShowForwardTicketScreen = consumed()) }

    fun onShowVenueInfoConsumed() = _uiState.update { it.copy(onShowVenueInfoScreen = consumed()) }

    fun onCloseEventDetailScreenConsumed() = _uiState.update { it.copy(onCloseEventDetailScreen = consumed) }

    fun onDestroy() {
        stopAudio()
    }
}
