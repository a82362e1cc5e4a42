/*
 * Shows a full-screen dialog in which the user picks tickets of one event to cancel, grouped under
 * order numbers, and then hands the selection to a web shop page opened for a result.
 * CancelTicketScreen reads the view model's UI state and derives the event name, the date text and
 * whether any ticket is selected. It turns two one-shot state events into actions: closing
 * navigates up, and a cancel URL is passed to the view model together with an activity-result
 * launcher. The stateless CancelTicketSelectionDialogContent only renders plain values and reports
 * taps through lambdas, which lets the previews drive it with a fixed ticket map.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket

import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.UIConstants
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptToEdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketSelectionInfo
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.formatLocalDate
import com.dravirix.moa.walletui.ui.utils.Log
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.NavigationEventEffect
import org.koin.androidx.compose.koinViewModel

/**
 * Tag shared by every log call in this file.
 */
private const val TAG = "CancelTicketSelectionDialog"

/**
 * Navigation destination on the root graph; the view model comes from Koin unless a caller passes
 * one in.
 */
@RootNavGraph
@Destination
@Composable
fun CancelTicketScreen(
    navigator: DestinationsNavigator,
    navArgs: CancelTicketNavArgs,
    viewModel: CancelTicketViewModel = koinViewModel()
) {
    // The launcher is remembered across recompositions and is handed to showCancellationPage in
    // the URL effect below. Its callback only logs the result code, so both a successful return
    // and a cancelled or failed one end in handleReturnFromCancelTicketWebShop.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            Log.d(TAG, "intent Result OK")
            Log.d(TAG,"fetchEventUpdate tdlEventId : '${navArgs.tdlEventId}'")
        } else {
            Log.w(TAG, "handleCancelTicketActivityForResult : intent Result ERROR")
            Log.d(TAG,"fetchEventUpdate tdlEventId : '${navArgs.tdlEventId}'")
        }
        viewModel.handleReturnFromCancelTicketWebShop()
    }

    // Collection follows the lifecycle, so state updates are not collected while the screen is
    // below the started state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Until the event is known the title stays empty.
    val eventName = remember(state.event?.name) { state.event?.name.orEmpty() }
    val useShortDateFormat = LocalAppUIFeatureToggle.current.useShortDateFormat
    // Recomputed only when the event or the locale changes. A formatted date such as "01.08.2024
    // 15:00" becomes " 01.08.2024 15:00" with a leading space. With no event, or a null formatted
    // result, the text is empty.
    val eventDate = remember(state.event, state.appLocale) {
        state.event?.formatLocalDate(state.appLocale, useShortDateFormat)?.let { " $it" } ?: ""
    }
    // Keyed on the count, which is enough because emptiness depends only on size: 0 ids disables
    // the submit button, and 2 ids enables it.
    val hasSelectedTickets = remember(state.selectedTicketIds.size) { state.selectedTicketIds.isNotEmpty() }
    //Dialog Flow Control
    NavigationEventEffect(
        event = state.onCloseDialog,
        onConsumed = { viewModel.onCloseDialogConsumed() },
        action = { navigator.navigateUp() }
    )
    // When the view model raises a URL event, the action opens the cancellation page using the
    // launcher above, and onConsumed tells the view model that the event was handled. Without
    // consuming, the same URL would trigger again. Submitting the selection goes through
    // openCancelTicketShopWithSelectedTickets, not through this effect directly.
    NavigationEventEffect(
        state.onOpenCancelTicketUrl,
        onConsumed = { viewModel.onOpenCancelTicketUrlConsumed() },
        action = { url -> viewModel.showCancellationPage(context, url, launcher) }
    )

    val appDisplayInformation = LocalAppDisplayInformation.current
    // The dialog style is adapted only on devices whose display information reports the
    // edge-to-edge dialog style; all other styles leave it unchanged.
    if (appDisplayInformation.deviceDependentDialogStyle == DeviceDependentDialogStyle.EDGE_TO_EDGE) {
        AdaptToEdgeToEdgeDialogStyle()
    }
    // Both the close text and the state's onCloseDialog event end in navigator.navigateUp. Ticket
    // taps become toggleTicketSelection calls, and the order map is passed through unchanged.
    CancelTicketSelectionDialogContent(
        dialogTitle = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_title),
        contentDescription = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_description),
        buttonText = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_send_button),
        onSubmitTicketsToCancelTicket = { viewModel.openCancelTicketShopWithSelectedTickets() },
        eventName = eventName,
        eventDate = eventDate,
        onCloseDialog = {  navigator.navigateUp() },
        ticketsGroupedByOrderIdWithSelectionInfo = state.availableTickets,
        hasSelectedTickets = hasSelectedTickets,
        onTicketClicked = { viewModel.toggleTicketSelection(it) },
        isLoading = state.isLoading,
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Lays out a close text in the top bar and a submit button in the bottom bar, with a scrolling
 * list of title, description, event and ticket sections between them. The button is enabled only
 * when hasSelectedTickets is true, and it shows its loading state while isLoading is true.
 */
