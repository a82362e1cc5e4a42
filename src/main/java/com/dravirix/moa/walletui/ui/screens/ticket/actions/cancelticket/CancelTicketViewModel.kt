package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.android.core.api.locale.LocaleProvider
import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.wallet.api.cancellation.CancellationService
import com.dravirix.moa.wallet.api.liveevent.LiveEventLoadService
import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.order.models.OrderTicketState
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.pass.models.isCancellationAllowed
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.walletui.domain.usecases.error.EmitNoBrowserErrorUseCase
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.i18n.castToWalletTranslatable
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketSelectionInfo
import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

/** The cancel selection: the event's tickets by order, the chosen ones, and the one-shot navigations. */
data class CancelTicketState(
    val event: LiveEvent? = null,
    val appLocale: Locale = Locale("en", "GB"),
    val availableTickets: Map<String?, List<CancelTicketSelectionInfo>> = emptyMap(),
    val selectedTicketIds: Set<String> = emptySet(),
    val isLoading: Boolean = false,
    val onOpenCancelTicketUrl: StateEventWithContent<String> = consumed(),
    val onCloseDialog: StateEvent = consumed,
)

/**
 * The tickets of [navArgs]' event that are not cancelled yet, grouped by order; those whose pass
 * allows a cancellation may be chosen (the navArgs' ticket is chosen at the start). Sending asks the
 * backend to cancel the chosen ones and opens the refund page; back from it, the wallet loads anew
 * and the dialog closes. A failure goes to the wallet's error dialog.
 */
class CancelTicketViewModel(
    private val navArgs: CancelTicketNavArgs,
    liveEventService: LiveEventService,
    ticketService: TicketService,
    private val cancellationService: CancellationService,
    private val liveEventLoadService: LiveEventLoadService,
    private val navigationEventBus: NavigationEventBus,
    private val emitNoBrowserErrorUseCase: EmitNoBrowserErrorUseCase,
    localeProvider: LocaleProvider,
) : ViewModel() {
    /**
     * The navArgs ticket starts chosen. It stays chosen only if the first ticket list shows it as
     * cancellable.
     */
    private val _uiState = MutableStateFlow(
        CancelTicketState(appLocale = localeProvider.uiLocale, selectedTicketIds = setOfNotNull(navArgs.tdlTicketId)),
    )
    val uiState: StateFlow<CancelTicketState> = _uiState.asStateFlow()
    /**
     * The last emitted tickets, without cancelled ones. Toggling and building the selection read
     * this list.
     */
    private var tickets: List<Ticket> = emptyList()

    init {
        viewModelScope.launch {
            // Runs again on every emission of either flow, so a pass that changes state updates
            // the list. The empty collect only keeps the combined flow running.
            combine(
                liveEventService.watchLiveEvent(navArgs.tdlEventId),
                ticketService.watchTicketsForLiveEvent(navArgs.tdlEventId),
            ) { event, eventTickets ->
                tickets = eventTickets.filterNot { it.pass?.state == PassState.CANCELLED || it.orderTicket?.ticketState == OrderTicketState.CANCELLED }
                _uiState.update { state ->
                    val selected = state.selectedTicketIds.filterTo(mutableSetOf()) { id -> tickets.any { it.tdlTicketId == id && it.isCancellable() } }
                    state.copy(event = event, selectedTicketIds = selected, availableTickets = selection(selected))
                }
            }.collect {}
        }
    }

    /**
     * A ticket without a pass is not cancellable.
     */
    private fun Ticket.isCancellable() = pass?.isCancellationAllowed() == true

    private fun selection(selected: Set<String>): Map<String?, List<CancelTicketSelectionInfo>> =
        tickets.groupBy { it.pass?.tdlOrderId ?: it.orderTicket?.orderId }.mapValues { (orderId, orderTickets) ->
            orderTickets.map {
                CancelTicketSelectionInfo(
                    CancelTicketInfo(it.tdlTicketId, orderId),
                    SeatingInfo.fromPrintData(it.printData ?: it.pass?.printData),
                    isSelectable = it.isCancellable(),
                    isSelected = it.tdlTicketId in selected,
                )
            }
        }

    fun toggleTicketSelection(ticketInfo: CancelTicketInfo) {
        // Ignores ids that are not in the list or not cancellable, so a locked row can never
        // become chosen.
        if (tickets.none { it.tdlTicketId == ticketInfo.ticketId && it.isCancellable() }) return
        _uiState.update { state ->
            val selected = if (ticketInfo.ticketId in state.selectedTicketIds) state.selectedTicketIds - ticketInfo.ticketId else state.selectedTicketIds + ticketInfo.ticketId
            state.copy(selectedTicketIds = selected, availableTickets = selection(selected))
        }
    }

    fun openCancelTicketShopWithSelectedTickets() {
        val selected = _uiState.value.selectedTicketIds.toList()
        // Sends nothing with no choice, or while a request runs. isLoading is set before the
        // launch, so a quick second tap returns here.
        if (selected.isEmpty() || _uiState.value.isLoading) return
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // On success the result string goes out through onOpenCancelTicketUrl, for the screen
            // to open.
            when (val result = cancellationService.requestCancellation(navArgs.tdlEventId, selected)) {
                is OptionalServiceResult.Success -> _uiState.update { it.copy(isLoading = false, onOpenCancelTicketUrl = triggered(result.resultObject)) }
                is OptionalServiceResult.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                    // On failure the dialog stays open and the error goes to the wallet's error
                    // dialog.
                    navigationEventBus.emit(WalletDeepLinkEvent.Error(result.walletSDKError.castToWalletTranslatable()))
                }
            }
        }
    }

    /** The refund page in a browser, whose return comes to [launcher]. */
    fun showCancellationPage(context: Context, url: String, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // With no activity to view the URL, the no-browser error shows and the flow ends as if
        // back from the page.
        if (intent.resolveActivity(context.packageManager) == null) return noBrowser()
        try {
            // Launching can still fail after the check; this case is handled the same way.
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            noBrowser()
        }
    }

    private fun noBrowser() {
        viewModelScope.launch { emitNoBrowserErrorUseCase.call() }
        // The wallet reloads and the dialog closes even when no page could open.
        handleReturnFromCancelTicketWebShop()
    }

    /** Back from the refund page (whatever its result): the wallet loads anew, then the dialog closes. */
    fun handleReturnFromCancelTicketWebShop() {
        viewModelScope.launch {
            liveEventLoadService.loadLiveEvents()
            // The close is triggered only after loadLiveEvents returns.
            _uiState.update { it.copy(onCloseDialog = triggered) }
        }
    }

    /**
     * Resetting the event keeps it from firing again on recomposition.
     */
    fun onOpenCancelTicketUrlConsumed() = _uiState.update { it.copy(onOpenCancelTicketUrl = consumed()) }

    fun onCloseDialogConsumed() = _uiState.update { it.copy(onCloseDialog = consumed) }
}
