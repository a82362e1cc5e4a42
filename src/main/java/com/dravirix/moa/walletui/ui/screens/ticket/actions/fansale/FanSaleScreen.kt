/*
 * Shows a full-screen dialog where the user picks tickets of one event for resale, grouped under
 * order-number headers. The screen composable reads the ViewModel's UI state and derives display
 * strings from it. It turns one-shot state events into actions: closing, opening the offer
 * summary, opening an external shop URL in a custom tab, or launching web views for payout and
 * customer data. After each event is handled, it calls back so the ViewModel can clear it. The
 * isMOA feature toggle switches titles, texts and the submit path, and a stateless content
 * composable, fed by two previews with sample data, does all drawing.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.walletui.common.activity
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.edgetoedge.navigationBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.errorhandling.ErrorBox
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptToEdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.DialogDestinationNavigator
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.FanSaleTicketInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.FanSaleTicketSelectionInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSaleSummaryNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.PassIdsNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.applyStatusBarsPaddingIfNeeded
import com.dravirix.moa.walletui.ui.utils.formatLocalDate
import com.dravirix.moa.walletui.ui.utils.openUrlInCustomTab
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.NavigationEventEffect
import org.koin.compose.viewmodel.koinViewModel

/**
 * Log tag used by every Log call in this file, in both the screen and the content composable.
 */
private const val TAG = "FanSaleTicketSelectionDialog"

/**
 * Navigation destination whose arguments arrive as FanSaleNavArgs; the ViewModel comes from Koin
 * unless a caller passes one in, which lets the screen be driven with another instance.
 */
