package com.dravirix.moa.walletui.ui.screens.ticket.detail

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventPostponedInfo
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper
import com.dravirix.moa.wallet.api.ticket.models.TicketStatusInfo
import com.dravirix.moa.walletui.ui.common.buttons.secondary.WalletSecondaryButton
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo
import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.actions.PrimaryTicketActions
import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.actions.SecondaryTicketActionsView
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.WalletColors
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Locale

/**
 * One ticket of the ticket tab: a head on [headerBackground] with the event, the seat, the ticket's
 * bubble, status and short actions, then the pass (with its barcode while the pass shows it), the
 * re-personalisation link, the ticket's actions and its order and personalisation details, which
 * open and close together ([isExpandableAuxiliaryVisible]). The current page sets the display to
 * full brightness; a tap on a pass that shows its barcode toggles it.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
@Composable
internal fun TicketDetailScreen(
    eventPostponedInfo: LiveEventPostponedInfo?,
    headerBackground: Color,
    event: LiveEvent?,
    isExpandableAuxiliaryVisible: Boolean,
    loginState: LoginState,
    item: TicketWithActionsAndInfo,
    onHandleTicketAction: (TicketActionData) -> Unit,
    onToggleDisplayBrightness: (Boolean) -> Unit,
    onTrackEvent: (TrackingEventKey) -> Unit,
    onStartValidation: () -> Unit,
    appLocale: Locale?,
    onAddToGoogleWallet: (String) -> Unit,
    onShowWebView: (WebViewScreenNavArgs) -> Unit,
    modifier: Modifier,
    isCurrentPage: Boolean,
    onHandleRepersonalizationAction: (String) -> Unit,
    onExpandableAuxiliaryVisibilityChangeRequest: () -> Unit,
    isLoadingFanSalePlatformInfoLink: Boolean,
) {
    val sizes = LocalAppSizes.current
    val ticketId = item.ticket.tdlTicketId
    val onAction = { action: com.dravirix.moa.wallet.api.ticket.models.TicketCTA -> onHandleTicketAction(TicketActionData(ticketId, action)) }
    val showsBarcode = item.barcodeStatus == QRCodeTicketStatus.TICKET_WITH_QR && item.ticket.pass?.barcode != null

    LaunchedEffect(isCurrentPage) {
        if (isCurrentPage) onToggleDisplayBrightness(false)
    }

    Column(modifier.verticalScroll(rememberScrollState())) {
        val headerText = if (headerBackground.luminance() > 0.5f) WalletColors.black else Color.White
        Column(
            Modifier.fillMaxWidth().background(headerBackground).padding(sizes.default),
            verticalArrangement = Arrangement.spacedBy(sizes.mini),
        ) {
            WalletText(event?.name.orEmpty(), color = headerText, style = LocalAppTypography.current.h2)
            WalletText(seatText(item.seatingInfo).ifEmpty { ticketId }, color = headerText, style = LocalAppTypography.current.bodyLargeBold)
            item.bubbleDefinition?.let { WalletText(rememberLocalizedTextRes(it.text), color = headerText) }
            StatusTexts(item.ticketInfoTop?.statusInfo, headerText)
            item.ticketInfoTop?.actions?.let { PrimaryTicketActions("ticket_header_actions", it, onAction) }
        }
        Column(Modifier.fillMaxWidth().padding(sizes.default), verticalArrangement = Arrangement.spacedBy(sizes.default)) {
            item.passTicketInfo?.let { passInfo ->
                InfoSection(passInfo, Modifier.clickable(enabled = showsBarcode) { onToggleDisplayBrightness(true) })
            }
            if (showsBarcode) item.ticket.pass?.barcode?.let { PassBarcode(it, Modifier.clickable { onToggleDisplayBrightness(true) }) }
            item.repersonalizationUrl?.let { url ->
                WalletSecondaryButton(
                    text = rememberLocalizedTextRes(com.dravirix.moa.core.api.i18n.TextResourceEnum.info_pass_reperso_action_long),
                    onClick = { onHandleRepersonalizationAction(url) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            StatusTexts(item.ticketInfoBottom?.statusInfo, LocalAppColorScheme.current.typo)
            item.ticketInfoBottom?.primaryActions?.let { PrimaryTicketActions("ticket_primary_actions", it, onAction) }
            if (isLoadingFanSalePlatformInfoLink) CircularProgressIndicator(color = LocalAppColorScheme.current.primary)
            item.ticketInfoBottom?.secondaryActions?.let {
                SecondaryTicketActionsView("ticket_secondary_actions", Modifier.fillMaxWidth(), it, onAction)
            }
            listOfNotNull(item.orderData, item.personalisationInfo).forEach { info ->
                InfoSection(
                    info,
                    Modifier.clickable { onExpandableAuxiliaryVisibilityChangeRequest() },
                    showElements = isExpandableAuxiliaryVisible,
                )
            }
        }
    }
}

private fun seatText(seatingInfo: SeatingInfo): String = with(seatingInfo) {
    listOfNotNull(sector, area, row?.let { "Row $it" }, seat?.let { "Seat $it" }).joinToString(" · ")
}

@Composable
private fun StatusTexts(statusInfo: TicketStatusInfo?, color: Color) {
    statusInfo?.status?.let { WalletText(rememberLocalizedTextRes(it), color = color, style = LocalAppTypography.current.bodyLargeBold) }
    statusInfo?.hint?.let { WalletText(rememberLocalizedTextRes(it), color = color) }
    statusInfo?.personalizationsInfo?.let { WalletText(it, color = color) }
}

/** The pass's barcode as a QR code, black on white. */
@Composable
private fun PassBarcode(barcode: String, modifier: Modifier) {
    val matrix = remember(barcode) { QRCodeWriter().encode(barcode, BarcodeFormat.QR_CODE, 0, 0) }
    val description = rememberLocalizedTextRes(com.dravirix.moa.core.api.i18n.TextResourceEnum.ticket_ticketinfo_barcode)
    Canvas(modifier.size(220.dp).background(Color.White).semantics { contentDescription = description }) {
        val cell = size.minDimension / matrix.width
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            if (matrix[x, y]) drawRect(Color.Black, Offset(x * cell, y * cell), Size(cell, cell))
        }
    }
}

/** A titled list of label and value lines; with [showElements] false only the title. */
@Composable
private fun InfoSection(info: TicketInfoWrapper, modifier: Modifier = Modifier, showElements: Boolean = true) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(LocalAppSizes.current.mini)) {
        WalletText(rememberLocalizedTextRes(info.title), style = LocalAppTypography.current.bodyLargeBold)
        if (showElements) {
            info.elements.forEach { element ->
                WalletText("${rememberLocalizedTextRes(element.label)}: ${element.value}")
            }
        }
    }
}