@Composable
private fun CancelTicketSelectionDialogContent(
    dialogTitle: String,
    onSubmitTicketsToCancelTicket: () -> Unit,
    eventName: String,
    eventDate: String,
    contentDescription: String?,
    onTicketClicked: (CancelTicketInfo) -> Unit,
    buttonText: String,
    ticketsGroupedByOrderIdWithSelectionInfo: Map<String?, List<CancelTicketSelectionInfo>>,
    hasSelectedTickets: Boolean,
    onCloseDialog: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean,
) {

    // SDK_INT cannot change while the process runs, so remembering this without a key computes it
    // once. Below API 35 the list end gets an extra 150dp spacer; from API 35 on it gets an empty
    // modifier, which adds no height.
    val heightModifier = remember {
        if (Build.VERSION.SDK_INT < 35) {
            Modifier.height(150.dp)
        } else {
            Modifier
        }
    }
    // Only the top inner padding is applied to the list. Clearance below the bottom bar comes from
    // the trailing spacer item instead.
    Scaffold(
        modifier = modifier,
        backgroundColor = LocalAppColorScheme.current.background,
        contentColor = LocalAppColorScheme.current.typo,
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = LocalAppSizes.current.default,
                        top = LocalAppSizes.current.large,
                        end = LocalAppSizes.current.default,
                        bottom = LocalAppSizes.current.default
                    )
                    .systemBarsPadding()
                    .displayCutoutPadding(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                WalletText(
                    text = rememberLocalizedTextRes(WalletTextRes.button_close),
                    modifier = Modifier.clickable {
                        onCloseDialog()
                    },
                    color = LocalAppColorScheme.current.primary,
                    style = LocalAppTypography.current.bodyMedium,
                    textAlign = TextAlign.End,
                )
            }
        },
        bottomBar = {
            // Bottom Button Bar
            Row(
                modifier = Modifier
                    .padding(LocalAppSizes.current.default)
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                WalletPrimaryButton(
                    text = buttonText,
                    onClick = {
                        Log.d(TAG, "@@ onClick Ticket verkaufen ")
                        onSubmitTicketsToCancelTicket()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    isEnabled = hasSelectedTickets,
                    isLoading = isLoading
                )
            }
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The two top paddings add up: the default size first, then the height the scaffold
            // reserves for the top bar.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppSizes.current.default)
                    .padding(top = innerPadding.calculateTopPadding())
            ) {
                // The fixed string keys share one key space with order keys and ticket ids, and
                // Compose rejects duplicate keys in a lazy list. A ticket id must therefore never
                // equal "title", "eventName" or the other fixed keys.
                item(key = "title") {
                    // Title
                    WalletText(
                        text = dialogTitle,
                        style = LocalAppTypography.current.fanSaleTitle,
                        modifier = Modifier.padding(horizontal = LocalAppSizes.current.default)
                    )
                }
                // The item is always emitted; with a null description it simply renders nothing.
                item(key = "contentDescription") {
                    if(contentDescription != null) {
                        WalletText(
                            contentDescription,
                            modifier = Modifier
                                .padding(horizontal = LocalAppSizes.current.default)
                                .padding(top = LocalAppSizes.current.default),
                            style = LocalAppTypography.current.bodyMedium
                        )
                    }
                }
                item(key = "eventName") {
                    WalletText(
                        eventName,
                        color = LocalAppColorScheme.current.typoHeader,
                        style = LocalAppTypography.current.h2,
                        modifier = Modifier
                            .padding(horizontal = LocalAppSizes.current.default)
                            .padding(top = LocalAppSizes.current.xl),
                    )
                }

                item(key = "eventDate") {
                    WalletText(
                        eventDate,
                        style = LocalAppTypography.current.bodyMedium,
                        modifier = Modifier.padding(horizontal = LocalAppSizes.current.default)
                    )
                }
                item(key = "topSpacer") {
                    topSpacer()
                }
                // Sections follow the map's iteration order. A null order id gets no header, but
                // its tickets and trailing spacer are still emitted, with the spacer keyed
                // "order_id_spacer_null".
                ticketsGroupedByOrderIdWithSelectionInfo.forEach { (orderId, tickets) ->
                    // Order ID Header
                    if (orderId != null) {
                        // Because the header key embeds the order id, each non-null order
                        // contributes exactly one header key.
                        item(key = "order_id_header_$orderId") {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = LocalAppSizes.current.default),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The order id fills the localized headline's argument; for
                                // "O-123" the header reads that text with "O-123" inserted.
                                WalletText(
                                    rememberLocalizedTextRes(WalletTextRes.ticket_order_no_section_headline, args = listOf(orderId)),
                                )
                                VerticalSpacer(LocalAppSizes.current.default)
                            }
                        }
                    }
                    // Ticket ids are keys across all groups, so the same id appearing in two
                    // orders breaks the list's unique-key rule, not just within one order. Taps
                    // forward the ticket's CancelTicketInfo through onTicketClicked.
                    items(
                        tickets,
                        key = { ticketWithInfo -> ticketWithInfo.ticketInfo.ticketId }
                    ) { ticketWithInfo ->
                        ticketItem(
                            ticketWithInfo,
                            onTicketClicked
                        )
                    }
                    // add extra spacer for next or same order ID
                    item(key = "order_id_spacer_$orderId") {
                        orderIdSpacer()
                    }
                }

                // extra spacer at the end of the list
                item(key = "bottomSpacer") {
                    // Reserves room so the last ticket can scroll clear of the bottom bar. The
                    // height is the navigation bar height plus the button's minimum height plus
                    // the large size, and below API 35 another 150dp is added before it.
                    Spacer(modifier = heightModifier)
                    Spacer(
                        modifier = Modifier
                            .height(UIConstants.NAVIGATION_BAR_HEIGHT + LocalAppSizes.current.defaultButtonMinHeight + LocalAppSizes.current.large)
                            .navigationBarsPadding()
                    )
                }
            }
        }

    }
}

