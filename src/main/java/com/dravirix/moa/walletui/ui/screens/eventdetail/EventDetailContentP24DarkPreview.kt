/*
 * Renders the event detail screen content in the Android Studio preview pane from fixed sample
 * data, with no view model or navigation behind it. The sample event, ticket groups, message
 * previews and artist, venue and catalog models all come from PreviewHelper, and the colors are
 * derived from the sample event. Everything is wrapped in the app theme and a Material 3 Surface,
 * so surface and content colors resolve as they do in the app.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import android.content.res.Configuration
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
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
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import com.dravirix.moa.walletui.ui.utils.rememberColorsFromEvent

/**
 * The two preview annotations render the same composable twice: once with the default
 * configuration and once with the night UI mode flag set, OR-ed with the normal UI type bits so
 * the mode value stays a complete configuration.
 */
@Preview
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES or
        Configuration.UI_MODE_TYPE_NORMAL
)
@Composable
fun Preview_EventDetailContentP24Dark() {
    // This one event instance feeds both the color derivation below and the event parameter, so
    // the preview colors belong to the event being shown.
    val event = PreviewHelper.getPreviewDummyEvent()
    // Destructures the remembered color pair; the first color becomes fgColor and the second
    // becomes bgColor further down.
    val (primaryColor, secondaryColor) = rememberColorsFromEvent(event)
    // Builds two groups, one active and one sold, each holding a single ticket with its own id.
    // Each sub-header sets noOfItems to 1 to match its one ticket.
    val ticketGroups = listOf(
        TicketGroupWithPassDetails(
            groupType = TicketGroupingType.active, detailSubHeader = DetailSubHeader(
                title = TextResourceEnum.detail_ticketgroup_sold, subHeader = null, noOfItems = 1, subHeaderText = TextResourceEnum.detail_ticketgroup_subtitle
            ), listOf(
                TicketWithPassDescription(
                    PreviewHelper.getTicketWithPass("_ticket_id_1_"),
                    PreviewHelper.getTicketInfoBasic()
                )
            )
        ), TicketGroupWithPassDetails(
            groupType = TicketGroupingType.sold, detailSubHeader = DetailSubHeader(
                title = TextResourceEnum.detail_ticketgroup_sold,
                subHeader = null,
                noOfItems = 1,
                subHeaderText = TextResourceEnum.detail_ticketgroup_subtitle
            ), listOf(
                TicketWithPassDescription(
                    PreviewHelper.getTicketWithPass("_ticket_id_2_"),
                    PreviewHelper.getTicketInfoBasic()
                )
            )
        )
    )
    val messageHubMessages = PreviewHelper.getMessageHubMessages()
    val artistDetailModel = PreviewHelper.getArtistDetailModel()
    val venueDetailModel = PreviewHelper.getVenueDetailModel()
    val catalogDetailModel = PreviewHelper.getCatalogDetailModel()

    // darkMode is passed as false for both preview variants, so only the preview configuration
    // differs between them.
    DynamicWalletAppTheme(darkMode = false) {
        Surface {
            // Each callback is a no-op wrapped in remember, so the same lambda instance is kept
            // across recompositions instead of a new one being created on each pass. Full opacity,
            // zero toolbar height and a null played track give the resting layout, with nothing
            // offset and no track marked as playing.
            EventDetailContent(
                lazyListState = rememberLazyListState(),
                contentTransparency = 1f,
                toolbarHeight = 0.dp,
                tdlEventId = "proin",
                fgColor = primaryColor,
                bgColor = secondaryColor,
                appLocale = PreviewHelper.appLocale,
                onTicketClicked = remember { { _: String, _: Ticket -> } },
                onTicketTransferClicked = remember { { _: Ticket, _: TicketCTA -> } },
                messagePreviewList = messageHubMessages,
                onNavigateToMessageHub = remember { { _: String -> } },
                isLoggedIn = true,
                onTrackEvent = remember { { _: TrackingEventKey -> } },
                groupedTicketList = ticketGroups,
                event = event,
                artistInfo = artistDetailModel,
                venueInfo = venueDetailModel,
                catalogInfo = catalogDetailModel,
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
