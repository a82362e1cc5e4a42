package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.android.core.api.locale.LocaleProvider
import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.wallet.api.fansale.FanSaleService
import com.dravirix.moa.wallet.api.fansale.models.FanSaleTicket
import com.dravirix.moa.wallet.api.liveevent.LiveEventLoadService
import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.walletui.domain.usecases.error.EmitNoBrowserErrorUseCase
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.FanSaleTicketInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.FanSaleTicketSelectionInfo
import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

/** The fan-sale selection: the fan sale's tickets of the event by order, the chosen ones, and the one-shot navigations. */
data class FanSaleState(
    val event: LiveEvent? = null,
    val appLocale: Locale = Locale("en", "GB"),
    val availableTickets: Map<String?, List<FanSaleTicketSelectionInfo>> = emptyMap(),
    val selectedTickets: List<FanSaleTicketInfo> = emptyList(),
    val isLoading: Boolean = false,
    val sdkError: SDKException? = null,
    val onCloseDialog: StateEvent = consumed,
    val onOpenFanSaleUrl: StateEventWithContent<String> = consumed(),
    val onOpenPayoutDataUrl: StateEventWithContent<String> = consumed(),
    val onOpenCustomerDataUrl: StateEventWithContent<String> = consumed(),
    val onShowOfferSummary: StateEventWithContent<String> = consumed(),
) {
    /**
     * Pass ids go out as strings, for createOffer.
     */
    val selectedPassIds: List<String> get() = selectedTickets.map { it.passId.toString() }
}

/**
 * The tickets of [navArgs]' event as the fan sale lists them, grouped by order; those it may offer can
 * be chosen (the navArgs' ticket at the start). MOA sends the chosen ones to the fan-sale shop (back
 * from it, the wallet loads anew and the dialog closes); P24 creates an offer, after the payout and
 * customer data forms where the fan sale still lacks them, and shows its summary.
 */
