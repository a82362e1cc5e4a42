/*
 * Holds fixed Compose content that draws TicketReceiveScreenContent from hand-built
 * TicketReceiveScreenState values covering the Prepare, RePersonalize, Error and Finished claim
 * progress. Each content lambda builds its state, seven no-op handlers and a fixed en-GB locale on
 * every composition, then passes them to TicketReceiveScreenContent with callbacks set to null.
 * Some of these lambdas are reached through a second lambda that places them as the content of a
 * material3 Surface. Nothing is remembered or shared between lambdas, so every recomposition
 * rebuilds the state from scratch. The state reads LocalAppUIFeatureToggle.current, so it can only
 * be built while composing, not when the object is initialized.
 */
package com.dravirix.moa.walletui.ui.screens.ticketreceive.states

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.wallet.api.error.PassClaimRedeemError
import com.dravirix.moa.wallet.api.error.WalletErrorMessage
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormState
import com.dravirix.moa.walletui.ui.screens.ticketreceive.TicketReceiveDescriptionData
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.PreviewHelper

import java.util.Locale

// Preview content for the ticket receive screen in its different claim states.
internal object ComposableSingletonsTicketReceiveScreen {
    /**
     * Wraps lambdaNeg1860136157 in a Surface, so the screen draws on the Surface's background and
     * content colour. The property is declared above the one it names, which is fine: the
     * reference is read only when this lambda runs, after the whole object has been initialized.
     */
    internal val lambda1104513160: @Composable () -> Unit =
        {
            Surface(
                content = lambdaNeg1860136157
            )
        }

    /**
     * Prepare state with every optional field filled: no error text, event info from
     * PreviewHelper, a sample opt-in text with opt-in enabled, and legal links picked by the isMOA
     * flag of the current feature toggle. The handlers ignore their arguments and return Unit, so
     * taps in this content change nothing. Because callbacks is null, any behaviour
     * TicketReceiveScreenContent draws from that object has nothing to call here. The locale is
     * pinned to en-GB, so any locale-dependent text renders the same on every machine.
     */
    internal val lambdaNeg1860136157: @Composable () -> Unit =
        {
            val previewState: TicketReceiveScreenState = TicketReceiveScreenState(claimProgress = TicketReceiveClaimProgress.Prepare, descriptionData = TicketReceiveDescriptionData(headlineTextRes = WalletTextRes.pass_transfer_receive_headline, descriptionTextRes = WalletTextRes.pass_transfer_receive_description, errorDescriptionTextRes = null, buttonCancelTextRes = WalletTextRes.button_cancel, buttonConfirmTextRes = WalletTextRes.pass_transfer_receive_button), formState = PersonalizationFormState(PreviewHelper.getPreviewPersonalizationParams("Mira Hollis"), PreviewHelper.getPreviewPersonalizationParams("Ruth Calder")), isLegalInfoEnabled = false, claimSuccessful = false, isLoading = false, ticketReceiveEventInfo = PreviewHelper.ticketReceiveEventInfo, eventOptInText = "This is the event opt in text", optInEnabled = true, legalLinks = getPreviewLegalLinks(LocalAppUIFeatureToggle.current.isMOA))
            val onLegalInfoRequested = { p1: Boolean -> Unit }
            val onContentSizeChanged = { Unit }
            val onOptInChanged = { p1: Boolean -> Unit }
            val onClaimStartCancelClick = { p1: TrackingEventKey -> Unit }
            val onClaimStartResetClick = { Unit }
            val onClaimStartConfirmClick = { p1: String -> Unit }
            val onPersonalizationResetClick = { Unit }
            TicketReceiveScreenContent(
                state = previewState,
                callbacks = null,
                onLegalInfoRequested = onLegalInfoRequested,
                onContentSizeChanged = onContentSizeChanged,
                onOptInChanged = onOptInChanged,
                onClaimStartCancelClick = onClaimStartCancelClick,
                onClaimStartResetClick = onClaimStartResetClick,
                onClaimStartConfirmClick = onClaimStartConfirmClick,
                onPersonalizationResetClick = onPersonalizationResetClick,
                locale = Locale("en", "GB")
            )
        }

