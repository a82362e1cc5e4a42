package com.dravirix.moa.walletui.ui.screens.ticketreceive

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.android.core.api.locale.LocaleProvider
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.wallet.api.error.PassClaimRedeemError
import com.dravirix.moa.wallet.api.pass.PassService
import com.dravirix.moa.wallet.api.pass.models.PassClaim
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.walletui.domain.usecases.auth.WatchLoginStateUseCase
import com.dravirix.moa.walletui.domain.usecases.error.EmitNoBrowserErrorUseCase
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.DataFieldValue
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormField
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormState
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.EventDateInfo
import com.dravirix.moa.walletui.ui.screens.ticketreceive.states.ClaimData
import com.dravirix.moa.walletui.ui.screens.ticketreceive.states.EventVenueInfo
import com.dravirix.moa.walletui.ui.screens.ticketreceive.states.TicketReceiveClaimProgress
import com.dravirix.moa.walletui.ui.screens.ticketreceive.states.TicketReceiveEventInfo
import com.dravirix.moa.walletui.ui.screens.ticketreceive.states.TicketReceiveScreenState
import com.ramcosta.composedestinations.generated.destinations.RootTicketReceiveScreenDestination
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlin.time.Instant

/**
 * The claim of a forwarded ticket (the claim link's [com.dravirix.moa.walletui.ui.screens.ticketreceive.models.RedeemItem]):
 * loads the claim with its event and terms, takes the opt-ins, asks a logged-out user to log in,
 * has the ticket personalized anew where the claim wants it, redeems the claim and leads to the event.
 */