class FanSaleViewModel(
    private val navArgs: FanSaleNavArgs,
    liveEventService: LiveEventService,
    private val fanSaleService: FanSaleService,
    private val liveEventLoadService: LiveEventLoadService,
    private val emitNoBrowserErrorUseCase: EmitNoBrowserErrorUseCase,
    localeProvider: LocaleProvider,
) : ViewModel() {
    /**
     * Starts as loading, so load() refuses every action until the tickets have arrived.
     */
    private val _uiState = MutableStateFlow(FanSaleState(appLocale = localeProvider.uiLocale, isLoading = true))
    val uiState: StateFlow<FanSaleState> = _uiState.asStateFlow()
    private var tickets: List<FanSaleTicket> = emptyList()

    init {
        // The event is watched for the view model's whole life, while the tickets are fetched only
        // once.
        viewModelScope.launch { liveEventService.watchLiveEvent(navArgs.tdlEventId).collect { event -> _uiState.update { it.copy(event = event) } } }
        viewModelScope.launch {
            // On an error the ticket list stays empty, so nothing can be chosen or sent.
            when (val result = fanSaleService.getFanSaleTickets(navArgs.tdlEventId)) {
                is OptionalServiceResult.Success -> {
                    tickets = result.resultObject
                    // No navArgs ticket, or one the fan sale cannot take, starts with nothing
                    // chosen.
                    val first = tickets.filter { it.ticketId == navArgs.tdlTicketId && it.offerable }.map { it.info() }
                    _uiState.update { it.copy(isLoading = false, selectedTickets = first, availableTickets = selection(first)) }
                }
                is OptionalServiceResult.Error -> _uiState.update { it.copy(isLoading = false, sdkError = result.walletSDKError) }
            }
        }
    }

    /**
     * Only CAN_BE_OFFERED counts; any other status locks the row.
     */
    private val FanSaleTicket.offerable get() = TicketResaleStatus.from(resaleStatus) == TicketResaleStatus.CAN_BE_OFFERED

    private fun FanSaleTicket.info() =
        FanSaleTicketInfo(ticketId, productName, entryCode, ticketCode, entryCodeEncrypted, placeDescription, sector, row, seat, isOptOut, passId)

    /**
     * Grouped by the fan sale's order id. Tickets are matched as chosen by ticketId, not by
     * whole-object equality.
     */
    private fun selection(selected: List<FanSaleTicketInfo>): Map<String?, List<FanSaleTicketSelectionInfo>> =
        tickets.groupBy { it.orderId }.mapValues { (_, orderTickets) ->
            orderTickets.map { FanSaleTicketSelectionInfo(it.info(), TicketResaleStatus.from(it.resaleStatus), selected.any { s -> s.ticketId == it.ticketId }) }
        }

    fun toggleTicketSelection(ticket: FanSaleTicketInfo) {
        // Ignores tickets that are unknown or not offerable.
        if (tickets.none { it.ticketId == ticket.ticketId && it.offerable }) return
        _uiState.update { state ->
            val selected = if (state.selectedTickets.any { it.ticketId == ticket.ticketId }) state.selectedTickets.filterNot { it.ticketId == ticket.ticketId } else state.selectedTickets + ticket
            state.copy(selectedTickets = selected, availableTickets = selection(selected))
        }
    }

    /** MOA: the fan-sale shop with the chosen tickets. */
    fun openFanSaleShopWithSelectedTickets() = load {
        // This path sends ticket ids, while offer creation sends pass ids.
        when (val result = fanSaleService.getFanSaleShopUrl(navArgs.tdlEventId, _uiState.value.selectedTickets.map { it.ticketId })) {
            is OptionalServiceResult.Success -> _uiState.update { it.copy(onOpenFanSaleUrl = triggered(result.resultObject)) }
            is OptionalServiceResult.Error -> _uiState.update { it.copy(sdkError = result.walletSDKError) }
        }
    }

    /** P24: an offer of the chosen passes, or first the form of the data the fan sale lacks. */
    fun prepareOfferCreation() = load {
        when (val result = fanSaleService.createOffer(navArgs.tdlEventId, _uiState.value.selectedPassIds)) {
            is OptionalServiceResult.Success -> {
                val creation = result.resultObject
                _uiState.update {
                    // One step is triggered per call: a missing payout form wins over a missing
                    // customer form, which wins over the summary.
                    when {
                        creation.payoutDataUrl != null -> it.copy(onOpenPayoutDataUrl = triggered(creation.payoutDataUrl))
                        creation.customerDataUrl != null -> it.copy(onOpenCustomerDataUrl = triggered(creation.customerDataUrl))
                        // The uuid names the created offer whose summary is shown.
                        creation.uuid != null -> it.copy(onShowOfferSummary = triggered(creation.uuid))
                        else -> it.copy(sdkError = SDKException("The fan sale created no offer"))
                    }
                }
            }
            is OptionalServiceResult.Error -> _uiState.update { it.copy(sdkError = result.walletSDKError) }
        }
    }

    private fun load(block: suspend () -> Unit) {
        // Refuses while loading, including the first fetch, or when nothing is chosen, so no
        // request goes out with an empty list.
        if (_uiState.value.isLoading || _uiState.value.selectedTickets.isEmpty()) return
        // Clears the last error before the new request.
        _uiState.update { it.copy(isLoading = true, sdkError = null) }
        viewModelScope.launch {
            block()
            // isLoading is reset after the block has run, whatever the block set.
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /** Back from the shop (whatever its result): the wallet loads anew, then the dialog closes. */
    fun handleReturnFromFanSaleWebShop() {
        viewModelScope.launch {
            liveEventLoadService.loadLiveEvents()
            // The close is triggered only after loadLiveEvents returns.
            _uiState.update { it.copy(onCloseDialog = triggered) }
        }
    }

    /**
     * Only shows the error; the dialog stays open and nothing reloads.
     */
    fun onNoBrowserForFanSaleUrlAvailable() {
        viewModelScope.launch { emitNoBrowserErrorUseCase.call() }
    }

    /**
     * Consuming resets each event so it fires once.
     */
    fun onCloseDialogConsumed() = _uiState.update { it.copy(onCloseDialog = consumed) }

    fun onOpenFanSaleUrlConsumed() = _uiState.update { it.copy(onOpenFanSaleUrl = consumed()) }

    fun onOpenPayoutDataUrlConsumed() = _uiState.update { it.copy(onOpenPayoutDataUrl = consumed()) }

    fun onOpenCustomerDataUrlConsumed() = _uiState.update { it.copy(onOpenCustomerDataUrl = consumed()) }

    fun onShowOfferSummaryConsumed() = _uiState.update { it.copy(onShowOfferSummary = consumed()) }
}
