package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.dravirix.moa.android.core.api.formatting.time.AndroidTimeFormatter
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.CatalogDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ITunesTrack
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoClickData
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueDetailModel
import com.dravirix.moa.wallet.api.ticket.models.TicketGroupingType
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketGroupWithPassDetails
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketWithPassDescription
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.ArtistInfoView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.ArtistPlaylistView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.DetailEventInfoView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.FanSaleView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.ServiceNewsView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.VenueInfoView
import com.dravirix.moa.walletui.ui.screens.p24only.DetailEventInfoP24View
import com.dravirix.moa.walletui.ui.screens.p24only.FAQButtonView
import com.dravirix.moa.walletui.ui.screens.p24only.SeatMapInfoView
import com.dravirix.moa.walletui.ui.screens.p24only.SponsorsView
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.MessageHubInfoListView
import com.dravirix.moa.walletui.ui.screens.p24only.souvenirticket.SouvenirTicketView
import com.dravirix.moa.walletui.ui.theme.localAppColorScheme
import com.dravirix.moa.walletui.ui.theme.localAppSizes
import com.dravirix.moa.walletui.ui.theme.localAppTypography
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider
import java.util.Locale

// Adds the event detail screen's items to the lazy list: the event header, service news,
// ticket groups with their headers and spacers, the seat map, the souvenir and fan sale entries,
// the FAQ, venue, artist and sponsor items.
@Suppress("LongParameterList", "LongMethod", "CyclomaticComplexMethod", "CognitiveComplexMethod")
internal fun LazyListScope.eventDetailItems(
    event: LiveEvent?,
    isMoaEvent: Boolean,
    catalogDetail: CatalogDetailModel?,
    canCancelTickets: Boolean,
    messageHubShorts: List<Message>,
    ticketGroups: List<TicketGroupWithPassDetails>,
    showSouvenirTicket: Boolean,
    fanSaleAvailable: Boolean?,
    artistDetail: ArtistDetailModel?,
    nameSpacerHeight: Dp,
    onEventAction: (Int) -> Unit,
    detailSpacing: Dp,
    locale: Locale,
    seatMapX: Long,
    seatMapY: Long,
    onServiceNewsClick: (String) -> Unit,
    onCancelTickets: () -> Unit,
    onMessageHubClick: (String) -> Unit,
    ticketTag: String,
    onTicketAction: (String, Ticket) -> Unit,
    onTicketLongAction: (Ticket, TicketCTA) -> Unit,
    ticketsEnabled: Boolean,
    timeFormatter: AndroidTimeFormatter,
    onSouvenirClick: (String) -> Unit,
    onHelpClick: (String) -> Unit,
    fanSaleEnabled: Boolean,
    onFanSaleClick: () -> Unit,
    venueDetail: VenueDetailModel?,
    onVenueClick: (VenueInfoClickData) -> Unit,
    onArtistClick: () -> Unit,
    onPlaylistClick: (Int, ITunesTrack) -> Unit,
    playlistTitle: String,
    onArtistNewsClick: (Int, String, ArtistNews) -> Unit,
    sponsorBannerEnabled: Boolean,
    imageAlpha: Float = 1f,
) {

    // add a spacer when event doesn't have a name yet
    if (event?.name == null) item(key = "EventNameSpacer") { VerticalSpacer(nameSpacerHeight) }

    // This check is the exact opposite of the spacer above, so exactly one of the name spacer and
    // the event header is always added.
    if (event != null && event.name != null)
        item(key = "DetailEventView") {
            DetailEventItem(
                onEventAction,
                nameSpacerHeight,
                event,
                detailSpacing,
                locale,
                seatMapX,
                seatMapY,
                this,
                imageAlpha,
            )
        }

    if (isMoaEvent && catalogDetail != null) {
        catalogDetail.serviceNews?.let { serviceNews ->
            item(key = "ServiceNewsView") {
                ServiceNewsView(
                    onServiceNewsClick,
                    serviceNews,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = localAppSizes.current.default)
                        .padding(top = localAppSizes.current.big)
                )
            }
        }
    }

    // ticket cancellation button
    if (isMoaEvent && canCancelTickets) {
        item(key = "TicketCancellationButtonView") {
            WalletPrimaryButton(
                text = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_send_button),
                onClick = remember(onCancelTickets) { { onCancelTickets() } },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = localAppSizes.current.default)
                    .padding(top = localAppSizes.current.default),
            )
        }
    }

    if (messageHubShorts.isNotEmpty()) {
        item(key = "MessageHubShortsGroup") {
            MessageHubInfoListView(
                items = messageHubShorts,
                onClick = onMessageHubClick,
                modifier = Modifier.fillMaxWidth().animateItem()
            )
        }
    }

    // ticket groups
    ticketGroups.forEachIndexed { groupIndex, details ->
        val header = details.detailSubHeader
        // Only the active group is handled in this pass; every other group is skipped here and
        // rendered after the seat map, so active tickets always appear above the seat map and
        // inactive ones below it.
        val activeDetails = details.takeIf { it.groupType == TicketGroupingType.active }
        if (activeDetails?.ticketList?.isNotEmpty() == true) {
            // Keys carry the group type so that headers and spacers of different groups stay
            // distinct; this relies on each group type appearing at most once in ticketGroups.
            item(key = "ActiveTicketsHeaderTopSpacer_${details.groupType}") { VerticalSpacer(localAppSizes.current.huge) }
            item(key = "groupHeaderView_${details.groupType}") {
                GroupHeaderView(group = details, headerDescription = header, index = groupIndex)
            }
            item(key = "ActiveTicketsHeaderBottomSpacer_${details.groupType}") { VerticalSpacer(localAppSizes.current.default) }
        }

        activeDetails?.ticketList?.let { list ->
            val ticketKey: (Int, Any?) -> Any = { _, item -> (item as TicketWithPassDescription).ticket.tdlTicketId }
            items(
                list.size,
                ActiveTicketItemKey(ticketKey, list),
                ActiveTicketItemContentType(list),
            ) { index ->
                ActiveTicketItem(
                    list,
                    event,
                    ticketTag,
                    onTicketAction,
                    onTicketLongAction,
                    ticketsEnabled,
                    timeFormatter
                ).invoke(this, index)
            }
        }
    }

    // The seat map only appears for non-MOA events with a non-empty URL; an empty string is
    // treated like null, so no empty seat map section is shown.
    event?.seatMapUrl.takeIf { !isMoaEvent && !it.isNullOrEmpty() }?.let { seatMapUrl ->
        // seatMapUrl is guaranteed to be non-null here
        item(key = "SeatMapTopSpacer") { VerticalSpacer(localAppSizes.current.default) }
        item(key = "SeatMapInfoSection") {
            SeatMapInfoView(
                seatMapUrl = seatMapUrl,
                x = seatMapX,
                y = seatMapY,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = localAppSizes.current.default),
            )
        }
        item(key = "SeatMapBottomSpacer") { VerticalSpacer(localAppSizes.current.default) }
    }

    // ticket groups without activeDetails
    ticketGroups.forEachIndexed { groupIndex, details ->
        val header = details.detailSubHeader
        // The same "groupHeaderView_" key prefix as the active pass is used; keys stay unique only
        // because a group is rendered here solely when its type is not active, so the two passes
        // never emit the same group type.
        val detailGroups = details.takeIf { it.groupType != TicketGroupingType.active }
        val inActiveTickets = detailGroups?.ticketList

        if (inActiveTickets?.isNotEmpty() == true) {
            item(key = "InActiveTicketsHeaderTopSpacer_${details.groupType}") {
                // add less space if we have seat map
                if (isMoaEvent || event?.seatMapUrl.isNullOrEmpty()) {
                    VerticalSpacer(localAppSizes.current.huge)
                } else {
                    VerticalSpacer(localAppSizes.current.default)
                }
            }
            item(key = "groupHeaderView_${details.groupType}") {
                GroupHeaderView(group = details, headerDescription = header, index = groupIndex)
            }
            item(key = "InActiveTicketsHeaderBottomSpacer_${details.groupType}") { VerticalSpacer(localAppSizes.current.medium) }
        }

        inActiveTickets?.let { tickets ->
            val ticketKey: (Int, Any?) -> Any = { _, item -> (item as TicketWithPassDescription).ticket.tdlTicketId }
            items(
                tickets.size,
                InactiveTicketItemKey(ticketKey, tickets),
                InactiveTicketItemContentType(tickets),
            ) { index ->
                InactiveTicketItem(
                    tickets,
                    event,
                    ticketTag,
                    onTicketAction,
                    onTicketLongAction,
                    ticketsEnabled
                ).invoke(this, index)
            }
        }
    }

    // souvenir ticket
    if (!isMoaEvent && showSouvenirTicket) {
        item(key = "SouvenirTopSpacer") { VerticalSpacer(localAppSizes.current.medium) }
        item(key = "SouvenirTicketView") {
            SouvenirTicketView(
                onSouvenirClick = onSouvenirClick,
                onHelpClick = onHelpClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = localAppSizes.current.default)
            )
        }
    }

    // fanSale
    if (fanSaleAvailable != null) {
        // A null availability means nothing is known yet, and no fan sale item is added. The entry
        // also needs both fanSaleEnabled and ticketsEnabled to be true.
        if (fanSaleAvailable && fanSaleEnabled && ticketsEnabled) {
            item(key = "FanSaleTopSpacer") { VerticalSpacer(localAppSizes.current.big) }
            item(key = "FanSaleView") {
                FanSaleView(
                    title = rememberLocalizedTextRes(WalletTextRes.detail_fansale_title),
                    text = rememberLocalizedTextRes(WalletTextRes.detail_fansale_text),
                    onClick = remember(onFanSaleClick) { { onFanSaleClick() } },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = localAppSizes.current.default)
                )
            }
        }
    }

    // FAQ
    if (!isMoaEvent) {
        item(key = "FAQSectionTopSpacer") { VerticalSpacer(localAppSizes.current.huge) }
        item(key = "FAQSection") {
            FAQButtonView(
                onFAQClick = onHelpClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = localAppSizes.current.default)
            )
        }
    }

    //venue info
    event?.venue?.let {
        // Without catalog venue details, a minimal model is built from the event's own venue id
        // and name, so the venue section still appears whenever the event has a venue.
        val venue = venueDetail ?: VenueDetailModel(it.id, it.name, null, null, null, null, null, null)

        item(key = "MOAVenueInfoTopSpacer") { VerticalSpacer(localAppSizes.current.huge) }
        item(key = "MOAVenueInfoView") {
            VenueInfoView(
                venue,
                it,
                onVenueClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = localAppSizes.current.default),
            )
        }
    }

    if (isMoaEvent && artistDetail != null) {
        item(key = "ArtistInfo") {
            VerticalSpacer(localAppSizes.current.big)
            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.detail_event_title),
                modifier = Modifier
                    .padding(horizontal = localAppSizes.current.default),
                color = localAppColorScheme.current.typo,
                style = localAppTypography.current.h1,
                textAlign = TextAlign.Center
            )
            VerticalSpacer(localAppSizes.current.big)
            ArtistInfoView(
                artistDetail,
                onArtistClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = localAppSizes.current.default)
                    .padding(top = localAppSizes.current.default)
            )
        }
    }

    // series text
    catalogDetail?.seriesText?.let {
        // The legal name prefers the artist name and falls back to the event name; it is null when
        // neither exists.
        val legalName = if (event?.artist?.name != null) event.artist?.name else event?.name
        item(key = "DetailEventInfoView") {
            // The same key is used in both branches, so the item keeps its identity; only the view
            // type and its top padding differ between MOA and non-MOA events.
            if (isMoaEvent) {
                DetailEventInfoView(
                    text = it,
                    legalName = legalName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = localAppSizes.current.default)
                        .padding(top = localAppSizes.current.big)
                )
            } else {
                DetailEventInfoP24View(
                    text = it,
                    legalName = legalName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = localAppSizes.current.default)
                        .padding(top = localAppSizes.current.xl)
                )
            }
        }
    }

    if (isMoaEvent) {

        if (artistDetail != null) {
            // ITUNES PLAYLIST
            artistDetail.iTunesArtist?.tracks.takeIf { !it.isNullOrEmpty() }?.let {
                item(key = "ArtistPlaylistView") {
                    ArtistPlaylistView(
                        artistDetail = artistDetail,
                        onPlaylistClick = onPlaylistClick,
                        playlistTitle = playlistTitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = localAppSizes.current.default)
                            .padding(top = localAppSizes.current.big)
                    )
                }
            }

            // NEWS
            artistDetail.news?.takeIf { it.isNotEmpty() }?.let {
                item(key = "ArtistNewsView") {
                    ArtistNewsItem(
                        artistDetail,
                        onArtistNewsClick,
                        this
                    )
                }
            }
        }
        // MOA events end with a medium spacer, while non-MOA events end with the sponsor item
        // instead, so the list always ends with exactly one of the two.
        item(key = "BottomSpacer") { VerticalSpacer(localAppSizes.current.medium) }
    } else {
        // Sponsors (P24)
        item(key = "SponsorsView") {
            VerticalSpacer(localAppSizes.current.sponsorsVSpacing)
            SponsorsView(
                content = P24InfoProvider.getSponsorBanner(sponsorBannerEnabled),
                onClick = onHelpClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
