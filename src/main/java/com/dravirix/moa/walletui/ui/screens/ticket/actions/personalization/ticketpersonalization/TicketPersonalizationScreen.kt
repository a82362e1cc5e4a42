package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.errorhandling.ErrorBox
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptToEdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.DialogDestinationNavigator
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.subviews.ProgressBox
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.DataFieldValue
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.GeneralPersonalizationFormView
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormField
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormState
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TopActionBar
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.utils.applyStatusBarsPaddingIfNeeded
import com.ramcosta.composedestinations.generated.destinations.RootTicketPersonalizationScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * The event id is needed to watch the event's tickets, and the ticket id picks one of them.
 */
data class TicketPersonalizationScreenNavArgs(val tdlTicketId: String, val tdlEventId: String)

/** The ticket's new name in its form; [repersonalizationUrl] once the backend started the repersonalization. */
data class TicketPersonalizationScreenState(
    val form: PersonalizationFormState? = null,
    val isLoading: Boolean = false,
    val errorTextRes: WalletTextRes? = null,
    val repersonalizationUrl: String? = null,
)

/** Personalizes one ticket anew: the form starts from its holder's name, the backend's page goes on with the new one. */
class TicketPersonalizationScreenViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketService: TicketService,
) : ViewModel() {
    /**
     * Read from the SavedStateHandle, so the args survive process recreation.
     */
    private val navArgs = RootTicketPersonalizationScreenDestination.argsFrom(savedStateHandle)
    /**
     * Null until init has run, and it stays null when the event has no ticket with this id.
     */
    private var ticket: Ticket? = null
    private val _uiState = MutableStateFlow(TicketPersonalizationScreenState())
    val uiState: StateFlow<TicketPersonalizationScreenState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // first() takes a single snapshot, so later changes to the ticket are not seen by this
            // screen.
            ticket = ticketService.watchTicketsForLiveEvent(navArgs.tdlEventId).first().firstOrNull { it.tdlTicketId == navArgs.tdlTicketId }
            val name = ticket?.personalizationData
            // Missing names start as empty fields, so an unknown ticket still gets an editable
            // form.
            _uiState.update { it.copy(form = nameForm(name?.firstName.orEmpty(), name?.lastName.orEmpty())) }
        }
    }

    fun personalize() {
        // Does nothing while the ticket is unknown, either not yet loaded or not found.
        val ticket = ticket ?: return
        // Also does nothing before init has built the form.
        val name = _uiState.value.form?.values() ?: return
        // The button's isEnabled reads isLoading, which blocks a duplicate start while this
        // request runs.
        _uiState.update { it.copy(isLoading = true, errorTextRes = null) }
        viewModelScope.launch {
            // The values are looked up by the same keys the form fields were built with.
            val result = ticketService.startRepersonalization(ticket, PersonalizationData(name[FIRST_NAME], name[LAST_NAME]))
            _uiState.update {
                // Every result other than Success shows the one generic network error text; the
                // SDK's error detail is not kept.
                if (result is OptionalServiceResult.Success) it.copy(isLoading = false, repersonalizationUrl = result.resultObject)
                else it.copy(isLoading = false, errorTextRes = WalletTextRes.error_network_request_body)
            }
        }
    }

    /**
     * Cleared so the LaunchedEffect keyed on the URL does not open the web view twice.
     */
    fun onRepersonalizationUrlConsumed() = _uiState.update { it.copy(repersonalizationUrl = null) }

    /**
     * Both fields share the placeholder, the character rule and the limit of 50 characters; only
     * the label differs.
     */
    private fun nameForm(firstName: String, lastName: String) = PersonalizationFormState().apply {
        updateFormFields(
            listOf(FIRST_NAME to firstName, LAST_NAME to lastName).map { (key, value) ->
                PersonalizationFormField(
                    key = key,
                    labelRes = if (key == FIRST_NAME) WalletTextRes.data_firstname_label else WalletTextRes.data_lastname_label,
                    placeholderTextRes = WalletTextRes.data_fullname_placeholder,
                    regex = NAME_REGEX,
                    regexErrorTextRes = WalletTextRes.data_fullname_specialchar_error,
                    maxLength = 50,
                    isEditable = true,
                    defaultValue = null,
                    value = DataFieldValue(value),
                )
            },
        )
    }

    private companion object {
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        /**
         * Letters of any script, space, dot, apostrophe and hyphen, at least one of them.
         * "Anne-Marie O'Neil" uses only these; any digit is outside the set.
         */
        val NAME_REGEX = Regex("[\\p{L} .'-]+")
    }
}

/** The form of the ticket's new holder; the repersonalization goes on in the web view on the backend's page. */
@Composable
fun TicketPersonalizationScreen(navigator: DestinationsNavigator, viewModel: TicketPersonalizationScreenViewModel = koinViewModel()) {
    val style = LocalAppDisplayInformation.current.deviceDependentDialogStyle
    // Edge-to-edge dialogs must adapt the status bar themselves.
    if (style == DeviceDependentDialogStyle.EDGE_TO_EDGE) AdaptToEdgeToEdgeDialogStyle()
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val title = rememberLocalizedTextRes(WalletTextRes.ticket_personalization_headline)
    // The URL is consumed first so a rerun finds null. This screen is then popped so that going
    // back from the web view skips the form. The title was read before the pop.
    LaunchedEffect(state.repersonalizationUrl) {
        state.repersonalizationUrl?.let { url ->
            viewModel.onRepersonalizationUrlConsumed()
            navigator.popBackStack()
            DialogDestinationNavigator.navigateToWebViewScreen(style, navigator, WebViewScreenNavArgs(url, title, WebViewAction.WEB_PAGE))
        }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize().background(LocalAppColorScheme.current.background).applyStatusBarsPaddingIfNeeded(),
        topBar = { TopActionBar(title, onCloseClick = { navigator.popBackStack() }) },
    ) { padding ->
        val form = state.form
        // A progress box shows until init has built the form.
        if (form == null) {
            ProgressBox(Modifier.padding(padding))
            return@Scaffold
        }
        Column(Modifier.padding(padding).padding(LocalAppSizes.current.default)) {
            GeneralPersonalizationFormView(form, Modifier.fillMaxWidth())
            state.errorTextRes?.let { ErrorBox(it.asTranslatable(), Modifier.fillMaxWidth().padding(vertical = LocalAppSizes.current.small)) }
            WalletPrimaryButton(
                text = rememberLocalizedTextRes(WalletTextRes.ticket_personalization_button),
                onClick = viewModel::personalize,
                modifier = Modifier.fillMaxWidth().padding(top = LocalAppSizes.current.default),
                isEnabled = form.isValid && !state.isLoading,
            )
        }
    }
}