class TicketReceiveScreenViewModel(
    savedStateHandle: SavedStateHandle,
    private val passService: PassService,
    private val watchLoginStateUseCase: WatchLoginStateUseCase,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val trackingService: TrackingService,
    private val emitNoBrowserErrorUseCase: EmitNoBrowserErrorUseCase,
    private val navigationEventBus: NavigationEventBus,
    localeProvider: LocaleProvider,
) : ViewModel() {

    // Every variant of the destination keeps the redeem item under the same argument.
    private val redeemItem = RootTicketReceiveScreenDestination.argsFrom(savedStateHandle).redeemItem

    /**
     * Claim id and event id come from the redeem item, so they are set before the claim loads. A
     * loaded claim replaces the event id.
     */
    private val _uiState = MutableStateFlow(
        TicketReceiveScreenState(
            claimData = ClaimData(claimId = redeemItem.claimId),
            appLocale = localeProvider.uiLocale,
            tdlEventId = redeemItem.tdlEventId,
        ),
    )
    val uiState: StateFlow<TicketReceiveScreenState> = _uiState.asStateFlow()

    /** Loads the claim once; a claim that the backend does not know ends in the error without retry. */
    fun initialize() {
        // Once setup is done a further call returns. Only the Error branch resets the flag to load
        // anew.
        if (_uiState.value.isInitialSetupDone) return
        viewModelScope.launch {
            val config = remoteConfigRepository.getRemoteConfig()
            // Links without a URL are dropped; a null config gives an empty list.
            _uiState.update { it.copy(legalLinks = listOfNotNull(config?.termsConditionLinkUrl, config?.privacyLinkUrl)) }
            // A PassClaimRedeemError hides the action button; any other error keeps it, so the
            // user can retry.
            when (val result = passService.getPassClaim(redeemItem.claimId)) {
                is OptionalServiceResult.Success -> _uiState.update { state ->
                    val claim = result.resultObject
                    // The claim is stored both in claimData and as completeProtoResponse;
                    // isInitialSetupDone is set only on success.
                    state.copy(
                        claimData = state.claimData.copy(passClaim = claim),
                        completeProtoResponse = claim,
                        tdlEventId = claim.tdlEventId,
                        eventName = claim.eventName,
                        eventInfo = claim.toEventInfo(),
                        eventLegalOptInText = claim.eventLegalOptInText.orEmpty(),
                        isInitialSetupDone = true,
                    )
                }
                is OptionalServiceResult.Error -> showError(result, retryable = result.walletSDKError !is PassClaimRedeemError)
            }
        }
    }

    fun setIsAccepted(isAccepted: Boolean) = _uiState.update { it.copy(isAccepted = isAccepted) }

    fun setIsAcceptedP24(isAccepted: Boolean) = _uiState.update { it.copy(isAcceptedP24 = isAccepted) }

    fun logEvent(event: TrackingEventKey) = trackingService.logEvent(event.eventName)

    fun onPerformLoginConsumed() = _uiState.update { it.copy(onPerformLogin = consumed) }

    fun onNoBrowserAvailable() {
        viewModelScope.launch { emitNoBrowserErrorUseCase.call() }
    }

    /**
     * The action button: in preparation the claim (after a login where no user is logged in; via the
     * personalization where the claim wants it), the personalized claim, a new try after an error;
     * once finished it closes the dialog ([finishedReceiveTicket]) or opens the event.
     */
    fun onActionExecutionRequest(finishedReceiveTicket: Boolean) {
        // The state is read once, and each branch works from this snapshot.
        val state = _uiState.value
        when (val progress = state.claimProgressState) {
            TicketReceiveClaimProgress.Prepare -> viewModelScope.launch {
                // Until the claim has loaded, a tap in Prepare does nothing.
                val claim = state.claimData.passClaim ?: return@launch
                // Only the first login state from the watch counts; a logged-out user is sent to
                // log in and the claim waits.
                if (!watchLoginStateUseCase.call().first().isLoggedIn()) {
                    _uiState.update { it.copy(onPerformLogin = triggered) }
                } else if (claim.personalizationRequired) {
                    // The personalization form opens with empty first and last names.
                    _uiState.update { it.copy(claimProgressState = TicketReceiveClaimProgress.RePersonalize(personalizationForm())) }
                } else {
                    redeem(null)
                }
            }
            is TicketReceiveClaimProgress.RePersonalize -> viewModelScope.launch {
                // The values are read by the form's keys; a missing key gives null.
                val name = progress.personalizationFormState.values()
                redeem(PersonalizationData(firstName = name[KEY_FIRST_NAME], lastName = name[KEY_LAST_NAME]))
            }
            is TicketReceiveClaimProgress.Error -> {
                // Resetting isInitialSetupDone is what lets initialize load again; without it the
                // guard would return at once.
                _uiState.update { it.copy(claimProgressState = TicketReceiveClaimProgress.Prepare, isInitialSetupDone = false) }
                initialize()
            }
            // With no event id, a tap on Finished outside the dialog does nothing.
            TicketReceiveClaimProgress.Finished ->
                if (finishedReceiveTicket) _uiState.update { it.copy(shouldCloseDialog = true) } else state.tdlEventId?.let(::navigateToDetailScreen)
            // Taps while Waiting are ignored, so a redeem in flight is never started twice.
            TicketReceiveClaimProgress.Waiting -> Unit
        }
    }

    /** Opens the event: the host leaves the dialog for the event's detail. */
    fun navigateToDetailScreen(tdlEventId: String) {
        viewModelScope.launch { navigationEventBus.emit(WalletDeepLinkEvent.EventDetailsWallet(tdlEventId)) }
    }

    private suspend fun redeem(personalization: PersonalizationData?) {
        // Waiting is set before the request, which makes further taps no-ops until the request
        // answers.
        _uiState.update { it.copy(claimProgressState = TicketReceiveClaimProgress.Waiting) }
        when (val result = passService.redeemPassClaim(redeemItem.claimId, personalization)) {
            is OptionalServiceResult.Success -> _uiState.update {
                // On success the button turns into close and onDone is set.
                it.copy(claimProgressState = TicketReceiveClaimProgress.Finished, onDone = true, buttonTextEnum = WalletTextRes.button_close)
            }
            is OptionalServiceResult.Error -> showError(result, retryable = result.walletSDKError !is PassClaimRedeemError)
        }
    }

    private fun showError(error: OptionalServiceResult.Error, retryable: Boolean) {
        // A redeem error gets the transfer message; every other error gets the network message.
        val textRes = if (error.walletSDKError is PassClaimRedeemError) WalletTextRes.pass_transfer_receive_error else WalletTextRes.error_network_request_body
        _uiState.update { it.copy(claimProgressState = TicketReceiveClaimProgress.Error(textRes, hideActionButton = !retryable)) }
    }

    private fun personalizationForm() = PersonalizationFormState().apply {
        updateFormFields(
            listOf(KEY_FIRST_NAME, KEY_LAST_NAME).map { key ->
                PersonalizationFormField(
                    key = key,
                    labelRes = if (key == KEY_FIRST_NAME) WalletTextRes.data_firstname_label else WalletTextRes.data_lastname_label,
                    placeholderTextRes = WalletTextRes.data_fullname_placeholder,
                    regex = NAME_REGEX,
                    regexErrorTextRes = WalletTextRes.data_fullname_specialchar_error,
                    maxLength = NAME_MAX_LENGTH,
                    isEditable = true,
                    defaultValue = null,
                    value = DataFieldValue(""),
                )
            },
        )
    }

    private fun PassClaim.toEventInfo() = TicketReceiveEventInfo(
        eventImageUrl = eventImageUrl,
        eventName = eventName,
        eventDateInfo = eventStart?.let { runCatching { Instant.parse(it) }.getOrNull() }?.let {
            // A missing or unparseable start gives no date info. A valid one is shown in the
            // device's current time zone.
            EventDateInfo(eventStartDate = it, usedTimeZone = TimeZone.currentSystemDefault(), showEventTime = showEventTime)
        },
        eventVenueInfo = EventVenueInfo(venueName = venueName, venueLocation = venueLocation),
    )

    private companion object {
        const val KEY_FIRST_NAME = "firstName"
        const val KEY_LAST_NAME = "lastName"
        // Names are at most 50 characters, made only of letters, spaces, dots, apostrophes and
        // hyphens. "Anne-Marie O'Neil" passes; "R2" fails.
        const val NAME_MAX_LENGTH = 50
        val NAME_REGEX = Regex("[\\p{L} .'-]+")
    }
}
