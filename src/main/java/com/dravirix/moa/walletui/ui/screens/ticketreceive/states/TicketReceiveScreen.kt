/*
 * Drives the screen for receiving a transferred ticket. TicketReceiveScreen connects a
 * TicketReceiveScreenViewModel and the activity-wide WalletAppViewModel to the stateless
 * TicketReceiveScreenContent, which draws everything from one TicketReceiveScreenState. The view
 * model is initialized once on entry and its state flow is collected with lifecycle awareness.
 * User input flows back through callbacks such as setIsAccepted, setIsAcceptedP24 and
 * onActionExecutionRequest. claimProgressState picks what the middle of the screen shows
 * (progress, personalization form, error or success), and the legal opt-in switches appear only in
 * Prepare. Back press, the close buttons and a view-model-raised shouldCloseDialog each pop the
 * back stack and call setStartupAfterTicketReceive(true); the previews build fixed states for each
 * case.
 */
package com.dravirix.moa.walletui.ui.screens.ticketreceive.states

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Ease
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.walletui.ui.common.viewmodel.koinActivityViewModel
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.common.BackPressHandler
import com.dravirix.moa.walletui.ui.common.analytics.TrackScreen
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.buttons.secondary.WalletSecondaryButton
import com.dravirix.moa.walletui.ui.common.errorhandling.ErrorBox
import com.dravirix.moa.walletui.ui.common.html.WalletHtmlTextView
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.scrollbars.drawVerticalScrollbar
import com.dravirix.moa.walletui.ui.common.sideeffects.ScopedLaunchedEffect
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptToEdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.subviews.ProgressBox
import com.dravirix.moa.walletui.ui.screens.subviews.SuccessView
import com.dravirix.moa.walletui.ui.screens.subviews.SettingSwitchItem
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.CellString
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.DataFieldValue
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.GeneralPersonalizationFormView
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormField
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormState
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TopActionBar
import com.dravirix.moa.walletui.ui.screens.ticketreceive.TicketReceiveNavArgs
import com.dravirix.moa.walletui.ui.screens.ticketreceive.TicketReceiveScreenViewModel
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.EventDateInfo
import com.dravirix.moa.walletui.ui.screens.ticketreceive.views.TransferTicketDummyView
import com.dravirix.moa.walletui.ui.screens.ticketreceive.views.TransferTicketView
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.TimeUtils
import com.dravirix.moa.walletui.ui.utils.applyStatusBarsPaddingIfNeeded
import com.dravirix.moa.walletui.ui.utils.noRippleClickable
import com.dravirix.moa.walletui.wallet.AppStartSequenceStep
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.EventEffect
import java.util.Locale
import kotlinx.coroutines.delay
import kotlin.time.Clock
import org.koin.compose.viewmodel.koinViewModel

/**
 * Log tag for the recomposition trace of shouldCloseDialog below.
 */
private const val TAG = "TicketReceiveScreen"

/**
 * Stateful entry point: it owns navigation and the wallet-wide startup bookkeeping and passes
 * plain callbacks to the stateless content, so the content can be previewed without view models.
 * The ticket view model is scoped by Koin to this destination, and the wallet view model is shared
 * at activity level.
 */