@Destination
@Composable
fun FanSaleTicketSelectionScreen(
    navigator: DestinationsNavigator,
    navArgs: FanSaleNavArgs,
    viewModel: FanSaleViewModel = koinViewModel(),
) {
    // Despite its name this holds an ActivityResultLauncher, not an Activity; it is handed to
    // openUrlInCustomTab below, so closing the shop tab returns here, and it is registered during
    // composition because launchers must exist before anything is launched through them.
    val activity = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),

        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Result code was RESULT_OK.
                Log.d(TAG, "intent Result OK")
                // The tdlEventId from the nav args is only written to the log in this callback;
                // nothing here passes it to the ViewModel.
                Log.d(TAG, "fetchEventUpdate tdlEventId : '${navArgs.tdlEventId}'")
            } else {
                // Result code was not RESULT_OK.
                Log.w(TAG, "handleFanSaleActivityForResult : intent Result ERROR")
                // Both branches differ only in logging, so the ViewModel call after them runs
                // whatever the result code, and a cancelled shop visit is handled the same way as
                // one that ended with RESULT_OK.
                Log.d(TAG, "fetchEventUpdate tdlEventId : '${navArgs.tdlEventId}'")
            }

            viewModel.handleReturnFromFanSaleWebShop()
        })

    // Collection pauses while the lifecycle is below STARTED; every derived value and event effect
    // below reads from this one snapshot.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Captured here because the event blocks below run outside composition and cannot read
    // composition locals themselves; it is only used to find the hosting Activity for the custom
    // tab.
    val context = LocalContext.current

    // Recomputed only when the name changes; a missing event or a null name both give an empty
    // string, so the title item never receives null.
    val eventNameText = remember(uiState.event?.name) {
        uiState.event?.name.orEmpty()
    }

    val useShortDateFormat = LocalAppUIFeatureToggle.current.useShortDateFormat
    // Keyed on the event and the locale, and prefixed with a space when a date exists, e.g. a
    // formatted "Mi. 26.Mar 23" becomes " Mi. 26.Mar 23"; with no event the result is empty rather
    // than a lone space.
    val eventDate = remember(uiState.event, uiState.appLocale) {
        uiState.event?.let { it.formatLocalDate(uiState.appLocale, useShortDateFormat) }?.let { " $it" } ?: ""
    }

    // Keyed on the selection size, which is enough to move between empty and non-empty; it gates
    // the submit button's isEnabled in the content.
    val hasSelectedTickets = remember(uiState.selectedTickets.size) {
        uiState.selectedTickets.isNotEmpty()
    }

    // Resolved to a drawable id once per composition so it can serve as the custom tab's back icon
    // when the shop URL is opened.
    val arrowOutLinkIconId: Int = rememberIconResourceMapper().resourceIdFromEnum(
        IconResourceEnum.ARROW_OUT_BLACK)
    // The dialog style decides both whether edge-to-edge adaptation runs and how the navigator
    // opens the offer summary below.
    val deviceDependentDialogStyle = LocalAppDisplayInformation.current.deviceDependentDialogStyle
    // Theme colours are turned into ARGB ints because the custom tab helper takes plain colour
    // ints for its toolbar and navigation bar.
    val toolbarColor = LocalAppColorScheme.current.primary.toArgb()
    val navbarColor = LocalAppColorScheme.current.background.toArgb()
    // The toggle is read once here and picks the title, the button text and which ViewModel call
    // the submit button makes.
    val isMoa = LocalAppUIFeatureToggle.current.isMOA

    // adapting to device dependent dialog style
    if (deviceDependentDialogStyle == DeviceDependentDialogStyle.EDGE_TO_EDGE) {
        // Only in edge-to-edge mode; MOA relies on the default argument, while other brands pass
        // null explicitly.
        if (isMoa) {
            AdaptToEdgeToEdgeDialogStyle()
        } else {
            AdaptToEdgeToEdgeDialogStyle(null)
        }
    }

    // When the ViewModel raises the close event, the block pops this destination and the consumed
    // callback lets the ViewModel clear the event so it does not fire again on recomposition.
    NavigationEventEffect(
        uiState.onCloseDialog,
        viewModel::onCloseDialogConsumed
    ) {
        navigator.navigateUp()
    }

    // The event carries a uuid; the pass ids are read from uiState when the block runs, so they
    // reflect the selection at that moment, not when the event was raised.
    NavigationEventEffect(
        uiState.onShowOfferSummary,
        viewModel::onShowOfferSummaryConsumed
    ) { uuid ->
        val passIdsNavArgs = PassIdsNavArgs(uiState.selectedPassIds)
        // Bundles the selected pass ids with the uuid from the event into the arguments the
        // summary screen expects.
        val fanSaleSummaryNavArgs = FanSaleSummaryNavArgs(passIdsNavArgs, uuid)

        // The navigator picks the summary route to match the device-dependent dialog style
        // captured above.
        DialogDestinationNavigator.navigateToOfferSummaryScreen(
            deviceDependentDialogStyle,
            navigator,
            fanSaleSummaryNavArgs,
        )
    }

    // Opens the shop URL from the event in a custom tab; if no Activity can be resolved from the
    // context the block does nothing, and when no browser is present the ViewModel is told instead
    // of opening anything.
    NavigationEventEffect(
        uiState.onOpenFanSaleUrl,
        onConsumed = { viewModel.onOpenFanSaleUrlConsumed() }
    ) { url ->
        context.activity?.let { currentActivity ->
            openUrlInCustomTab(
                context = currentActivity,
                url = url,
                toolbarColorArgb = toolbarColor,
                navigationBarColorArgb = navbarColor,
                backIconId = arrowOutLinkIconId,
                onNoBrowserAvailable = { viewModel.onNoBrowserForFanSaleUrlAvailable() },
                activityForResult = activity
            )
        }
    }

    // Launches the payout data web view; when it finishes, prepareOfferCreation runs, the same
    // call the non-MOA submit path makes.
    WebViewLauncherHandler(
        event = uiState.onOpenPayoutDataUrl,
        onConsumed = viewModel::onOpenPayoutDataUrlConsumed,
        titleRes = WalletTextRes.wallet_info_resale_payout_headline,
        action = WebViewAction.PAYOUT,
        onFinishAction = viewModel::prepareOfferCreation
    )

    // Same pattern for customer data, also ending in prepareOfferCreation, so both data web views
    // lead back into offer creation.
    WebViewLauncherHandler(
        event = uiState.onOpenCustomerDataUrl,
        onConsumed = viewModel::onOpenCustomerDataUrlConsumed,
        titleRes = WalletTextRes.wallet_info_resale_ccdata_headline,
        action = WebViewAction.CUSTOMER_DATA,
        onFinishAction = viewModel::prepareOfferCreation
    )

    // The headline and the button label each come from one of two text resources, chosen by the
    // MOA toggle.
    val dialogTitleText = rememberLocalizedTextRes(
        if (isMoa) {
            WalletTextRes.selection_fansale_title
        } else WalletTextRes.ticket_resale_select_tickets_title
    )
    val submitButtonText = rememberLocalizedTextRes(
        if (isMoa) {
            WalletTextRes.selection_fansale_send_button
        } else WalletTextRes.wallet_select_tickets_cta
    )
    // Always resolved, but the content only shows it in MOA mode.
    val contentDescriptionText = rememberLocalizedTextRes(
        WalletTextRes.selection_fansale_description
    )

    // availableTickets maps a nullable order id to its tickets; a click only toggles the selection
    // in the ViewModel, and the list redraws from the new state.
    FanSaleTicketSelectionContent(
        eventName = eventNameText,
        eventDate = eventDate,
        hasSelectedTickets = hasSelectedTickets,
        ticketsGroupedByOrderId = uiState.availableTickets,
        isLoading = uiState.isLoading,
        onTicketClicked = { ticket ->
            viewModel.toggleTicketSelection(ticket)
        },
        onCloseDialog = {
            navigator.navigateUp()
        },
        onSubmitTicketsToFanSale = {
            if (isMoa) {
                // In MOA mode submitting opens the external shop; its URL comes back through the
                // onOpenFanSaleUrl event handled above.
                viewModel.openFanSaleShopWithSelectedTickets()
            } else {
                // Other brands go straight to offer creation, which may end in the payout or
                // customer data web views handled above.
                viewModel.prepareOfferCreation()
            }
        },
        onError = uiState.sdkError,
        dialogTitle = dialogTitleText,
        contentDescription = contentDescriptionText,
        buttonText = submitButtonText,
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColorScheme.current.background)
            .applyStatusBarsPaddingIfNeeded()
            .navigationBarsPadding()
    )
}


