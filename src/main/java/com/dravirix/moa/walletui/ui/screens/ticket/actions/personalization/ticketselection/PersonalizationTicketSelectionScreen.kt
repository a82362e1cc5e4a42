package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.applyStatusBarsPaddingIfNeeded
import com.ramcosta.composedestinations.generated.destinations.RootPersonalizationTicketSelectionScreenDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * maxItems caps how many tickets can be chosen together.
 */
data class TicketPersonalizationTicketSelectionNavArgs(val tdlTicketId: String, val tdlEventId: String, val maxItems: Int)

/** The event's tickets that may be personalized anew and the ones chosen (the opened ticket first). */
data class PersonalizationTicketSelectionState(val tickets: List<Ticket> = emptyList(), val selected: Set<String> = emptySet())

/** Chooses up to the nav args' maxItems tickets, whose repersonalization goes on on the backend's page. */
class PersonalizationTicketSelectionViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketService: TicketService,
    private val navigationEventBus: NavigationEventBus,
) : ViewModel() {
    private val navArgs = RootPersonalizationTicketSelectionScreenDestination.argsFrom(savedStateHandle)
    /**
     * The opened ticket starts as chosen. confirm acts only on chosen ids that are also listed.
     */
    private val selected = MutableStateFlow(setOf(navArgs.tdlTicketId))

    val uiState: StateFlow<PersonalizationTicketSelectionState> =
        combine(ticketService.watchTicketsForLiveEvent(navArgs.tdlEventId), selected) { tickets, chosen ->
            PersonalizationTicketSelectionState(tickets.filter { it.pass?.allowedActions?.contains(TicketCTA.RE_PERSONALIZATION) == true }, chosen)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), PersonalizationTicketSelectionState())

    fun toggle(tdlTicketId: String) = selected.update {
        // Removing is always allowed; adding needs room below maxItems. With maxItems 2 and two
        // chosen, tapping a third does nothing; with maxItems 0 or less nothing can be added.
        when {
            tdlTicketId in it -> it - tdlTicketId
            it.size < navArgs.maxItems -> it + tdlTicketId
            else -> it
        }
    }

    /** Opens the repersonalization page of each chosen ticket whose pass is reissued outside the app. */
    fun confirm() {
        // Snapshot taken before launching, so selection changes during the loop do not affect it.
        val state = uiState.value
        viewModelScope.launch {
            state.tickets.filter { it.tdlTicketId in state.selected }.forEach { ticket ->
                val url = (ticketService.getWebRepersonalisationUrl(ticket) as? OptionalServiceResult.Success)?.resultObject
                // One external URL event is emitted per ticket.
                if (url != null) navigationEventBus.emit(WalletDeepLinkEvent.ExternalUrl(url))
            }
        }
    }
}

@Composable
fun PersonalizationTicketSelectionScreen(viewModel: PersonalizationTicketSelectionViewModel = org.koin.compose.viewmodel.koinViewModel()) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    Column(
        Modifier.fillMaxSize().background(LocalAppColorScheme.current.background).applyStatusBarsPaddingIfNeeded()
            .padding(LocalAppSizes.current.default),
    ) {
        WalletText(rememberLocalizedTextRes(WalletTextRes.ticket_personalization_headline), style = LocalAppTypography.current.h2)
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            state.tickets.forEach { ticket ->
                val checked = ticket.tdlTicketId in state.selected
                Row(
                    Modifier.fillMaxWidth().toggleable(checked, role = Role.Checkbox) { viewModel.toggle(ticket.tdlTicketId) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onCheckedChange is null, so the row's toggleable is the single tap target
                    // and carries the checkbox semantics.
                    Checkbox(checked = checked, onCheckedChange = null)
                    val print = ticket.printData
                    // Joins the present parts with " · ": sector "A", row "3", seat "12" give "A ·
                    // 3 · 12". Empty strings stay in the join; only nulls are dropped. With no
                    // parts at all the ticket id is shown.
                    WalletText(listOfNotNull(print?.sector, print?.area, print?.row, print?.seat).joinToString(" · ").ifEmpty { ticket.tdlTicketId })
                }
            }
        }
        WalletPrimaryButton(
            text = rememberLocalizedTextRes(WalletTextRes.ticket_personalization_button),
            onClick = viewModel::confirm,
            modifier = Modifier.fillMaxWidth(),
            isEnabled = state.selected.isNotEmpty(),
        )
    }
}