@Composable
fun TicketReceiveScreen(
    navigator: DestinationsNavigator,
    navArgs: TicketReceiveNavArgs,
    ticketReceiveViewModel: TicketReceiveScreenViewModel = koinViewModel(),
    walletAppViewModel: WalletAppViewModel = koinActivityViewModel()
) {

    // Read once per composition; it changes the dialog style call, the action button request flag
    // and, further down, whether P24 is opted in automatically.
    val isMOA = LocalAppUIFeatureToggle.current.isMOA
    // set once the screen was closed by the user
    var state by remember { mutableStateOf(false) }
    // adapt the dialog style on edge-to-edge devices
    val deviceInfo = LocalAppDisplayInformation.current
    // Only edge-to-edge devices adapt the dialog style. MOA builds rely on the default argument of
    // AdaptToEdgeToEdgeDialogStyle, while other builds pass null explicitly.
    if (deviceInfo.deviceDependentDialogStyle == DeviceDependentDialogStyle.EDGE_TO_EDGE) {
        if (isMOA) {
            AdaptToEdgeToEdgeDialogStyle()
        } else {
            AdaptToEdgeToEdgeDialogStyle(null)
        }
    }
    // System back follows the same three steps as the close button. state is set before popping so
    // that a later shouldCloseDialog = true, arriving while this composable is still composed,
    // cannot pop a second time.
    BackPressHandler {
        state = true
        navigator.popBackStack()
        walletAppViewModel.setStartupAfterTicketReceive(true)
    }
    // Keyed on Unit, so it runs once per entry into composition, not on every recomposition.
    // initialize() is called before the startup step is reported as TICKET_RECEIVE.
    LaunchedEffect(Unit) {
        ticketReceiveViewModel.initialize()
        walletAppViewModel.setStartupStep(AppStartSequenceStep.TICKET_RECEIVE)
    }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates sent while the app is in the background are picked up on return. Each new state
    // value recomposes everything below.
    val uiState by ticketReceiveViewModel.uiState.collectAsStateWithLifecycle()
    val shouldCloseDialog = uiState.shouldCloseDialog
    // Runs on every recomposition, so it logs repeatedly and not just when the flag changes.
    Log.d(TAG, "shouldCloseDialog: $shouldCloseDialog")
    // Popping here runs in an effect keyed on shouldCloseDialog, so it runs once when the flag
    // turns true; the !state guard skips it after a user close.
    LaunchedEffect(shouldCloseDialog) {
        // On first composition shouldCloseDialog is normally false, so this run does nothing.
        // Because the key is the Boolean itself, a flag that goes false and then true again runs
        // the pop once more.
        if (shouldCloseDialog && !state) {
            navigator.popBackStack()
            walletAppViewModel.setStartupAfterTicketReceive(true)
        }
    }
    // One-shot event: when the view model triggers onPerformLogin, the effect calls doLogin on the
    // wallet view model and then onPerformLoginConsumed, so the view model can clear the event and
    // a recomposition will not log in again.
    EventEffect(uiState.onPerformLogin, onConsumed = ticketReceiveViewModel::onPerformLoginConsumed) {
        walletAppViewModel.doLogin()
    }

    // The id used by the event-details button comes from the navigation arguments, not from
    // uiState.tdlEventId; when it is null the details button is never shown.
    val tdlEventId = navArgs.redeemItem.tdlEventId
    // Adapts view model calls to the content callbacks. The action button passes
    // finishedReceiveTicket = !isMOA, so only non-MOA builds flag completion on that call. The
    // details callback marks the claim as done and then navigates without popping this screen.
    TicketReceiveScreenContent(
        uiState,
        tdlEventId,
        onOptInChanged = {
            ticketReceiveViewModel.setIsAccepted(it)
        },
        onCloseButtonClicked = {
            state = true
            navigator.popBackStack()
            walletAppViewModel.setStartupAfterTicketReceive(true)
        },
        onP24OptInChanged = {
            ticketReceiveViewModel.setIsAcceptedP24(it)
        },
        onTrackEvent = {
            ticketReceiveViewModel.logEvent(it)
        },
        onActionButtonClicked = {
            ticketReceiveViewModel.onActionExecutionRequest(finishedReceiveTicket = !isMOA)
        },
        onShowEventDetailsClicked = {
            // claim done
            walletAppViewModel.setStartupAfterTicketReceive(true)
            // show details
            ticketReceiveViewModel.navigateToDetailScreen(tdlEventId = it)
        },
        onNoBrowserAvailable = {
            ticketReceiveViewModel.onNoBrowserAvailable()
        },
        appLocale = uiState.appLocale
    )
}

/**
 * Stateless layout driven only by uiState and callbacks. It uses a Scaffold with an optional top
 * bar and a bottom button bar; its body holds a weighted scrollable column for headline, ticket
 * info, progress content and event opt-in, plus a fixed column below it for the P24 legal switch.
 */