/**
 * Preview using the default theme with the basketball sample texts.
 */
@DefaultDialogPreview
@Composable
private fun Preview_CancelTicketSelectionDialog_P24() {
    DynamicWalletAppTheme {
        previewP24Content()
    }

}

/**
 * Same content as the other preview, rendered with the theme's isMOA flag set.
 */
@DefaultDialogPreview
@Composable
private fun Preview_CancelTicketSelectionDialog_MOA() {
    DynamicWalletAppTheme(isMOA = true) {
        previewMoaContent()
    }
}

/**
 * A single non-null order, so the preview shows one order header, two seat rows and one order
 * spacer. The two tickets differ in isSelectable and isSelected, so both states are visible side
 * by side.
 */
private val previewTickets = mapOf<String?, List<CancelTicketSelectionInfo>>(
    "O-123" to listOf(
        CancelTicketSelectionInfo(CancelTicketInfo("T-1", "O-123"), SeatingInfo("Sector 7", "Area 51", "A", "12"), isSelectable = true, isSelected = true),
        CancelTicketSelectionInfo(CancelTicketInfo("T-2", "O-123"), SeatingInfo("Sector 7", "Area 51", "A", "13"), isSelectable = false, isSelected = false),
    ),
)

/** The cancel selection with one order of a chosen and a locked ticket. */
@Composable
private fun previewP24Content() = previewContent("Basketball", " 01.08.2024 15:00")

/**
 * Shares the ticket map with the other preview and changes only the event texts.
 */
@Composable
private fun previewMoaContent() = previewContent("Summer concert", " Sat, 19.06.2027, 20:00")

/**
 * The date strings start with a space to match what CancelTicketScreen produces. The fixed
 * hasSelectedTickets = true and isLoading = false show the button enabled and idle, and every
 * callback does nothing.
 */
@Composable
private fun previewContent(eventName: String, eventDate: String) = CancelTicketSelectionDialogContent(
    dialogTitle = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_title),
    onSubmitTicketsToCancelTicket = {},
    eventName = eventName,
    eventDate = eventDate,
    contentDescription = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_description),
    onTicketClicked = {},
    buttonText = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_send_button),
    ticketsGroupedByOrderIdWithSelectionInfo = previewTickets,
    hasSelectedTickets = true,
    onCloseDialog = {},
    isLoading = false,
)
