package com.dravirix.moa.walletui.ui.screens.ticketreceive.states

import com.dravirix.moa.wallet.api.pass.models.PassClaim
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormState
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.EventDateInfo
import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.consumed
import kotlinx.datetime.TimeZone
import java.util.Locale

/** The time zone the previews show their events in. */
internal val timeZoneBerlin: TimeZone = TimeZone.of("Europe/Berlin")

/** Where the claim of a forwarded ticket stands. */
sealed interface TicketReceiveClaimProgress {
    /** The event and the terms show; the user opts in and claims. */
    data object Prepare : TicketReceiveClaimProgress

    /** The claim is under way. */
    data object Waiting : TicketReceiveClaimProgress

    /** The ticket is to be personalized anew before it is claimed. */
    data class RePersonalize(val personalizationFormState: PersonalizationFormState) : TicketReceiveClaimProgress

    /** The claim failed; [hideActionButton] where trying again cannot help. */
    data class Error(val errorTextRes: WalletTextRes, val hideActionButton: Boolean = false) : TicketReceiveClaimProgress

    /** The ticket is the customer's. */
    data object Finished : TicketReceiveClaimProgress
}

/** The claim link's data: the claim, and the backend's claim once loaded. */
data class ClaimData(val claimId: String? = null, val passClaim: PassClaim? = null)

/**
 * Either part may be null; the event card shows those present, joined by a comma.
 */
data class EventVenueInfo(val venueName: String?, val venueLocation: String?)

/** The event card's data. */
data class TicketReceiveEventInfo(
    val eventImageUrl: String?,
    val eventName: String?,
    val eventDateInfo: EventDateInfo?,
    val eventVenueInfo: EventVenueInfo,
)

/** The texts of the dialog: title, description and the labels of its buttons (no button where null). */
data class TicketReceiveData(
    val title: WalletTextRes,
    val description: WalletTextRes,
    val actionButton: WalletTextRes?,
    val cancelButton: WalletTextRes?,
)

/**
 * The whole state of the ticket receive screen. By default the claim is in preparation, nothing is
 * loaded yet and the transfer texts show.
 */
data class TicketReceiveScreenState(
    val claimData: ClaimData = ClaimData(),
    val appLocale: Locale = Locale.getDefault(),
    val tdlEventId: String? = null,
    val isAccepted: Boolean = false,
    val isEventLegalInfoError: Boolean = false,
    val eventName: String? = null,
    val eventInfo: TicketReceiveEventInfo? = null,
    val descriptionData: TicketReceiveData = TicketReceiveData(
        title = WalletTextRes.pass_transfer_receive_headline,
        description = WalletTextRes.pass_transfer_receive_description,
        actionButton = WalletTextRes.pass_transfer_receive_button,
        cancelButton = WalletTextRes.button_cancel,
    ),
    val isAcceptedP24: Boolean = false,
    val claimProgressState: TicketReceiveClaimProgress = TicketReceiveClaimProgress.Prepare,
    val onDone: Boolean = false,
    val buttonTextEnum: WalletTextRes = WalletTextRes.button_cancel,
    /** The backend's claim as it answered, null before it did. */
    val completeProtoResponse: PassClaim? = null,
    val isInitialSetupDone: Boolean = false,
    val legalLinks: List<String> = emptyList(),
    /** The event's legal terms to opt in to; blank for none, null before the claim is loaded. */
    val eventLegalOptInText: String? = null,
    val shouldCloseDialog: Boolean = false,
    val onPerformLogin: StateEvent = consumed,
) {
    // The top info stays up in every state but Finished.
    val showTopInfo: Boolean get() = claimProgressState != TicketReceiveClaimProgress.Finished

    // Outside RePersonalize this is an empty form, so readers need no null check.
    val personalizationFormState: PersonalizationFormState
        get() = (claimProgressState as? TicketReceiveClaimProgress.RePersonalize)?.personalizationFormState ?: PersonalizationFormState()

    // Hidden while waiting and in errors flagged hideActionButton; an error without the flag still
    // shows the button.
    val isActionButtonVisible: Boolean
        get() = claimProgressState != TicketReceiveClaimProgress.Waiting &&
            (claimProgressState as? TicketReceiveClaimProgress.Error)?.hideActionButton != true

    // Only a finished claim leads on to the event.
    val isShowEventDetailButtonVisible: Boolean get() = claimProgressState == TicketReceiveClaimProgress.Finished

    /** In preparation the claim needs the loaded claim, the event's terms and (but at MOA, which opts in itself) the pass transfer's terms accepted. */
    fun isActionButtonEnabled(isMOA: Boolean): Boolean = when (val progress = claimProgressState) {
        // For example, with isAccepted true and isAcceptedP24 false the button is enabled at MOA
        // but disabled at P24.
        TicketReceiveClaimProgress.Prepare -> isInitialSetupDone && !isEventLegalInfoError && isAccepted && (isMOA || isAcceptedP24)
        // Error and Finished fall through to the else branch and stay enabled.
        TicketReceiveClaimProgress.Waiting -> false
        is TicketReceiveClaimProgress.RePersonalize -> progress.personalizationFormState.isValid
        else -> true
    }
}