@Composable
internal fun TicketReceiveScreenContent(
    uiState: TicketReceiveScreenState,
    tdlEventId: String?,
    onOptInChanged: (isChecked: Boolean) -> Unit,
    onCloseButtonClicked: () -> Unit,
    onP24OptInChanged: (isChecked: Boolean) -> Unit,
    onTrackEvent: (event: TrackingEventKey) -> Unit,
    onActionButtonClicked: () -> Unit,
    onShowEventDetailsClicked: (tdlEventId: String) -> Unit,
    onNoBrowserAvailable: () -> Unit,
    appLocale: Locale,
) {
    // The re-personalization step gets its own headline; every other state uses the standard one.
    // The same string feeds both the top bar and the in-content headline.
    val headline = rememberLocalizedTextRes(
        if (uiState.claimProgressState is TicketReceiveClaimProgress.RePersonalize) {
            WalletTextRes.pass_transfer_receive_headline_reperso
        } else {
            WalletTextRes.pass_transfer_receive_headline
        }
    )
    // Insets are handled here: status bar padding is applied only when
    // applyStatusBarsPaddingIfNeeded decides to, and navigation bar padding always. The content
    // then applies the Scaffold's contentPadding so it stays clear of the top and bottom bars.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColorScheme.current.background)
            .applyStatusBarsPaddingIfNeeded()
            .navigationBarsPadding(),
        topBar = {
            if (!LocalAppUIFeatureToggle.current.isMOA) {
                // Only non-MOA builds get a top bar with a close action. In MOA the screen is left
                // through the bottom close button or system back.
                TopActionBar(
                    headline,
                    onCloseClick = { onCloseButtonClicked() }
                )
            }
        },
        bottomBar = {
            TicketReceiveBottomBar(uiState, tdlEventId, onCloseButtonClicked, onTrackEvent, onActionButtonClicked, onShowEventDetailsClicked)
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
        ) {
            // scrollable area
            val scrollState = rememberScrollState()
            // weight(1f) lets this column take all height not used by the fixed legal column
            // below, so the P24 switch stays visible while long content scrolls. The scrollbar
            // modifier sits before verticalScroll, so it draws on the fixed viewport instead of
            // scrolling with the content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .drawVerticalScrollbar(scrollState, false, true, LocalAppColorScheme.current.scrollBarColor)
                    .verticalScroll(scrollState)
                    .weight(1f)
            ) {
                // Captured outside the click lambda because composition locals can only be read
                // during composition.
                val focusManager = LocalFocusManager.current
                // A tap anywhere on the content clears focus with force = true, which for example
                // removes focus from a personalization text field.
                Column(
                    modifier = Modifier
                        .noRippleClickable {
                            // force = true clears focus even when the focused field would
                            // otherwise refuse to give it up.
                            focusManager.clearFocus(true)
                        }
                ) {
                    // Hidden once Finished, because the Finished branch below shows its own large
                    // headline under the success view.
                    if (uiState.claimProgressState != TicketReceiveClaimProgress.Finished) {
                        TicketReceiveHeadline(
                            headline,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = LocalAppSizes.current.default * 4)
                                .padding(horizontal = LocalAppSizes.current.large)
                        )
                    }
                    Column(
                        modifier = Modifier.padding(LocalAppSizes.current.large)
                    ) {
                        // Both directions fade over 300 ms with Ease, so the event card fades
                        // instead of jumping when showTopInfo changes.
                        AnimatedVisibility(
                            visible = uiState.showTopInfo,
                            enter = fadeIn(tween(durationMillis = 300, easing = Ease)),
                            exit = fadeOut(tween(durationMillis = 300, easing = Ease))
                        ) {
                            // Description, ticket heading and event card appear and disappear as
                            // one group.
                            Column {
                                // Each WalletText leaves 12 dp before the next item.
                                WalletText(
                                    rememberLocalizedTextRes(WalletTextRes.pass_transfer_receive_description),
                                    modifier = Modifier.padding(bottom = 12.dp),
                                    style = LocalAppTypography.current.bodyMedium
                                )
                                WalletText(
                                    rememberLocalizedTextRes(WalletTextRes.pass_transfer_receive_ticket_headline),
                                    modifier = Modifier.padding(bottom = 12.dp),
                                    style = LocalAppTypography.current.bodyMediumBold
                                )

                                // A null eventInfo, for example while event data is still loading,
                                // shows a placeholder card of the same role instead of empty
                                // space.
                                uiState.eventInfo.let { eventInfo ->
                                    if (eventInfo == null) {
                                        TransferTicketDummyView(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                        )
                                    } else {
                                        // Without date info the card gets a null date instead of a
                                        // formatted string.
                                        val eventDateInfo= eventInfo.eventDateInfo
                                        // The date is formatted with the event's own time zone and
                                        // the app locale, not the device locale. showEventTime
                                        // decides whether the time of day is shown.
                                        TransferTicketView(
                                            eventImageUrl = eventInfo.eventImageUrl,
                                            eventName = eventInfo.eventName,
                                            eventDate = eventDateInfo?.let {
                                                // Called on every recomposition that reaches this
                                                // branch; the result is not remembered.
                                                TimeUtils.formatLocalDateTime(
                                                    date = it.eventStartDate,
                                                    toTimeZone = it.usedTimeZone,
                                                    appLocale = appLocale,
                                                    showEventTime = it.showEventTime,
                                                )
                                            },
                                            eventVenueInfo = eventInfo.eventVenueInfo,
                                        )
                                    }
                                }
                            }
                        }

                        // Copied into a local so the when below works on the animated target and
                        // not on whatever uiState holds during the transition.
                        val claimProgressState = uiState.claimProgressState
                        // Each change to a target that is not equal to the old one animates
                        // between the old and new content. During the transition both branches are
                        // composed, which is why the branches read animTargetState.
                        AnimatedContent(targetState = claimProgressState, label = "claimProgressStateAnimation") { animTargetState ->
                            when (animTargetState) {
                                // Waiting shows only a centered progress indicator, pushed down by
                                // twice the default spacing.
                                TicketReceiveClaimProgress.Waiting -> {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = LocalAppSizes.current.default * 2),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {
                                        // ProgressBox is centered by the column's
                                        // CenterHorizontally alignment.
                                        ProgressBox()
                                    }
                                }

                                is TicketReceiveClaimProgress.RePersonalize -> {
                                    // The form model comes from the screen state, so edits in the
                                    // form are held there and survive recomposition of this
                                    // branch.
                                    Column {
                                        // info
                                        WalletText(
                                            rememberLocalizedTextRes(WalletTextRes.pass_transfer_receive_personalization_info),
                                            modifier = Modifier.padding(bottom = 12.dp),
                                            style = LocalAppTypography.current.bodyMedium
                                        )
                                        // form
                                        GeneralPersonalizationFormView(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(top = LocalAppSizes.current.default),
                                            model = uiState.personalizationFormState,
                                        )
                                    }
                                }

                                is TicketReceiveClaimProgress.Error -> {
                                    // The error text resource comes from the Error state itself,
                                    // so each Error can carry its own message.
                                    val errorTxtRes = animTargetState.errorTextRes
                                    // The huge spacer keeps the error box clear of the event card
                                    // above.
                                    Column {
                                        // Fixed gap from the theme sizes, not from content height.
                                        Spacer(Modifier.height(LocalAppSizes.current.huge))
                                        // asTranslatable turns the resource into the text type
                                        // that ErrorBox expects.
                                        ErrorBox(
                                            errorMsg = errorTxtRes.asTranslatable(),
                                            modifier = Modifier.fillMaxWidth()
                                        )
                                    }
                                }

                                // Prepare and any other state fall through to the empty else
                                // branch, because Prepare content is drawn in the opt-in section
                                // below.
                                TicketReceiveClaimProgress.Finished -> {
                                    // Success view, large headline and success description are
                                    // stacked in that order.
                                    Column {
                                        // Sends the confirmation screen event each time the
                                        // Finished branch enters composition.
                                        TrackScreen(screen = TrackingScreenKey.FORWARD_TICKET_CONFIRMATION)
                                        // Shown above the headline that replaces the hidden top
                                        // headline in this state.
                                        SuccessView()
                                        // message
                                        WalletText(
                                            rememberLocalizedTextRes(WalletTextRes.pass_transfer_receive_headline),
                                            modifier = Modifier.padding(
                                                top = LocalAppSizes.current.default,
                                                bottom = LocalAppSizes.current.default
                                            ),
                                            style = LocalAppTypography.current.h1
                                        )
                                        // Success description with bottom spacing to keep it off
                                        // the opt-in area.
                                        WalletText(
                                            rememberLocalizedTextRes(WalletTextRes.pass_transfer_receive_success_description),
                                            modifier = Modifier.padding(
                                                bottom = LocalAppSizes.current.default
                                            ),
                                            style = LocalAppTypography.current.bodyMedium
                                        )
                                    }
                                }

                                else -> {}
                            }
                        }

                        // event legal terms opt-in
                        if (uiState.claimProgressState == TicketReceiveClaimProgress.Prepare
                            && uiState.eventLegalOptInText != null
                            && uiState.eventLegalOptInText.isNotBlank()
                        ) {
                            // Drawn only in Prepare when the event legal text is non-null and not
                            // blank. The null check lets the text be passed as a String to
                            // WalletHtmlTextView. Otherwise the else branch runs and opts in only
                            // when the text is non-null but blank, after 100 ms. A null text never
                            // opts in, so isAccepted stays as it was. A blank text opts in even
                            // outside Prepare.
                            HorizontalDivider(
                                modifier = Modifier.padding(top = LocalAppSizes.current.default),
                                thickness = DividerDefaults.Thickness,
                                color = LocalAppColorScheme.current.cardOutline
                            )
                            // Bound to isAccepted; each toggle goes to setIsAccepted through
                            // onOptInChanged. headline is set and body is null, the reverse of the
                            // P24 switch below.
                            SettingSwitchItem(
                                modifier = Modifier
                                    .padding(top = LocalAppSizes.current.default),
                                checked = uiState.isAccepted,
                                onCheckedChange = { checked -> onOptInChanged(checked) },
                                headline = rememberLocalizedTextRes(WalletTextRes.pass_transfer_receive_consent),
                                body = null,
                                accessibilityLabel = rememberLocalizedTextRes(WalletTextRes.a11y_claim_accept_conditions),
                                accessibilityLabelUnchecked = rememberLocalizedTextRes(WalletTextRes.a11y_claim_reject_conditions),
                                accessibilityStateContentLabel = rememberLocalizedTextRes(
                                    WalletTextRes.a11y_claim_legal_conditions_state_rejected),
                                accessibilityStateContentLabelUnchecked = rememberLocalizedTextRes(
                                    WalletTextRes.a11y_claim_legal_conditions_state_accepted),
                                onNoBrowserAvailable = onNoBrowserAvailable,
                            )
                            // Closing divider around the event consent switch.
                            HorizontalDivider(
                                modifier = Modifier.padding(top = LocalAppSizes.current.default),
                                thickness = DividerDefaults.Thickness,
                                color = LocalAppColorScheme.current.cardOutline
                            )
                            // The event's own legal text is rendered as HTML under the switch.
                            WalletHtmlTextView(
                                modifier = Modifier
                                    .padding(top = LocalAppSizes.current.default),
                                html = uiState.eventLegalOptInText,
                            )
                        } else {
                            // opt in automatically when the event legal opt-in text is blank
                            ScopedLaunchedEffect(
                                condition = uiState.eventLegalOptInText != null && uiState.eventLegalOptInText.isBlank(),
                                block = {
                                    delay(100)
                                    onOptInChanged(true)
                                },
                            )
                        }
                        // Bottom spacing so the last scrolled item does not touch the fixed legal
                        // column.
                        Spacer(Modifier.height(LocalAppSizes.current.default))
                    }
                }
            }

            // Sits outside the scrolling column, so the divider and P24 switch are always visible
            // above the bottom bar.
            Column(
                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // legal terms
                HorizontalDivider(
                    modifier = Modifier.padding(
                        top = LocalAppSizes.current.default,
                        bottom = LocalAppSizes.current.default
                    ),
                    thickness = DividerDefaults.Thickness,
                    color = LocalAppColorScheme.current.cardOutline
                )
                // The P24 switch exists only in Prepare; in other states this column holds just
                // the divider.
                if (uiState.claimProgressState == TicketReceiveClaimProgress.Prepare) {
                    // processing opt-in (P24)
                    // do opt-in at MOA
                    if (LocalAppUIFeatureToggle.current.isMOA) {
                        // In MOA the P24 consent is set to true automatically once each time the
                        // Prepare branch enters composition. The switch is still shown but is not
                        // marked required.
                        LaunchedEffect(Unit) {
                            // Goes to setIsAcceptedP24 in the view model.
                            onP24OptInChanged(true)
                        }
                    }
                    // show pass transfer switch
                    val legalText = rememberLocalizedTextRes(
                        WalletTextRes.pass_transfer_receive_legal_text,
                        uiState.legalLinks,
                        true
                    )
                    // The body text is built from the legal text resource and uiState.legalLinks.
                    // checked follows isAcceptedP24, and required is set only for non-MOA builds.
                    SettingSwitchItem(
                        modifier = Modifier
                            .padding(LocalAppSizes.current.default),
                        checked = uiState.isAcceptedP24,
                        onCheckedChange = { checked -> onP24OptInChanged(checked) },
                        headline = null,
                        body = legalText,
                        required = !LocalAppUIFeatureToggle.current.isMOA,
                        accessibilityLabel = rememberLocalizedTextRes(WalletTextRes.a11y_claim_accept_conditions),
                        accessibilityLabelUnchecked = rememberLocalizedTextRes(WalletTextRes.a11y_claim_reject_conditions),
                        accessibilityStateContentLabel = rememberLocalizedTextRes(
                            WalletTextRes.a11y_claim_legal_conditions_state_rejected),
                        accessibilityStateContentLabelUnchecked = rememberLocalizedTextRes(
                            WalletTextRes.a11y_claim_legal_conditions_state_accepted),
                        onNoBrowserAvailable = onNoBrowserAvailable,
                    )
                }
            }
        }
    }
}