/**
 * Stateless layout that draws only what it is given: a Scaffold whose top bar holds a cancel
 * action and an optional error box, whose bottom bar holds the submit button (disabled until
 * something is selected, spinning while loading), and whose body is a lazy list of header items
 * followed by the ticket groups.
 */
@Composable
private fun FanSaleTicketSelectionContent(
    eventName: String,
    eventDate: String,
    hasSelectedTickets: Boolean,
    ticketsGroupedByOrderId: Map<String?, List<FanSaleTicketSelectionInfo>>,
    isLoading: Boolean,
    onTicketClicked: (FanSaleTicketInfo) -> Unit,
    onCloseDialog: () -> Unit,
    onSubmitTicketsToFanSale: () -> Unit,
    onError: SDKException?,
    dialogTitle: String,
    contentDescription: String?,
    buttonText: String,
    modifier: Modifier = Modifier
) {
    // Read again from the composition local because it is not a parameter; in the previews it
    // comes from the theme they wrap this composable in.
    val isMoa = LocalAppUIFeatureToggle.current.isMOA
    //fullscreen dialog
    Scaffold(
        modifier = modifier,
        contentColor = LocalAppColorScheme.current.typo,
        containerColor = LocalAppColorScheme.current.background,
        topBar = {
            Column {
                // The left action is a localized cancel label and simply calls onCloseDialog,
                // which the screen maps to navigateUp.
                FanSaleTopBar(
                    leftAction = rememberLocalizedTextRes(WalletTextRes.button_cancel),
                    onLeftActionClick = onCloseDialog
                )
                // The error box appears under the top bar only while an SDKException is present;
                // null leaves the top bar as just the action row.
                onError?.let {
                    ErrorBox(
                        it,
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = LocalAppSizes.current.default)
                    )
                }
            }
        },
        bottomBar = {
            WalletPrimaryButton(
                text = buttonText,
                onClick = {
                    Log.d(TAG, "@@ onClick Ticket verkaufen ")
                    onSubmitTicketsToFanSale.invoke()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppSizes.current.default)
                    .navigationBarEdgeToEdge(),
                isEnabled = hasSelectedTickets,
                isLoading = isLoading,
            )
        }
    ) { paddingValues ->
        //Content
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(LocalAppSizes.current.default)
        ) {

            // Fixed header items come first, then one block per order group, then a bottom spacer;
            // every item has an explicit key so scroll position and item state follow the data.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppSizes.current.default)
            ) {
                // The header keys are fixed strings and must not collide with any ticket id used
                // as a key further down.
                item(key = "title") {
                    WalletText(
                        text = dialogTitle,
                        modifier = Modifier.padding(horizontal = LocalAppSizes.current.default),
                        color = if (isMoa) LocalAppColorScheme.current.typo else LocalAppColorScheme.current.typoHeader,
                        style = LocalAppTypography.current.h1,
                    )
                }
                // In MOA mode the item is always added, but it draws nothing when
                // contentDescription is null.
                if (isMoa) {
                    item(key = "contentDescription") {
                        contentDescription?.let {
                            WalletText(
                                text = it,
                                modifier = Modifier
                                    .padding(horizontal = LocalAppSizes.current.default)
                                    .padding(top = LocalAppSizes.current.default),
                                style = LocalAppTypography.current.bodyMedium,
                            )
                        }
                    }
                }
                // Shown with extra top spacing to separate it from the headline and description
                // above.
                item(key = "eventName") {
                    WalletText(
                        text = eventName,
                        modifier = Modifier
                            .padding(horizontal = LocalAppSizes.current.default)
                            .padding(top = LocalAppSizes.current.xl),
                        color = LocalAppColorScheme.current.typo,
                        style = LocalAppTypography.current.overviewSeperator
                    )
                }
                // Already carries a leading space, or is empty when there is no event.
                item(key = "eventDate") {
                    WalletText(
                        text = eventDate,
                        modifier = Modifier.padding(horizontal = LocalAppSizes.current.default),
                        style = LocalAppTypography.current.bodyMedium
                    )
                }
                // Spacer between the event header and the first ticket group.
                item(key = "topSpacer") {
                    VerticalSpacer(LocalAppSizes.current.spacer)
                }
                // Groups appear in the map's iteration order; tickets under a null order id are
                // listed with no header, which is how the first preview shows a flat list.
                ticketsGroupedByOrderId.forEach { (orderId, tickets) ->
                    if (orderId != null) {
                        // Order ids are map keys, so each header key is unique; the id is also
                        // passed as the format argument of the headline, e.g. order "1" fills the
                        // localized "order number" text.
                        item(key = "order_id_header_$orderId") {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = LocalAppSizes.current.default)
                            ) {
                                // rememberLocalizedTextRes receives the order id as a list of
                                // format arguments.
                                WalletText(
                                    rememberLocalizedTextRes(
                                        WalletTextRes.ticket_order_no_section_headline,
                                        listOf(orderId)
                                    )
                                )
                                // Gap between the order header and its first ticket.
                                VerticalSpacer(LocalAppSizes.current.default)
                            }
                        }
                    }
                    // Ticket ids are used as keys, so they must be unique across all groups in the
                    // list, because a lazy list rejects duplicate keys; the item gets the whole
                    // group list plus its index.
                    items(tickets.size, key = { index -> tickets[index].ticketInfo.ticketId }) { index ->
                        FanSaleTicketItem(
                            tickets = tickets,
                            onTicketClicked = onTicketClicked,
                            index = index
                        )
                    }
                }
                // Trailing spacer so the last ticket is not flush against the bottom bar.
                item(key = "bottomSpacer") {
                    VerticalSpacer(LocalAppSizes.current.spacer)
                }
            }
        }
    }
}

