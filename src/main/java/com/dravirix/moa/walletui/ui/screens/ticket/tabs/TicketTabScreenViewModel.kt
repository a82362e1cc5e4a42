/*
 * Builds the state of a ticket tab screen for one live event, identified by the event id in the
 * nav args. It merges the event's tickets, the event itself, its lifecycle state, the login state,
 * the UI locale and a validation flag with the locally held `_uiState` into one `StateFlow`. Each
 * ticket is enriched with actions and info before it reaches the state. Ticket actions start a
 * coroutine that hands `guard` a connection check, sometimes an allowed check, and then a
 * navigation or open step. One-shot UI events are set as `triggered` and must be reset by the
 * matching `...Consumed` call once the UI has handled them.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import android.view.Window
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.android.core.api.common.combine
import com.dravirix.moa.android.core.api.common.guard
import com.dravirix.moa.android.core.api.locale.LocaleProvider
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.wallet.api.fansale.FanSaleService
import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventLifecycleState
import com.dravirix.moa.wallet.api.order.OrderService
import com.dravirix.moa.wallet.api.pass.PassService
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.wallet.api.ticket.info.TicketInfoService
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoExtended
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoMedium
import com.dravirix.moa.walletui.callback.AppCallbackService
import com.dravirix.moa.walletui.domain.usecases.auth.WatchLoginStateUseCase
import com.dravirix.moa.walletui.domain.usecases.fansale.GetFanSaleInfoUrlUseCase
import com.dravirix.moa.walletui.domain.usecases.networkservice.ConnectionGuard
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.displaybrightness.DisplayBrightnessController
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.screens.ticket.actions.ActionAllowedUseCase
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import com.dravirix.moa.android.core.api.common.stateInLifecycleAware
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * Most services are `internal` rather than private, and the action steps below are built with this
 * view model, so they can reach those services from within the module.
 */