/**
 * Buttons pinned below the content: an optional primary action, an optional events button and an
 * always-present close button.
 */
@Composable
private fun TicketReceiveBottomBar(
    uiState: TicketReceiveScreenState,
    tdlEventId: String?,
    onCloseButtonClicked: () -> Unit,
    onTrackEvent: (event: TrackingEventKey) -> Unit,
    onActionButtonClicked: () -> Unit,
    onShowEventDetailsClicked: (tdlEventId: String) -> Unit
) {
    // bottom buttons
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // action button
        val descData = uiState.descriptionData
        // With no action button in descriptionData, neither the action nor the events button is
        // drawn, leaving only the close button; the Error 2 preview shows this case.
        descData.actionButton?.let { actionBtn ->
            val actionBtnRes = if (uiState.claimProgressState == TicketReceiveClaimProgress.Finished) {
                // After a finished claim the action button is labelled OK, whatever label
                // descriptionData gives.
                WalletTextRes.button_ok
            } else actionBtn
            // Enablement is computed by the state, which also gets the MOA flag.
            val enabled = uiState.isActionButtonEnabled(LocalAppUIFeatureToggle.current.isMOA)
            // Visibility and enablement are separate state flags; an invisible button still has
            // its label resolved above.
            if (uiState.isActionButtonVisible) {
                WalletPrimaryButton(
                    text = rememberLocalizedTextRes(actionBtnRes),
                    onClick = onActionButtonClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppSizes.current.default),
                    isEnabled = enabled,
                )
            }
            // to events list
            tdlEventId?.let { eventId ->
                if (uiState.isShowEventDetailButtonVisible) {
                    // Needs both a non-null event id and the visibility flag; the id captured here
                    // is the one passed to the details callback.
                    WalletPrimaryButton(
                        text = rememberLocalizedTextRes(WalletTextRes.pass_transfer_receive_to_events),
                        onClick = { onShowEventDetailsClicked(eventId) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = LocalAppSizes.current.default),
                    )
                }
            }
        }

        // close button
        Box(
            modifier = Modifier.padding(horizontal = LocalAppSizes.current.default)
        ) {
            // The label comes from buttonTextEnum in the state. Every tap records
            // CLAIM_TICKET_CANCELED before closing, in any progress state.
            WalletSecondaryButton(
                text = rememberLocalizedTextRes(uiState.buttonTextEnum),
                onClick = {
                    onTrackEvent(TrackingEventKey.CLAIM_TICKET_CANCELED)
                    onCloseButtonClicked()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppSizes.current.default),
            )
        }
        // Bottom margin below the close button.
        Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
    }
}