    /**
     * Builds the same Prepare state and no-op handlers as lambdaNeg1860136157 but passes them
     * positionally. The argument order therefore has to match the parameter order of
     * TicketReceiveScreenContent: state, callbacks, the seven handlers in the order written, then
     * locale. Reordering those parameters would shift values into the wrong slots or fail to
     * compile where the types differ.
     */
    internal val lambda1232227896: @Composable () -> Unit =
        {
            val previewState: TicketReceiveScreenState = TicketReceiveScreenState(claimProgress = TicketReceiveClaimProgress.Prepare, descriptionData = TicketReceiveDescriptionData(headlineTextRes = WalletTextRes.pass_transfer_receive_headline, descriptionTextRes = WalletTextRes.pass_transfer_receive_description, errorDescriptionTextRes = null, buttonCancelTextRes = WalletTextRes.button_cancel, buttonConfirmTextRes = WalletTextRes.pass_transfer_receive_button), formState = PersonalizationFormState(PreviewHelper.getPreviewPersonalizationParams("Mira Hollis"), PreviewHelper.getPreviewPersonalizationParams("Ruth Calder")), isLegalInfoEnabled = false, claimSuccessful = false, isLoading = false, ticketReceiveEventInfo = PreviewHelper.ticketReceiveEventInfo, eventOptInText = "This is the event opt in text", optInEnabled = true, legalLinks = getPreviewLegalLinks(LocalAppUIFeatureToggle.current.isMOA))
            val onLegalInfoRequested = { p1: Boolean -> Unit }
            val onContentSizeChanged = { Unit }
            val onOptInChanged = { p1: Boolean -> Unit }
            val onClaimStartCancelClick = { p1: TrackingEventKey -> Unit }
            val onClaimStartResetClick = { Unit }
            val onClaimStartConfirmClick = { p1: String -> Unit }
            val onPersonalizationResetClick = { Unit }
            TicketReceiveScreenContent(
                previewState,
                null,
                onLegalInfoRequested,
                onContentSizeChanged,
                onOptInChanged,
                onClaimStartCancelClick,
                onClaimStartResetClick,
                onClaimStartConfirmClick,
                onPersonalizationResetClick,
                Locale("en", "GB")
            )
        }

    /**
     * Surface wrapper for lambda1232227896. It is declared after its target, yet the reference is
     * resolved at call time either way, so moving either property does not change behaviour.
     */
    internal val lambdaNeg1461194765: @Composable () -> Unit =
        {
            Surface(
                content = lambda1232227896
            )
        }

    /**
     * Prepare state that leaves out ticketReceiveEventInfo and eventOptInText, so both take
     * whatever defaults TicketReceiveScreenState declares. Comparing it with lambdaNeg1860136157
     * shows how the screen renders without event details while opt-in stays enabled. The state,
     * callbacks and handlers match that lambda, and the locale is named while the rest stay
     * positional.
     */
    internal val lambdaNeg1091528842: @Composable () -> Unit =
        {
            val previewState: TicketReceiveScreenState = TicketReceiveScreenState(claimProgress = TicketReceiveClaimProgress.Prepare, descriptionData = TicketReceiveDescriptionData(headlineTextRes = WalletTextRes.pass_transfer_receive_headline, descriptionTextRes = WalletTextRes.pass_transfer_receive_description, errorDescriptionTextRes = null, buttonCancelTextRes = WalletTextRes.button_cancel, buttonConfirmTextRes = WalletTextRes.pass_transfer_receive_button), formState = PersonalizationFormState(PreviewHelper.getPreviewPersonalizationParams("Mira Hollis"), PreviewHelper.getPreviewPersonalizationParams("Ruth Calder")), isLegalInfoEnabled = false, claimSuccessful = false, isLoading = false, optInEnabled = true, legalLinks = getPreviewLegalLinks(LocalAppUIFeatureToggle.current.isMOA))
            val onLegalInfoRequested = { p1: Boolean -> Unit }
            val onContentSizeChanged = { Unit }
            val onOptInChanged = { p1: Boolean -> Unit }
            val onClaimStartCancelClick = { p1: TrackingEventKey -> Unit }
            val onClaimStartResetClick = { Unit }
            val onClaimStartConfirmClick = { p1: String -> Unit }
            val onPersonalizationResetClick = { Unit }
            TicketReceiveScreenContent(
                previewState,
                null,
                onLegalInfoRequested,
                onContentSizeChanged,
                onOptInChanged,
                onClaimStartCancelClick,
                onClaimStartResetClick,
                onClaimStartConfirmClick,
                onPersonalizationResetClick,
                locale = Locale("en", "GB")
            )
        }

    /**
     * Surface wrapper for lambdaNeg1091528842, the Prepare content without event info or opt-in
     * text.
     */
    internal val lambda2027968475: @Composable () -> Unit =
        {
            Surface(
                content = lambdaNeg1091528842
            )
        }

