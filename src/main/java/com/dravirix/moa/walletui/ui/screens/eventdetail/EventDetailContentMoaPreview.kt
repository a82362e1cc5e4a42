/*
 * Renders the event detail screen for Compose preview tooling, using only fixture data from
 * PreviewHelper. The preview function builds an event, derives a foreground and background colour
 * from it, assembles two ticket groups, and gathers message, artist, venue and catalog models. All
 * of these go into EventDetailContent together with fixed layout values and empty callbacks.
 * Nothing is loaded at runtime, so the preview shows only what the helper fixtures contain.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoClickData
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ITunesTrack
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.dravirix.moa.core.api.i18n.PluralResourceEnum
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.ticket.models.DetailSubHeader
import com.dravirix.moa.wallet.api.ticket.models.TicketGroupingType
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketGroupWithPassDetails
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketWithPassDescription
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import com.dravirix.moa.walletui.ui.utils.rememberColorsFromEvent

// Preview of the event detail content built from dummy data, with no-op callbacks.
@PreviewLightDark
@Composable
fun Preview_isMOA_EventDetailContent() {
    val eventData = PreviewHelper.getPreviewDummyEvent()
    // The result is a pair: first is passed as the foreground colour and second as the background
    // colour below. It is remembered, so recomposition does not recompute it.
    val colors = rememberColorsFromEvent(eventData)
    // Two groups, active and sold, each hold exactly one ticket, so noOfItems = 1 matches each
    // list's size. The ticket ids differ so the two entries stay distinct. Keep noOfItems in step
    // with ticketList if tickets are added, or the plural sub-header will show the wrong count.
    val ticketPassGroups = listOf(
        TicketGroupWithPassDetails(
            groupType = TicketGroupingType.active,
            detailSubHeader = DetailSubHeader(
                title = TextResourceEnum.detail_ticketgroup_active,
                subHeader = PluralResourceEnum.no_of_ticket,
                noOfItems = 1,
                subHeaderText = TextResourceEnum.detail_ticketgroup_subtitle
            ),
            ticketList = listOf(
                TicketWithPassDescription(
                    ticket = PreviewHelper.getTicketWithPass("_ticket_id_1_"),
                    ticketInfoBasic = PreviewHelper.getTicketInfoBasic(),
                )
            )
        ),
        TicketGroupWithPassDetails(
            groupType = TicketGroupingType.sold,
            detailSubHeader = DetailSubHeader(
                title = TextResourceEnum.detail_ticketgroup_sold,
                subHeader = PluralResourceEnum.no_of_ticket,
                noOfItems = 1,
                subHeaderText = TextResourceEnum.detail_ticketgroup_subtitle
            ),
            ticketList = listOf(
                TicketWithPassDescription(
                    ticket = PreviewHelper.getTicketWithPass("_ticket_id_2_"),
                    ticketInfoBasic = PreviewHelper.getTicketInfoBasic(),
                )
            )
        )
    )
    val messages = PreviewHelper.getMessageHubMessages()
    val artist = PreviewHelper.getArtistDetailModel()
    // The false argument is passed as it stands to the helper. Change it only together with the
    // helper.
    val venueModel = PreviewHelper.getVenueDetailModel(false)
    val catalog = PreviewHelper.getCatalogDetailModel()
    // Wraps the content in the app theme with darkMode set to true. The Surface inside draws the
    // theme's surface colour behind the screen.
    DynamicWalletAppTheme(darkMode = true) {
        Surface {
            // The fixed values give a fixed starting state: contentTransparency 1f and
            // toolbarHeight 0.dp, a logged-in user, and resale and cancellation refunds allowed.
            // playedTrackId is null, so no track is treated as playing. Each callback is wrapped
            // in remember, so the same lambda instance is kept across recompositions. The typed
            // empty lambdas only satisfy the parameter signatures and ignore every argument.
            EventDetailContent(
                lazyListState = rememberLazyListState(),
                contentTransparency = 1f,
                toolbarHeight = 0.dp,
                tdlEventId = "proin",
                fgColor = colors.first,
                bgColor = colors.second,
                appLocale = PreviewHelper.appLocale,
                onTicketClicked = remember { { _: String, _: Ticket -> } },
                onTicketTransferClicked = remember { { _: Ticket, _: TicketCTA -> } },
                messagePreviewList = messages,
                onNavigateToMessageHub = remember { { _: String -> } },
                isLoggedIn = true,
                onTrackEvent = remember { { _: TrackingEventKey -> } },
                groupedTicketList = ticketPassGroups,
                event = eventData,
                artistInfo = artist,
                venueInfo = venueModel,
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