/**
 * Large title style shared by the in-content headline.
 */
@Composable
private fun TicketReceiveHeadline(headline: String, modifier: Modifier = Modifier) {
    WalletText(
        text = headline,
        modifier = modifier,
        style = LocalAppTypography.current.h1
    )
}

/**
 * Builds legal link lists for previews: one entry for MOA and two for other builds, matching the
 * number of links each legal text is expected to format.
 */
internal fun getPreviewLegalLinks(isMOA: Boolean): List<String> {
    return if (isMOA) {
        // single legal
        listOf("https://myLegalLink.com")
    } else {
        // two legals
        listOf("https://myLegalLink.com", "https://myLegalLink.com")
    }
}

/**
 * Non-MOA Prepare state with both consents off and two legal links; the top bar and the required
 * P24 switch are shown.
 */
@Preview(
    name = "Default Preview",
    showBackground = true
)
/**
 * The event start is Clock.System.now(), so the rendered date changes with each preview render.
 */
@Composable
fun TicketReceivePreparePreview() {
    // Default theme, without the MOA flag.
    DynamicWalletAppTheme {
        // The same content entry point as the real screen, with no-op callbacks.
        TicketReceiveScreenContent(
            uiState = TicketReceiveScreenState(
                claimData = ClaimData(),
                appLocale = Locale.getDefault(),
                tdlEventId = null,
                isAccepted = false,
                eventName = "Event Name",
                eventInfo = TicketReceiveEventInfo(
                    eventImageUrl = null,
                    eventName = "Event Name",
                    eventDateInfo = EventDateInfo(
                        eventStartDate = Clock.System.now(),
                        usedTimeZone = timeZoneBerlin,
                        showEventTime = true,
                    ),
                    eventVenueInfo = EventVenueInfo(
                        venueName = "Venue Name",
                        venueLocation = "Venue Location"
                    ),
                ),
                descriptionData = TicketReceiveData(
                    title = WalletTextRes.pass_transfer_receive_headline,
                    description = WalletTextRes.pass_transfer_receive_description,
                    actionButton = WalletTextRes.button_proceed,
                    cancelButton = WalletTextRes.button_cancel,
                ),
                isAcceptedP24 = false,
                claimProgressState = TicketReceiveClaimProgress.Prepare,
                onDone = true,
                buttonTextEnum = WalletTextRes.button_ok,
                completeProtoResponse = null,
                isInitialSetupDone = true,
                legalLinks = getPreviewLegalLinks(false),
            ),
            tdlEventId = null,
            onOptInChanged = {},
            onCloseButtonClicked = {},
            onP24OptInChanged = {},
            onTrackEvent = {},
            onActionButtonClicked = {},
            onShowEventDetailsClicked = {},
            onNoBrowserAvailable = {},
            appLocale = Locale.getDefault(),
        )
    }
}