    /**
     * RePersonalize progress with the same two personalization entries, no error text, event info
     * present and opt-in disabled with a short opt-in text. claimSuccessful and isLoading are both
     * false, so only the claim progress sets this content apart from the Prepare ones.
     */
    internal val lambdaNeg695786667: @Composable () -> Unit =
        {
            val previewState: TicketReceiveScreenState = TicketReceiveScreenState(claimProgress = TicketReceiveClaimProgress.RePersonalize, descriptionData = TicketReceiveDescriptionData(headlineTextRes = WalletTextRes.pass_transfer_receive_headline, descriptionTextRes = WalletTextRes.pass_transfer_receive_description, errorDescriptionTextRes = null, buttonCancelTextRes = WalletTextRes.button_cancel, buttonConfirmTextRes = WalletTextRes.pass_transfer_receive_button), formState = PersonalizationFormState(PreviewHelper.getPreviewPersonalizationParams("Mira Hollis"), PreviewHelper.getPreviewPersonalizationParams("Ruth Calder")), isLegalInfoEnabled = false, claimSuccessful = false, isLoading = false, ticketReceiveEventInfo = PreviewHelper.ticketReceiveEventInfo, eventOptInText = "optIn", optInEnabled = false, legalLinks = getPreviewLegalLinks(LocalAppUIFeatureToggle.current.isMOA))
            val onLegalInfoRequested = { p1: Boolean -> Unit }
            val onContentSizeChanged = { Unit }
            val onOptInChanged = { p1: Boolean -> Unit }
            val onClaimStartCancelClick = { p1: TrackingEventKey -> Unit }
            val onClaimStartResetClick = { Unit }
            val onClaimStartConfirmClick = { p1: String -> Unit }
            val onPersonalizationResetClick = { Unit }
            TicketReceiveScreenContent(
                previewState,
                null,
                onLegalInfoRequested,
                onContentSizeChanged,
                onOptInChanged,
                onClaimStartCancelClick,
                onClaimStartResetClick,
                onClaimStartConfirmClick,
                onPersonalizationResetClick,
                locale = Locale("en", "GB")
            )
        }

    /**
     * Error progress carrying WalletErrorMessage.PASS_REDEEM_INVALID_LINK, while the error
     * description in descriptionData comes from a fresh
     * PassClaimRedeemError.ClaimInvalid().errorMessage. These are two separate inputs, so the
     * screen can draw the error from either the progress value or the description data. Opt-in is
     * off, and the remaining fields match the RePersonalize content.
     */
    internal val lambdaNeg2038969724: @Composable () -> Unit =
        {
            val previewState: TicketReceiveScreenState = TicketReceiveScreenState(claimProgress = TicketReceiveClaimProgress.Error(WalletErrorMessage.PASS_REDEEM_INVALID_LINK), descriptionData = TicketReceiveDescriptionData(headlineTextRes = WalletTextRes.pass_transfer_receive_headline, descriptionTextRes = WalletTextRes.pass_transfer_receive_description, errorDescriptionTextRes = PassClaimRedeemError.ClaimInvalid().errorMessage, buttonCancelTextRes = WalletTextRes.button_cancel, buttonConfirmTextRes = WalletTextRes.pass_transfer_receive_button), formState = PersonalizationFormState(PreviewHelper.getPreviewPersonalizationParams("Mira Hollis"), PreviewHelper.getPreviewPersonalizationParams("Ruth Calder")), isLegalInfoEnabled = false, claimSuccessful = false, isLoading = false, ticketReceiveEventInfo = PreviewHelper.ticketReceiveEventInfo, eventOptInText = "optIn", optInEnabled = false, legalLinks = getPreviewLegalLinks(LocalAppUIFeatureToggle.current.isMOA))
            val onLegalInfoRequested = { p1: Boolean -> Unit }
            val onContentSizeChanged = { Unit }
            val onOptInChanged = { p1: Boolean -> Unit }
            val onClaimStartCancelClick = { p1: TrackingEventKey -> Unit }
            val onClaimStartResetClick = { Unit }
            val onClaimStartConfirmClick = { p1: String -> Unit }
            val onPersonalizationResetClick = { Unit }
            TicketReceiveScreenContent(
                previewState,
                null,
                onLegalInfoRequested,
                onContentSizeChanged,
                onOptInChanged,
                onClaimStartCancelClick,
                onClaimStartResetClick,
                onClaimStartConfirmClick,
                onPersonalizationResetClick,
                locale = Locale("en", "GB")
            )
        }