@Suppress("LongParameterList")
internal class TicketTabScreenViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val navArgs: TicketTabNavArgs,
    private val resourceMapper: TextResourceMapper,
    private val trackingService: TrackingService,
    private val displayBrightnessController: DisplayBrightnessController,
    internal val ticketInfoService: TicketInfoService,
    internal val fanSaleService: FanSaleService,
    internal val passService: PassService,
    internal val orderService: OrderService,
    watchLoginStateUseCase: WatchLoginStateUseCase,
    internal val ticketService: TicketService,
    internal val liveEventService: LiveEventService,
    localeProvider: LocaleProvider,
    internal val appCallbackService: AppCallbackService,
    internal val getFanSaleInfoUrlUseCase: GetFanSaleInfoUrlUseCase,
    internal val navigationEventBus: NavigationEventBus,
    internal val connectionGuard: ConnectionGuard,
    internal val actionAllowedUseCase: ActionAllowedUseCase,
) : ViewModel() {

    /**
     * Never reset once set, so an empty list seen after tickets were shown means NoTickets rather
     * than Initial. It is not stored in the saved state, so a recreated view model starts at false
     * again.
     */
    private var hadTicketsBefore = false


    /**
     * Any values emitted by `TicketsForLiveEventOnStart` when collection starts come before the
     * service's own emissions.
     */
    private val ticketsForLiveEventFlow: Flow<List<Ticket>> =
        ticketService.watchTicketsForLiveEvent(navArgs.tdlEventId)
            .onStart(TicketsForLiveEventOnStart())

    private val liveEventFlow: Flow<LiveEvent?> =
        liveEventService.watchLiveEvent(navArgs.tdlEventId)
            .onStart(LiveEventOnStart())

    /**
     * Feeds `liveEventLifecycleState` in `uiState` directly, without enrichment.
     */
    private val liveEventLifecycleStateFlow: Flow<LiveEventLifecycleState> =
        liveEventService.watchLiveEventLifecycleState(navArgs.tdlEventId)
            .onStart(LiveEventLifecycleStateOnStart())

    /**
     * The private mutable flag is exposed here only as a read-only view, which `uiState` combines
     * as `askForTanValidation`.
     */
    private val _askForTanValidationFlow = MutableStateFlow(false)
    private val askForTanValidationFlow: StateFlow<Boolean> =
        _askForTanValidationFlow.asStateFlow()

    /**
     * The event is paired with the enriched tickets so that `uiState` gets both from one value.
     * The suspend enrichment runs again each time this block is invoked with new tickets or a new
     * event.
     */
    private val enrichedTicketsWithEventFlow = combine(
        ticketsForLiveEventFlow,
        liveEventFlow,
    ) { tickets, liveEvent -> liveEvent to enrichTicketsWithActionsAndInfo(tickets, liveEvent) }

    /**
     * Holds the parts of the state that the view model sets itself: one-shot navigation events and
     * the visibility of the expandable auxiliary. The combined fields below are overwritten on
     * every emission.
     */
    internal val _uiState = MutableStateFlow(TicketTabState())

    /**
     * Collection runs on `Dispatchers.Default` because of `flowOn`. Until the first combined value
     * arrives, the state is an empty `TicketTabState()`.
     */
    internal val uiState: StateFlow<TicketTabState> = combine(
        _uiState.asStateFlow(),
        enrichedTicketsWithEventFlow,
        liveEventLifecycleStateFlow,
        watchLoginStateUseCase.call(),
        localeProvider.watchUiLocale(),
        askForTanValidationFlow,
    ) { uiState, liveEventAndTickets, liveEventLifecycleState, loginState, locale, askForTanValidation ->
        val (liveEvent, tickets) = liveEventAndTickets

        // This is a side effect inside the combine block. It must run before the loading state is
        // chosen.
        if (tickets.isNotEmpty()) {
            hadTicketsBefore = true
        }

        // For example, a first emission with no tickets gives Initial. Then two tickets give
        // Tickets, and a later empty list gives NoTickets.
        val ticketsLoadingState = when {
            tickets.isNotEmpty() -> TicketsLoadingState.Tickets
            hadTicketsBefore -> TicketsLoadingState.NoTickets
            else -> TicketsLoadingState.Initial
        }

        // Jump to the ticket from the nav args only once, on the first non-empty list.
        val onShowTicketByIndex = if (!_hasInitialTicketBeenShown && tickets.isNotEmpty()) {
            // This gives the position of the ticket named in the nav args, or 0 if that ticket is
            // not in the list.
            val indexOfTicket = findIndexOfInitiallySelectedTicket(tickets)
            // The flag lives in `SavedStateHandle`, so the jump is not repeated after the state is
            // restored.
            _hasInitialTicketBeenShown = true
            // The trigger is also written to `_uiState`. Updating it makes the combine emit again,
            // and on that pass the else branch reads the trigger back until
            // `onShowTicketByIndexConsumed` replaces it.
            _uiState.update { state -> state.copy(onShowTicketByIndex = triggered(indexOfTicket)) }
            triggered(indexOfTicket)
        } else {
            // `uiState` here is the lambda parameter (the current `_uiState` value), not the
            // property.
            uiState.onShowTicketByIndex
        }

        uiState.copy(
            event = liveEvent,
            tickets = tickets,
            liveEventLifecycleState = liveEventLifecycleState,
            onShowTicketByIndex = onShowTicketByIndex,
            loginState = loginState,
            appLocale = locale,
            eventPostponedInfo = liveEvent?.postponedInfo,
            tabs = createTicketTabs(tickets),
            ticketsLoadingState = ticketsLoadingState,
            askForTanValidation = askForTanValidation,
        )
    }.flowOn(Dispatchers.Default)
        .stateInLifecycleAware(viewModelScope, initialValue = TicketTabState())

    /**
     * Stored under a fixed key in the saved state. A missing or null entry reads as false.
     */
    private var _hasInitialTicketBeenShown: Boolean
        get() = savedStateHandle.get<Boolean?>(HAS_INITIAL_TICKET_BEEN_SHOWN_SAVABLE_KEY)
            ?: false
        set(value) {
            savedStateHandle[HAS_INITIAL_TICKET_BEEN_SHOWN_SAVABLE_KEY] = value
        }

    /**
     * Builds each ticket's enrichment concurrently through `EnrichTicketsAsync` and waits for all
     * of them. Under `supervisorScope`, one failing child does not cancel its siblings, but
     * `awaitAll` still rethrows the first failure.
     */
    private suspend fun enrichTicketsWithActionsAndInfo(
        tickets: List<Ticket>,
        liveEvent: LiveEvent?,
    ): List<TicketWithActionsAndInfo> = supervisorScope(
        EnrichTicketsAsync(tickets, liveEvent, this),
    ).awaitAll()

    /**
     * Either info may be null and then adds nothing. The order is bottom primary, bottom
     * secondary, then top actions, and duplicates are kept.
     */
    internal fun extractAllTicketCTAs(
        ticketInfoBottom: TicketInfoExtended?,
        ticketInfoTop: TicketInfoMedium?,
    ): List<TicketCTA> {
        val actionsFromBottomInfo: List<TicketCTA> =
            (ticketInfoBottom?.primaryActions.orEmpty().map { it.action } + ticketInfoBottom?.secondaryActions.orEmpty()
                .map { it.action })

        val actionsFromTopInfo: List<TicketCTA> = ticketInfoTop?.actions
            .orEmpty().map { it.action }

        return actionsFromBottomInfo + actionsFromTopInfo
    }



    /**
     * Logs the ticket-details screen view, so the screen should call this once when it is shown.
     */
    fun init() {
        trackingService.logScreen(TrackingScreenKey.TICKET_DETAILS.screenName)
    }

    /**
     * Resetting to `consumed()` stops the combined state from re-delivering the jump on later
     * emissions. The other `...Consumed` methods below do the same for their own events.
     */
    fun onShowTicketByIndexConsumed() {
        _uiState.update { state ->
            state.copy(
                onShowTicketByIndex = consumed(),
            )
        }
    }

    fun trackEvent(eventKey: TrackingEventKey) {
        trackingService.logEvent(eventKey.eventName)
    }

    /**
     * Each branch launches in `viewModelScope`, so a pending step is cancelled when the view model
     * is cleared. The steps are passed to `guard` in the order listed.
     */
    internal fun invokeNavigationEventForTicketAction(ticketActionData: TicketActionData) {
        when (ticketActionData.ticketAction) {
            TicketCTA.FAN_SALE -> viewModelScope.launch {
                guard(
                    FanSaleConnectionCheck(this@TicketTabScreenViewModel),
                    NavigateToFanSale(this@TicketTabScreenViewModel, ticketActionData),
                )
            }

            // This branch gets no ticket action data, unlike FAN_SALE.
            TicketCTA.FAN_SALE_PENDING -> viewModelScope.launch {
                guard(
                    FanSalePendingConnectionCheck(this@TicketTabScreenViewModel),
                    OpenFanSalePlatform(this@TicketTabScreenViewModel),
                )
            }

            // Personalization, forwarding and hand-back add a second check that uses the ticket
            // action data before navigating.
            TicketCTA.RE_PERSONALIZATION -> viewModelScope.launch {
                guard(
                    TicketPersonalizationConnectionCheck(this@TicketTabScreenViewModel),
                    TicketPersonalizationAllowedCheck(this@TicketTabScreenViewModel, ticketActionData),
                    NavigateToTicketPersonalization(this@TicketTabScreenViewModel, ticketActionData),
                )
            }

            TicketCTA.TRANSFER_START -> viewModelScope.launch {
                guard(
                    ForwardTicketConnectionCheck(this@TicketTabScreenViewModel),
                    ForwardTicketAllowedCheck(this@TicketTabScreenViewModel, ticketActionData),
                    NavigateToForwardTicket(ticketActionData, this@TicketTabScreenViewModel),
                )
            }

            TicketCTA.HAND_BACK_HOLDER -> viewModelScope.launch {
                guard(
                    HandBackTicketConnectionCheck(this@TicketTabScreenViewModel),
                    HandBackTicketAllowedCheck(this@TicketTabScreenViewModel, ticketActionData),
                    NavigateToHandBackTicket(ticketActionData, this@TicketTabScreenViewModel),
                )
            }

            TicketCTA.TRANSFER_RESET -> viewModelScope.launch {
                guard(
                    CancelForwardTicketConnectionCheck(this@TicketTabScreenViewModel),
                    NavigateToCancelForwardTicket(ticketActionData, this@TicketTabScreenViewModel),
                )
            }

            TicketCTA.SHOW_E_TICKET -> viewModelScope.launch {
                guard(
                    ETicketConnectionCheck(this@TicketTabScreenViewModel),
                    OpenETicket(this@TicketTabScreenViewModel, ticketActionData),
                )
            }

            // The calendar and event share steps receive only the view model, not the ticket
            // action data.
            TicketCTA.CALENDAR_SHARE -> viewModelScope.launch {
                guard(
                    CalendarShareConnectionCheck(this@TicketTabScreenViewModel),
                    ShareEventToCalendar(this@TicketTabScreenViewModel),
                )
            }

            TicketCTA.EVENT_SHARE -> viewModelScope.launch {
                guard(
                    EventShareConnectionCheck(this@TicketTabScreenViewModel),
                    ShareEventNatively(this@TicketTabScreenViewModel),
                )
            }

            TicketCTA.PRINT_TICKET_DIRECT -> viewModelScope.launch {
                guard(
                    PrintTicketDirectConnectionCheck(this@TicketTabScreenViewModel),
                    OpenPrintTicketDirect(this@TicketTabScreenViewModel, ticketActionData),
                )
            }

            TicketCTA.REQUEST_CANCELLATION -> viewModelScope.launch {
                guard(
                    CancelTicketConnectionCheck(this@TicketTabScreenViewModel),
                    NavigateToCancelTicket(this@TicketTabScreenViewModel, ticketActionData),
                )
            }
        }
    }

    fun onShowFanSaleConsumed() {
        _uiState.update { state ->
            state.copy(
                onShowFanSaleScreen = consumed(),
            )
        }
    }

    fun onShowTicketPersonalizationConsumed() {
        _uiState.update { state ->
            state.copy(
                onShowTicketPersonalizationScreen = consumed(),
            )
        }
    }

    fun onShowTicketPersonalizationTicketSelectionConsumed() {
        _uiState.update { state ->
            state.copy(
                onShowTicketPersonalizationTicketSelectionScreen = consumed(),
            )
        }
    }

    fun onShowCancelForwardTicketConsumed() {
        _uiState.update { state ->
            state.copy(
                onShowCancelForwardTicketScreen = consumed(),
            )
        }
    }

    fun onShowForwardTicketConsumed() {
        _uiState.update { state ->
            state.copy(
                onShowForwardTicketScreen = consumed(),
            )
        }
    }

    fun onShowHandBackTicketConsumed() {
        _uiState.update { state ->
            state.copy(
                onShowHandBackTicketScreen = consumed(),
            )
        }
    }

    fun onShowCancelTicketScreenConsumed() {
        _uiState.update { state ->
            state.copy(
                onShowCancelTicketScreen = consumed(),
            )
        }
    }

    fun onOpenFanSalePlatformConsumed() {
        _uiState.update { state ->
            state.copy(
                onOpenFanSalePlatform = consumed(),
            )
        }
    }

    /**
     * `turnOffWhenActive` is passed through unchanged to the controller.
     */
    fun toggleFullDisplayBrightness(window: Window, turnOffWhenActive: Boolean) {
        displayBrightnessController.toggleFullDisplayBrightness(window, turnOffWhenActive)
    }

    /**
     * Delegates directly to the controller for the same window.
     */
    fun cancelFullDisplayBrightness(window: Window) {
        displayBrightnessController.cancelFullDisplayBrightness(window)
    }

    /**
     * Labels are one-based: three tickets give the mapped text followed by 1, 2 and 3. An empty
     * list gives no tabs.
     */
    private fun createTicketTabs(tickets: List<TicketWithActionsAndInfo>): List<String> {
        val ticketTabPosition = resourceMapper.mapToText(WalletTextRes.ticket_tab_position)
        return tickets.indices.map { i -> "$ticketTabPosition ${i + 1}" }
    }

    private fun findIndexOfInitiallySelectedTicket(tickets: List<TicketWithActionsAndInfo>): Int {
        // `indexOfFirst` returns -1 when no id matches, and `coerceAtLeast` turns that into 0.
        // With ids [a, b, c] and nav id b the result is 1. If ids repeat, the first match wins.
        val index = tickets.indexOfFirst { it.ticket.tdlTicketId == navArgs.tdlTicketId }.coerceAtLeast(
            0,
        )
        return index
    }

    /**
     * Success returns its result object and Error returns null. Any other result type throws
     * `NoWhenBranchMatchedException`.
     */
    internal suspend fun loadRepersonlizationUrl(ticket: Ticket): String? {
        val repersonalisationResult = ticketService.getWebRepersonalisationUrl(ticket)
        if (repersonalisationResult is OptionalServiceResult.Success) {
            return repersonalisationResult.resultObject
        }

        if (repersonalisationResult !is OptionalServiceResult.Error) {
            throw NoWhenBranchMatchedException()
        }

        return null
    }

    fun onAddToGoogleWallet(walletUrl: String) {
        appCallbackService.ticket2GoogleWallet(walletUrl)
    }

    /**
     * The URL and the fixed `true` flag are passed unchanged to the app callback.
     */
    fun onHandleRepersonalizationAction(
        repersonalizationUrl: String,
    ) {
        appCallbackService.onOpenWebPage(repersonalizationUrl, true)
    }

    /**
     * Flips the flag, so two calls restore the original visibility.
     */
    fun changeTheVisibilityStateOfExpandableAuxiliary() {
        _uiState.update { state ->
            state.copy(
                isExpandableAuxiliaryVisible = !state.isExpandableAuxiliaryVisible,
            )
        }
    }

    /**
     * The saved-state key read and written by `_hasInitialTicketBeenShown`.
     */
    private companion object {
        const val HAS_INITIAL_TICKET_BEEN_SHOWN_SAVABLE_KEY =
            "has_initial_ticket_been_shown_savable_key"
    }
}