/**
 * MOA Prepare state with one legal link, built under a theme created with isMOA = true.
 */
@Preview(
    name = "MOA Preview",
    showBackground = true
)
/**
 * Its state matches the default preview except for the link count.
 */
@Composable
fun TicketReceivePrepare_MOA_Preview() {
    // The MOA flag is given to the theme here; the UI reads isMOA from LocalAppUIFeatureToggle.
    DynamicWalletAppTheme(isMOA = true) {
        // No-op callbacks, so the MOA auto opt-in effect changes nothing in the preview.
        TicketReceiveScreenContent(
            uiState = TicketReceiveScreenState(
                claimData = ClaimData(),
                appLocale = Locale.getDefault(),
                tdlEventId = null,
                isAccepted = false,
                eventName = "Event Name",
                eventInfo = TicketReceiveEventInfo(
                    eventImageUrl = null,
                    eventName = "Event Name",
                    eventDateInfo = EventDateInfo(
                        eventStartDate = Clock.System.now(),
                        usedTimeZone = timeZoneBerlin,
                        showEventTime = true,
                    ),
                    eventVenueInfo = EventVenueInfo(
                        venueName = "Venue Name",
                        venueLocation = "Venue Location"
                    ),
                ),
                descriptionData = TicketReceiveData(
                    title = WalletTextRes.pass_transfer_receive_headline,
                    description = WalletTextRes.pass_transfer_receive_description,
                    actionButton = WalletTextRes.button_proceed,
                    cancelButton = WalletTextRes.button_cancel,
                ),
                isAcceptedP24 = false,
                claimProgressState = TicketReceiveClaimProgress.Prepare,
                onDone = true,
                buttonTextEnum = WalletTextRes.button_ok,
                completeProtoResponse = null,
                isInitialSetupDone = true,
                legalLinks = getPreviewLegalLinks(true),
            ),
            tdlEventId = null,
            onOptInChanged = {},
            onCloseButtonClicked = {},
            onP24OptInChanged = {},
            onTrackEvent = {},
            onActionButtonClicked = {},
            onShowEventDetailsClicked = {},
            onNoBrowserAvailable = {},
            appLocale = Locale.getDefault(),
        )
    }
}

/**
 * Error state with hideActionButton = true and onDone = false, showing the error box after the
 * event card.
 */
@Preview(
    name = "ECS Error Preview",
    showBackground = true
)
/**
 * Uses the network error body text as the error message.
 */
@Composable
fun TicketReceivePrepareECSErrorPreview() {
    // Default non-MOA theme.
    DynamicWalletAppTheme {
        // Prepare-only sections are hidden because the state is Error.
        TicketReceiveScreenContent(
            uiState = TicketReceiveScreenState(
                claimData = ClaimData(),
                appLocale = Locale.getDefault(),
                tdlEventId = null,
                isAccepted = false,
                eventName = "Event Name",
                eventInfo = TicketReceiveEventInfo(
                    eventImageUrl = null,
                    eventName = "Event Name",
                    eventDateInfo = EventDateInfo(
                        eventStartDate = Clock.System.now(),
                        usedTimeZone = timeZoneBerlin,
                        showEventTime = true,
                    ),
                    eventVenueInfo = EventVenueInfo(
                        venueName = "Venue Name",
                        venueLocation = "Venue Location"
                    ),
                ),
                descriptionData = TicketReceiveData(
                    title = WalletTextRes.pass_transfer_receive_headline,
                    description = WalletTextRes.pass_transfer_receive_description,
                    actionButton = WalletTextRes.button_proceed,
                    cancelButton = WalletTextRes.button_cancel,
                ),
                isAcceptedP24 = false,
                claimProgressState = TicketReceiveClaimProgress.Error(errorTextRes = WalletTextRes.error_network_request_body, hideActionButton = true),
                onDone = false,
                buttonTextEnum = WalletTextRes.button_ok,
                completeProtoResponse = null,
                isInitialSetupDone = true,
                legalLinks = getPreviewLegalLinks(false),
            ),
            tdlEventId = null,
            onOptInChanged = {},
            onCloseButtonClicked = {},
            onP24OptInChanged = {},
            onTrackEvent = {},
            onActionButtonClicked = {},
            onShowEventDetailsClicked = {},
            onNoBrowserAvailable = {},
            appLocale = Locale.getDefault(),
        )
    }
}

/**
 * Re-personalization state; the headline switches to the reperso text and the form is shown below
 * the info text.
 */