    /**
     * RePersonalize progress paired with claimSuccessful set to true and the ClaimInvalid error
     * description filled in. This shows how the screen resolves these flags when they are combined
     * on one state. Event info is present and opt-in is disabled.
     */
    internal val lambdaNeg997796253: @Composable () -> Unit =
        {
            val previewState: TicketReceiveScreenState = TicketReceiveScreenState(claimProgress = TicketReceiveClaimProgress.RePersonalize, descriptionData = TicketReceiveDescriptionData(headlineTextRes = WalletTextRes.pass_transfer_receive_headline, descriptionTextRes = WalletTextRes.pass_transfer_receive_description, errorDescriptionTextRes = PassClaimRedeemError.ClaimInvalid().errorMessage, buttonCancelTextRes = WalletTextRes.button_cancel, buttonConfirmTextRes = WalletTextRes.pass_transfer_receive_button), formState = PersonalizationFormState(PreviewHelper.getPreviewPersonalizationParams("Mira Hollis"), PreviewHelper.getPreviewPersonalizationParams("Ruth Calder")), isLegalInfoEnabled = false, claimSuccessful = true, isLoading = false, ticketReceiveEventInfo = PreviewHelper.ticketReceiveEventInfo, eventOptInText = "optin", optInEnabled = false, legalLinks = getPreviewLegalLinks(LocalAppUIFeatureToggle.current.isMOA))
            val onLegalInfoRequested = { p1: Boolean -> Unit }
            val onContentSizeChanged = { Unit }
            val onOptInChanged = { p1: Boolean -> Unit }
            val onClaimStartCancelClick = { p1: TrackingEventKey -> Unit }
            val onClaimStartResetClick = { Unit }
            val onClaimStartConfirmClick = { p1: String -> Unit }
            val onPersonalizationResetClick = { Unit }
            TicketReceiveScreenContent(
                previewState,
                null,
                onLegalInfoRequested,
                onContentSizeChanged,
                onOptInChanged,
                onClaimStartCancelClick,
                onClaimStartResetClick,
                onClaimStartConfirmClick,
                onPersonalizationResetClick,
                locale = Locale("en", "GB")
            )
        }

    /**
     * Finished progress with claimSuccessful set to true and no error description.
     * ticketReceiveEventInfo is left out, so it takes the TicketReceiveScreenState default. The
     * opt-in text is given but opt-in is disabled.
     */
    internal val lambda2022126226: @Composable () -> Unit =
        {
            val previewState: TicketReceiveScreenState = TicketReceiveScreenState(claimProgress = TicketReceiveClaimProgress.Finished, descriptionData = TicketReceiveDescriptionData(headlineTextRes = WalletTextRes.pass_transfer_receive_headline, descriptionTextRes = WalletTextRes.pass_transfer_receive_description, errorDescriptionTextRes = null, buttonCancelTextRes = WalletTextRes.button_cancel, buttonConfirmTextRes = WalletTextRes.pass_transfer_receive_button), formState = PersonalizationFormState(PreviewHelper.getPreviewPersonalizationParams("Mira Hollis"), PreviewHelper.getPreviewPersonalizationParams("Ruth Calder")), isLegalInfoEnabled = false, claimSuccessful = true, isLoading = false, eventOptInText = "optIn", optInEnabled = false, legalLinks = getPreviewLegalLinks(LocalAppUIFeatureToggle.current.isMOA))
            val onLegalInfoRequested = { p1: Boolean -> Unit }
            val onContentSizeChanged = { Unit }
            val onOptInChanged = { p1: Boolean -> Unit }
            val onClaimStartCancelClick = { p1: TrackingEventKey -> Unit }
            val onClaimStartResetClick = { Unit }
            val onClaimStartConfirmClick = { p1: String -> Unit }
            val onPersonalizationResetClick = { Unit }
            TicketReceiveScreenContent(
                previewState,
                null,
                onLegalInfoRequested,
                onContentSizeChanged,
                onOptInChanged,
                onClaimStartCancelClick,
                onClaimStartResetClick,
                onClaimStartConfirmClick,
                onPersonalizationResetClick,
                locale = Locale("en", "GB")
            )
        }

    /**
     * Surface wrapper for lambda2022126226, the Finished content. It completes the set of
     * Surface-wrapped lambdas, alongside the Prepare ones.
     */
    internal val lambdaNeg563025459: @Composable () -> Unit =
        {
            Surface(
                content = lambda2022126226
            )
        }
}
