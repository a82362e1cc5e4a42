/*
 * Renders one EventDetailContent screen under P24WalletAppTheme, fed entirely by PreviewHelper
 * data and literal values. The event is fetched first and its derived colors become the screen's
 * foreground and background. Two ticket groups, active and sold, each hold one ticket and form
 * groupedTicketList. Every callback is an empty lambda held by remember, so interaction does
 * nothing and the lambda instances stay the same across recompositions.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ITunesTrack
import com.dravirix.moa.wallet.api.ticket.models.DetailSubHeader
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketGroupingType
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketGroupWithPassDetails
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketWithPassDescription
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoClickData
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.theme.p24.P24WalletAppTheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import com.dravirix.moa.walletui.ui.utils.rememberColorsFromEvent

/**
 * Takes no parameters, so its output depends only on what PreviewHelper returns and the literals
 * below.
 */
@Composable
fun Preview_EventDetailContentP24() {

    val previewEvent = PreviewHelper.getPreviewDummyEvent()
    // The pair is destructured by position: the first color goes to fgColor and the second to
    // bgColor, so swapping the names here would swap text and background on screen.
    val (primaryColor: Color, secondaryColor: Color) = rememberColorsFromEvent(previewEvent)
    // Each group's noOfItems is 1, matching the single ticket in its ticketList; if tickets are
    // added, raise the count with them. The two tickets use different ids so they can be told
    // apart.
    val groups = listOf(

        TicketGroupWithPassDetails(
            groupType = TicketGroupingType.active,
            detailSubHeader = DetailSubHeader(
                title = TextResourceEnum.detail_ticketgroup_active,
                subHeader = null,
                noOfItems = 1,
                subHeaderText = TextResourceEnum.detail_ticketgroup_subtitle
            ),
            ticketList = listOf(
                TicketWithPassDescription(
                    ticket = PreviewHelper.getTicketWithPass("_ticket_id_1_"),
                    ticketInfoBasic = PreviewHelper.getTicketInfoBasic()
                )
            )
        ),
        TicketGroupWithPassDetails(
            groupType = TicketGroupingType.sold,
            detailSubHeader = DetailSubHeader(
                title = TextResourceEnum.detail_ticketgroup_sold,
                subHeader = null,
                noOfItems = 1,
                subHeaderText = TextResourceEnum.detail_ticketgroup_subtitle
            ),
            ticketList = listOf(
                TicketWithPassDescription(
                    ticket = PreviewHelper.getTicketWithPass("_ticket_id_2_"),
                    ticketInfoBasic = PreviewHelper.getTicketInfoBasic()
                )
            )
        )
    )
    // These models are not wrapped in remember, so PreviewHelper is called again on every
    // recomposition of this function.
    val messages = PreviewHelper.getMessageHubMessages()
    val artist = PreviewHelper.getArtistDetailModel()
    val venue = PreviewHelper.getVenueDetailModel()
    val catalog = PreviewHelper.getCatalogDetailModel()


    // The theme wraps the Surface so that the Surface and the content inside it resolve their
    // colors from the P24 theme.
    P24WalletAppTheme {
        // Surface supplies its default background and content colors from the surrounding theme
        // beneath EventDetailContent.
        Surface {
            // contentTransparency 1.0f and toolbarHeight 0.dp fix the layout inputs, isLoggedIn,
            // resaleAllowed and isEventCancellationForRefundAllowed are all true, and
            // playedTrackId is null; the list state is remembered so scroll position survives
            // recomposition.
            EventDetailContent(
                lazyListState = rememberLazyListState(),
                contentTransparency = 1.0f,
                toolbarHeight = 0.dp,
                tdlEventId = "proin",
                fgColor = primaryColor,
                bgColor = secondaryColor,
                appLocale = PreviewHelper.appLocale,
                onTicketClicked = remember { { _: String, _: Ticket -> } },
                onTicketTransferClicked = remember { { _: Ticket, _: TicketCTA -> } },
                messagePreviewList = messages,
                onNavigateToMessageHub = remember { { _: String -> } },
                isLoggedIn = true,
                onTrackEvent = remember { { _: TrackingEventKey -> } },
                groupedTicketList = groups,
                event = previewEvent,
                artistInfo = artist,
                venueInfo = venue,
                catalogInfo = catalog,
                resaleAllowed = true,
                isEventCancellationForRefundAllowed = true,
                onShowFanSale = remember { {} },
                onVenueInfoClicked = remember { { _: VenueInfoClickData -> } },
                onArtistInfoClicked = remember { {} },
                onITunesClicked = remember { { _: Int, _: ITunesTrack -> } },
                playedTrackId = null,
                onNewsClicked = remember { { _: Int, _: String, _: ArtistNews -> } },
                onFirstItemHeightUpdated = remember { { _: Int -> } },
                onShowTicketCancellationSelectionForEvent = remember { {} },
                onShowServiceNews = remember { { _: String -> } },
                onShowWebView = remember { { _: WebViewScreenNavArgs -> } },
            )
        }
    }
}
