/*
 * Builds the scrollable event detail screen by handing event, artist, venue, catalog, ticket and
 * message data to eventDetailItems inside a LazyColumn. The LazyColumn is driven by the caller's
 * LazyListState, which is also passed to ScrollToTopEvaluator together with the ticket groups and
 * message previews. Before rendering, a few display flags are derived from the inputs and
 * remembered. Most callbacks go straight through; only the souvenir and help links are wrapped
 * into WebViewScreenNavArgs.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp

import com.dravirix.moa.android.core.ui.formatting.time.rememberTimeFormatter
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.wallet.api.liveevent.models.catalog.CatalogDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ITunesTrack
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueDetailModel
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketGroupWithPassDetails
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoClickData
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.theme.localAppSizes
import com.dravirix.moa.walletui.ui.theme.localAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.Log

import java.util.Locale

/**
 * Stateless composable: every value and click handler comes from the caller. The three feature
 * flags default to the current localAppUIFeatureToggle values, and any nullable model may be null
 * while data is still loading.
 */
@Composable
internal fun EventDetailContent(
    lazyListState: LazyListState,
    contentTransparency: Float,
    toolbarHeight: Dp,
    tdlEventId: String,
    fgColor: Color,
    bgColor: Color,
    appLocale: Locale,
    onTicketClicked: (String, Ticket) -> Unit,
    onTicketTransferClicked: (Ticket, TicketCTA) -> Unit,
    messagePreviewList: List<Message>,
    onNavigateToMessageHub: (String) -> Unit,
    isLoggedIn: Boolean,
    onTrackEvent: (TrackingEventKey) -> Unit,
    groupedTicketList: List<TicketGroupWithPassDetails>,
    event: LiveEvent?,
    artistInfo: ArtistDetailModel?,
    venueInfo: VenueDetailModel?,
    catalogInfo: CatalogDetailModel?,
    resaleAllowed: Boolean?,
    isEventCancellationForRefundAllowed: Boolean,
    onShowFanSale: () -> Unit,
    onVenueInfoClicked: (VenueInfoClickData) -> Unit,
    onArtistInfoClicked: () -> Unit,
    onITunesClicked: (Int, ITunesTrack) -> Unit,
    playedTrackId: String?,
    onNewsClicked: (Int, String, ArtistNews) -> Unit,
    onFirstItemHeightUpdated: (Int) -> Unit,
    onShowTicketCancellationSelectionForEvent: () -> Unit,
    onShowServiceNews: (String) -> Unit,
    onShowWebView: (WebViewScreenNavArgs) -> Unit,
    modifier: Modifier = Modifier,
    isFanSaleFeatureEnabled: Boolean = localAppUIFeatureToggle.current.showFanSaleView,
    isSouvenirTicketFeatureEnabled: Boolean = localAppUIFeatureToggle.current.showSouvenirTicketView,
    isMOA: Boolean = localAppUIFeatureToggle.current.isMOA,
) {

    // Read once per composition; it later turns the sponsor banner off in previews and the layout
    // inspector.
    val isInInspectionMode = LocalInspectionMode.current

    // Runs on every recomposition with the same list state the LazyColumn uses, so any scrolling
    // it does affects the visible list.
    ScrollToTopEvaluator(groupedTicketList, messagePreviewList, lazyListState)

    // Logs on each recomposition; missing ids print as "null".
    Log.d(
        "EventDetailContent",
        "--> EventDetailContent webEventId : ${event?.webEventId}, Artist Id ${artistInfo?.artistId}"
    )

    // Keyed on groupedTicketList, so it is recomputed only when a different or unequal list
    // arrives. For example, groups with ticket lists [] and [t1] give true, while an empty group
    // list or all-empty groups give false.
    val isTicketAvailable = remember(groupedTicketList) {
        groupedTicketList.any { ticketGroup ->
            ticketGroup.ticketList.isEmpty().not()
        }
    }

    // These are null checks only, so an empty name or series text still counts as present.
    val hasEventName = event?.name != null
    val hasSeriesText = catalogInfo?.seriesText != null
    val hasMessages = messagePreviewList.isNotEmpty()

    // Each input is a remember key, so changing any one of them recomputes the flag.
    val showSouvenirTicketSection = remember(
        isSouvenirTicketFeatureEnabled,
        hasEventName,
        isTicketAvailable,
        hasSeriesText,
        hasMessages
    ) {
        // Example: with the feature enabled and only messages present, the section shows. With the
        // feature disabled, it stays hidden whatever content exists.
        isSouvenirTicketFeatureEnabled && (hasEventName || isTicketAvailable || hasSeriesText || hasMessages)
    }

    val timeFormatter = rememberTimeFormatter()
    val playlistTitle = rememberLocalizedTextRes(WalletTextRes.detail_event_title)
    val detailSpacing = localAppSizes.current.default
    // Makes room for the toolbar above the first item. For example, a 56dp toolbar plus a 16dp
    // default size gives a 72dp spacer.
    val contentPadding = toolbarHeight + detailSpacing
    LazyColumn(
        state = lazyListState,
        modifier = modifier
    ) {
        // Wires the screen state to the item builder. Ticket interaction follows isLoggedIn, and
        // image alpha follows contentTransparency. The first-item height callback is passed as
        // onEventAction. The seat map offsets are fixed at zero. Souvenir and help links build
        // identical web view arguments, so both open the URL as a web page.
        eventDetailItems(
            event = event,
            isMoaEvent = isMOA,
            catalogDetail = catalogInfo,
            canCancelTickets = isEventCancellationForRefundAllowed,
            messageHubShorts = messagePreviewList,
            ticketGroups = groupedTicketList,
            showSouvenirTicket = showSouvenirTicketSection,
            fanSaleAvailable = resaleAllowed,
            artistDetail = artistInfo,
            nameSpacerHeight = contentPadding,
            onEventAction = onFirstItemHeightUpdated,
            detailSpacing = detailSpacing,
            locale = appLocale,
            seatMapX = 0L,
            seatMapY = 0L,
            onServiceNewsClick = onShowServiceNews,
            onCancelTickets = onShowTicketCancellationSelectionForEvent,
            onMessageHubClick = onNavigateToMessageHub,
            ticketTag = tdlEventId,
            onTicketAction = onTicketClicked,
            onTicketLongAction = onTicketTransferClicked,
            ticketsEnabled = isLoggedIn,
            timeFormatter = timeFormatter,
            onSouvenirClick = { url -> onShowWebView(WebViewScreenNavArgs(url, "", WebViewAction.WEB_PAGE)) },
            onHelpClick = { url -> onShowWebView(WebViewScreenNavArgs(url, "", WebViewAction.WEB_PAGE)) },
            fanSaleEnabled = isFanSaleFeatureEnabled,
            onFanSaleClick = onShowFanSale,
            venueDetail = venueInfo,
            onVenueClick = onVenueInfoClicked,
            onArtistClick = onArtistInfoClicked,
            onPlaylistClick = onITunesClicked,
            playlistTitle = playlistTitle,
            onArtistNewsClick = onNewsClicked,
            sponsorBannerEnabled = !isInInspectionMode,
            imageAlpha = contentTransparency,
        )
    }


}