@Preview(
    name = "Personalize Preview",
    showBackground = true
)
/**
 * Builds a preview form with one editable field that has a value and one read-only field with an
 * empty value.
 */
@Composable
fun TicketReceivePersonalizePreview() {
    // updateFormFields is applied to the preview form state before it is placed in the screen
    // state.
    val personalizationFormState = PersonalizationFormState.initialisedPreviewState().apply { updateFormFields(
        listOf(
            PersonalizationFormField(
                key = "a",
                labelRes = WalletTextRes.data_label_seat,
                placeholderTextRes = WalletTextRes.data_fullname_placeholder,
                regex = null,
                regexErrorTextRes = WalletTextRes.data_fullname_specialchar_error,
                maxLength = null,
                isEditable = true,
                defaultValue = CellString("Seat A"),
                value = DataFieldValue.fromString("0815")
            ),
            PersonalizationFormField(
                key = "b",
                labelRes = WalletTextRes.data_label_seat,
                placeholderTextRes = WalletTextRes.data_fullname_placeholder,
                regex = null,
                regexErrorTextRes = WalletTextRes.data_fullname_specialchar_error,
                maxLength = null,
                isEditable = false,
                defaultValue = CellString("Seat B"),
                value = DataFieldValue.fromString("")
            )
        )
    ) }
    // Default non-MOA theme.
    DynamicWalletAppTheme {
        // The form passed here in RePersonalize also appears as the personalizationFormState drawn
        // by the content.
        TicketReceiveScreenContent(
            uiState = TicketReceiveScreenState(
                claimData = ClaimData(),
                appLocale = Locale.getDefault(),
                tdlEventId = null,
                isAccepted = false,
                eventName = "Event Name",
                eventInfo = TicketReceiveEventInfo(
                    eventImageUrl = null,
                    eventName = "Event Name",
                    eventDateInfo = EventDateInfo(
                        eventStartDate = Clock.System.now(),
                        usedTimeZone = timeZoneBerlin,
                        showEventTime = true,
                    ),
                    eventVenueInfo = EventVenueInfo(
                        venueName = "Venue Name",
                        venueLocation = "Venue Location"
                    ),
                ),
                descriptionData = TicketReceiveData(
                    title = WalletTextRes.pass_transfer_receive_headline,
                    description = WalletTextRes.pass_transfer_receive_description,
                    actionButton = WalletTextRes.button_proceed,
                    cancelButton = WalletTextRes.button_cancel,
                ),
                isAcceptedP24 = false,
                claimProgressState = TicketReceiveClaimProgress.RePersonalize(personalizationFormState = personalizationFormState),
                onDone = true,
                buttonTextEnum = WalletTextRes.button_ok,
                completeProtoResponse = null,
                isInitialSetupDone = true,
                legalLinks = getPreviewLegalLinks(false),
            ),
            tdlEventId = null,
            onOptInChanged = {},
            onCloseButtonClicked = {},
            onP24OptInChanged = {},
            onTrackEvent = {},
            onActionButtonClicked = {},
            onShowEventDetailsClicked = {},
            onNoBrowserAvailable = {},
            appLocale = Locale.getDefault(),
        )
    }
}

/**
 * Error state without hideActionButton and with the event consent already accepted.
 */
@Preview(
    name = "Error 1 Preview",
    showBackground = true
)
/**
 * Differs from the ECS error preview in isAccepted and in not hiding the action button.
 */
@Composable
fun TicketReceiveError1Preview() {
    // Default non-MOA theme.
    DynamicWalletAppTheme {
        // Same event data as the other previews.
        TicketReceiveScreenContent(
            uiState = TicketReceiveScreenState(
                claimData = ClaimData(),
                appLocale = Locale.getDefault(),
                tdlEventId = null,
                isAccepted = true,
                eventName = "Event Name",
                eventInfo = TicketReceiveEventInfo(
                    eventImageUrl = null,
                    eventName = "Event Name",
                    eventDateInfo = EventDateInfo(
                        eventStartDate = Clock.System.now(),
                        usedTimeZone = timeZoneBerlin,
                        showEventTime = true,
                    ),
                    eventVenueInfo = EventVenueInfo(
                        venueName = "Venue Name",
                        venueLocation = "Venue Location"
                    ),
                ),
                descriptionData = TicketReceiveData(
                    title = WalletTextRes.pass_transfer_receive_headline,
                    description = WalletTextRes.pass_transfer_receive_description,
                    actionButton = WalletTextRes.button_proceed,
                    cancelButton = WalletTextRes.button_cancel,
                ),
                isAcceptedP24 = false,
                claimProgressState = TicketReceiveClaimProgress.Error(errorTextRes = WalletTextRes.error_network_request_body),
                onDone = false,
                buttonTextEnum = WalletTextRes.button_ok,
                completeProtoResponse = null,
                isInitialSetupDone = true,
                legalLinks = getPreviewLegalLinks(false),
            ),
            tdlEventId = null,
            onOptInChanged = {},
            onCloseButtonClicked = {},
            onP24OptInChanged = {},
            onTrackEvent = {},
            onActionButtonClicked = {},
            onShowEventDetailsClicked = {},
            onNoBrowserAvailable = {},
            appLocale = Locale.getDefault(),
        )
    }
}

/**
 * Despite its name, this state is RePersonalize with isEventLegalInfoError = true and both
 * consents accepted. A null actionButton leaves only the close button in the bottom bar.
 */