/**
 * Preview of the non-MOA variant: all tickets sit under the null key, so no order headers appear;
 * one ticket is DISABLED, one place description is padded with 10000 spaces, and an error is set
 * so the error box shows.
 */
@Preview(group = "p24", showBackground = true)
@Composable
private fun Preview_FanSaleTicketSelectionScreen_p24() {
    // The theme is used with its defaults, so the content's isMoa branch stays off and the
    // description item is left out.
    DynamicWalletAppTheme {
        // Lambdas are empty because the preview only checks the layout.
        FanSaleTicketSelectionContent(
            dialogTitle = rememberLocalizedTextRes(WalletTextRes.ticket_resale_select_tickets_title),
            contentDescription = null,
            onTicketClicked = {

            },
            hasSelectedTickets = true,
            eventName = "Alexander Hacke Map Files",
            eventDate = "Mi. 26.Mar 23",
            ticketsGroupedByOrderId = mapOf(
                null to listOf(
                    FanSaleTicketSelectionInfo(
                        ticketInfo = FanSaleTicketInfo(
                            ticketId = "TID 1",
                            productName = "stuntman",
                            entryCode = "",
                            ticketCode = "Ticketcode",
                            entryCodeEncrypted = "",
                            placeDescription = "Heavy Metal 1000\nGroup H",
                            sector = "H",
                            row = "1000",
                            seat = "ab 1000 - bis 3000",
                            isOptOut = true,
                            passId = 0,
                        ),
                        resaleStatus = TicketResaleStatus.CAN_BE_OFFERED
                    ),
                    FanSaleTicketSelectionInfo(
                        ticketInfo = FanSaleTicketInfo(
                            ticketId = "TID 2",
                            productName = "mpb",
                            entryCode = "",
                            ticketCode = "Ticketcode",
                            entryCodeEncrypted = "",
                            placeDescription = "Bleibt für Schächer hinten\nGroup 5",
                            sector = "5",
                            row = "1000",
                            seat = "ab 10 - bis 300",
                            isOptOut = true,
                            passId = 0,
                        ),
                        resaleStatus = TicketResaleStatus.CAN_BE_OFFERED
                    ),
                    FanSaleTicketSelectionInfo(
                        ticketInfo = FanSaleTicketInfo(
                            ticketId = "TID 3",
                            productName = "mpr",
                            entryCode = "",
                            ticketCode = "Ticketcode",
                            entryCodeEncrypted = "",
                            placeDescription = "Wéi de Lo met de Fanta\nGroup 3 sduagg agghhas gdhags gdgasf asdhs asd",
                            sector = "3",
                            row = "abc",
                            seat = "asd",
                            isOptOut = false,
                            passId = 0,
                        ),
                        resaleStatus = TicketResaleStatus.CAN_BE_OFFERED
                    ),
                    FanSaleTicketSelectionInfo(
                        ticketInfo= FanSaleTicketInfo(
                            ticketId= "TID 4",
                            productName= "mpr",
                            entryCode= "",
                            ticketCode= "Ticketcode",
                            entryCodeEncrypted= "",
                            placeDescription= "Bleibt für Schlächer vorn\nGroup 4",
                            sector= "4",
                            row= "2000",
                            seat= "afk 4 - bis xyz",
                            isOptOut = false,
                            passId = 0,
                        ),
                        resaleStatus = TicketResaleStatus.CAN_BE_OFFERED
                    ),
                    FanSaleTicketSelectionInfo(
                        ticketInfo = FanSaleTicketInfo(
                            ticketId = "TID 5",
                            productName = "mpr",
                            entryCode = "",
                            ticketCode = "Ticketcode",
                            entryCodeEncrypted = "",
                            placeDescription = "Hier könnte Ihre Werbung stehen\nGroup X",
                            sector = "X",
                            row = "1000",
                            seat = "ab 100 - bis 200",
                            isOptOut = true,
                            passId = 0,
                        ),
                        resaleStatus = TicketResaleStatus.CAN_BE_OFFERED
                    ),
                    FanSaleTicketSelectionInfo(
                        ticketInfo = FanSaleTicketInfo(
                            ticketId = "TID 8",
                            productName = "stun",
                            entryCode = "",
                            ticketCode = "Ticketcode",
                            entryCodeEncrypted = "",
                            placeDescription = "This Ticket blocks a\nGroup 8",
                            sector = "8",
                            row = "1000",
                            seat = "ab 1 - bis 1",
                            isOptOut = true,
                            passId = 0,
                        ),
                        resaleStatus = TicketResaleStatus.CAN_BE_OFFERED
                    ),
                    FanSaleTicketSelectionInfo(
                        ticketInfo = FanSaleTicketInfo(
                            ticketId = "TID 6",
                            productName = "jb",
                            entryCode = "",
                            ticketCode = "Ticketcode",
                            entryCodeEncrypted = "",
                            placeDescription = "Hinter"  + " ".repeat(10000) + "dem Mond\nGroup L",
                            sector = "L",
                            row = "500",
                            seat = "ab 5 - bis 10",
                            isOptOut = true,
                            passId = 0,
                        ),
                        resaleStatus = TicketResaleStatus.CAN_BE_OFFERED
                    ),
                    FanSaleTicketSelectionInfo(
                        ticketInfo = FanSaleTicketInfo(
                            ticketId = "TID 7",
                            productName = "mpr",
                            entryCode = "",
                            ticketCode = "Ticketcode",
                            entryCodeEncrypted = "",
                            placeDescription = "This ticket is already in fansale \nGroup H",
                            sector = "H",
                            row = "1000",
                            seat = "ab 1000 - bis 3000",
                            isOptOut = true,
                            passId = 0,
                        ),
                        resaleStatus = TicketResaleStatus.DISABLED
                    ),

                )
            ),
            isLoading = false,
            onCloseDialog = {

            },
            onSubmitTicketsToFanSale = {

            },
            onError = SDKException.RepositoryException("Somethings gone wrong, fetching data", "018"),
            buttonText = "Send 'n' Spend",
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Preview of the MOA variant: three order groups so each gets a header, the description is shown,
 * no error is set, and the button stays disabled because nothing is selected.
 */
@Preview(group = "MOA", showBackground = true)
@Composable
private fun Preview_FanSaleTicketSelectionScreen_MOA() {
    // The theme is built with isMOA set, giving the MOA headline colour and the description item
    // in the content.
    DynamicWalletAppTheme (
        isMOA = true,
    ) {
        // Keys "1", "2" and "3" give one header per group, and the ticket ids stay unique across
        // all three groups as the lazy list requires.
        FanSaleTicketSelectionContent(
            dialogTitle = rememberLocalizedTextRes(WalletTextRes.selection_fansale_title),
            contentDescription = rememberLocalizedTextRes(WalletTextRes.selection_fansale_description),
            onTicketClicked = {

            },
            hasSelectedTickets = false,
            eventName = "Alexander Hacke Map Files",
            eventDate = "Mi. 26.Mar 23",
            ticketsGroupedByOrderId = mapOf(
                "1" to listOf(
                    FanSaleTicketSelectionInfo(
                        ticketInfo = FanSaleTicketInfo(
                            ticketId = "TID 1",
                            productName = "stuntman",
                            entryCode = "",
                            ticketCode = "Ticketcode",
                            entryCodeEncrypted = "",
                            placeDescription = "Heavy Metal 1000\nGroup H",
                            sector = "H",
                            row = "1000",
                            seat = "ab 1000 - bis 3000",
                            isOptOut = true,
                            passId = 230
                        ),
                        resaleStatus = TicketResaleStatus.CAN_BE_OFFERED
                    ),
                    FanSaleTicketSelectionInfo(
                        ticketInfo = FanSaleTicketInfo(
                            ticketId = "TID 8",
                            productName = "stun",
                            entryCode = "",
                            ticketCode = "Ticketcode",
                            entryCodeEncrypted = "",
                            placeDescription = "This Ticket blocks a\nGroup 8",
                            sector = "8",
                            row = "1000",
                            seat = "ab 1 - bis 1",
                            isOptOut = true,
                            passId = 230
                        ),
                        resaleStatus = TicketResaleStatus.CAN_BE_OFFERED
                    ),
                ),
                "2" to listOf(
                    FanSaleTicketSelectionInfo(
                        ticketInfo = FanSaleTicketInfo(
                            ticketId = "TID 6",
                            productName = "jb",
                            entryCode = "",
                            ticketCode = "Ticketcode",
                            entryCodeEncrypted = "",
                            placeDescription = "Hinter"  + " ".repeat(10000) + "dem Mond\nGroup L",
                            sector = "L",
                            row = "500",
                            seat = "ab 5 - bis 10",
                            isOptOut = true,
                            passId = 230
                        ),
                        resaleStatus = TicketResaleStatus.CAN_BE_OFFERED
                    )
                ),
                "3" to listOf(
                    FanSaleTicketSelectionInfo(
                        ticketInfo = FanSaleTicketInfo(
                            ticketId = "TID 2",
                            productName = "mpb",
                            entryCode = "",
                            ticketCode = "Ticketcode",
                            entryCodeEncrypted = "",
                            placeDescription = "Bleibt für Schächer hinten\nGroup 5",
                            sector = "5",
                            row = "1000",
                            seat = "ab 10 - bis 300",
                            isOptOut = true,
                            passId = 230
                        ),
                        resaleStatus = TicketResaleStatus.CAN_BE_OFFERED
                    ),
                    FanSaleTicketSelectionInfo(
                        ticketInfo = FanSaleTicketInfo(
                            ticketId = "TID 3",
                            productName = "mpr",
                            entryCode = "",
                            ticketCode = "Ticketcode",
                            entryCodeEncrypted = "",
                            placeDescription = "Wéi de Lo met de Fanta\nGroup 3 sduagg agghhas gdhags gdgasf asdhs asd",
                            sector = "3",
                            row = "abc",
                            seat = "asd",
                            isOptOut = false,
                            passId = 230
                        ),
                        resaleStatus = TicketResaleStatus.CAN_BE_OFFERED
                    ),
                    FanSaleTicketSelectionInfo(
                        ticketInfo= FanSaleTicketInfo(
                            ticketId= "TID 4",
                            productName= "mpr",
                            entryCode= "",
                            ticketCode= "Ticketcode",
                            entryCodeEncrypted= "",
                            placeDescription= "Bleibt für Schlächer vorn\nGroup 4",
                            sector= "4",
                            row= "2000",
                            seat= "afk 4 - bis xyz",
                            isOptOut = false,
                            passId = 230
                        ),
                        resaleStatus = TicketResaleStatus.CAN_BE_OFFERED
                    ),
                    FanSaleTicketSelectionInfo(
                        ticketInfo = FanSaleTicketInfo(
                            ticketId = "TID 5",
                            productName = "mpr",
                            entryCode = "",
                            ticketCode = "Ticketcode",
                            entryCodeEncrypted = "",
                            placeDescription = "Hier könnte Ihre Werbung stehen\nGroup X",
                            sector = "X",
                            row = "1000",
                            seat = "ab 100 - bis 200",
                            isOptOut = true,
                            passId = 230
                        ),
                        resaleStatus = TicketResaleStatus.CAN_BE_OFFERED
                    ),
                    FanSaleTicketSelectionInfo(
                        ticketInfo = FanSaleTicketInfo(
                            ticketId = "TID 7",
                            productName = "mpr",
                            entryCode = "",
                            ticketCode = "Ticketcode",
                            entryCodeEncrypted = "",
                            placeDescription = "This ticket is already in fansale \nGroup H",
                            sector = "H",
                            row = "1000",
                            seat = "ab 1000 - bis 3000",
                            isOptOut = true,
                            passId = 230
                        ),
                        resaleStatus = TicketResaleStatus.DISABLED
                    ),

                    )
            ),
            isLoading = false,
            onCloseDialog = {

            },
            onSubmitTicketsToFanSale = {

            },
            onError = null,
            buttonText = "Send 'n' Spend",
            modifier = Modifier.fillMaxSize()
        )
    }
}