@Preview(
    name = "Error 2 Preview",
    showBackground = true
)
/**
 * Uses the error description resource in descriptionData.
 */
@Composable
fun TicketReceiveError2PreviewPersonalization() {
    // The same two-field form as the personalize preview.
    val personalizationFormState = PersonalizationFormState.initialisedPreviewState().apply {
        // Replaces the preview form's fields with the two listed fields.
        updateFormFields(
            listOf(
                PersonalizationFormField(
                    key = "a",
                    labelRes = WalletTextRes.data_label_seat,
                    placeholderTextRes = WalletTextRes.data_fullname_placeholder,
                    regex = null,
                    regexErrorTextRes = WalletTextRes.data_fullname_specialchar_error,
                    maxLength = null,
                    isEditable = true,
                    defaultValue = CellString("Seat A"),
                    value = DataFieldValue.fromString("0815")
                ),
                PersonalizationFormField(
                    key = "b",
                    labelRes = WalletTextRes.data_label_seat,
                    placeholderTextRes = WalletTextRes.data_fullname_placeholder,
                    regex = null,
                    regexErrorTextRes = WalletTextRes.data_fullname_specialchar_error,
                    maxLength = null,
                    isEditable = false,
                    defaultValue = CellString("Seat B"),
                    value = DataFieldValue.fromString("")
                )
            )
        )
    }
    // Default non-MOA theme.
    DynamicWalletAppTheme {
        // The bottom bar shows only the close button here, because actionButton is null.
        TicketReceiveScreenContent(
            uiState = TicketReceiveScreenState(
                claimData = ClaimData(),
                appLocale = Locale.getDefault(),
                tdlEventId = null,
                isAccepted = true,
                isEventLegalInfoError = true,
                eventName = "Event Name",
                eventInfo = TicketReceiveEventInfo(
                    eventImageUrl = null,
                    eventName = "Event Name",
                    eventDateInfo = EventDateInfo(
                        eventStartDate = Clock.System.now(),
                        usedTimeZone = timeZoneBerlin,
                        showEventTime = true,
                    ),
                    eventVenueInfo = EventVenueInfo(
                        venueName = "Venue Name",
                        venueLocation = "Venue Location"
                    ),
                ),
                descriptionData = TicketReceiveData(
                    title = WalletTextRes.pass_transfer_receive_headline,
                    description = WalletTextRes.pass_transfer_receive_error,
                    actionButton = null,
                    cancelButton = WalletTextRes.button_cancel,
                ),
                isAcceptedP24 = true,
                claimProgressState = TicketReceiveClaimProgress.RePersonalize(personalizationFormState = personalizationFormState),
                onDone = false,
                buttonTextEnum = WalletTextRes.button_ok,
                completeProtoResponse = null,
                isInitialSetupDone = true,
                legalLinks = getPreviewLegalLinks(false),
            ),
            tdlEventId = null,
            onOptInChanged = {},
            onCloseButtonClicked = {},
            onP24OptInChanged = {},
            onTrackEvent = {},
            onActionButtonClicked = {},
            onShowEventDetailsClicked = {},
            onNoBrowserAvailable = {},
            appLocale = Locale.getDefault(),
        )
    }
}

/**
 * Finished state with an event id and no venue name or location. The top headline is hidden, the
 * action button reads OK, and the events button can show if the state allows it.
 */
@Preview(
    name = "Finished Preview",
    showBackground = true
)
/**
 * cancelButton is null in descriptionData, while the close button still takes its label from
 * buttonTextEnum.
 */
@Composable
fun TicketReceiveFinishedPreview() {
    // Default non-MOA theme.
    DynamicWalletAppTheme {
        // tdlEventId is set both in the state and as the parameter; only the parameter controls
        // the events button.
        TicketReceiveScreenContent(
            uiState = TicketReceiveScreenState(
                claimData = ClaimData(),
                appLocale = Locale.getDefault(),
                tdlEventId = "tdlEventId",
                isAccepted = true,
                eventName = "Event Name",
                eventInfo = TicketReceiveEventInfo(
                    eventDateInfo = EventDateInfo(
                        eventStartDate = Clock.System.now(),
                        usedTimeZone = timeZoneBerlin,
                        showEventTime = true,
                    ),
                    eventVenueInfo = EventVenueInfo(
                        venueName = null,
                        venueLocation = null
                    ),
                    eventName = "Event Name",
                    eventImageUrl = null,
                ),
                descriptionData = TicketReceiveData(
                    title = WalletTextRes.pass_transfer_receive_headline,
                    description = WalletTextRes.pass_transfer_receive_success_description,
                    actionButton = WalletTextRes.button_ok,
                    cancelButton = null,
                ),
                isAcceptedP24 = true,
                claimProgressState = TicketReceiveClaimProgress.Finished,
                onDone = true,
                buttonTextEnum = WalletTextRes.button_ok,
                completeProtoResponse = null,
                isInitialSetupDone = true,
                legalLinks = getPreviewLegalLinks(false),
            ),
            tdlEventId = "tdlEventId",
            onOptInChanged = {},
            onCloseButtonClicked = {},
            onP24OptInChanged = {},
            onTrackEvent = {},
            onActionButtonClicked = {},
            onShowEventDetailsClicked = {},
            onNoBrowserAvailable = {},
            appLocale = Locale.getDefault(),
        )
    }
}
