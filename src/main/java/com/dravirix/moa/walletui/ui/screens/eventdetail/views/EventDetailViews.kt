package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ITunesTrack
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventVenue
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoBasic
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoClickData
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.formatEventDate
import java.util.Locale

/** A bordered card of the event detail. */
@Composable
private fun DetailCard(modifier: Modifier, content: @Composable () -> Unit) {
    // clip comes before background so the fill follows the rounded shape. The border uses the same
    // shape, and padding comes last so the content sits inside both.
    Column(
        modifier
            .clip(LocalAppShapes.current.medium)
            .border(1.dp, LocalAppColorScheme.current.cardOutline, LocalAppShapes.current.medium)
            .background(LocalAppColorScheme.current.foreground)
            .padding(LocalAppSizes.current.default),
        verticalArrangement = Arrangement.spacedBy(LocalAppSizes.current.mini),
    ) { content() }
}

/**
 * The event's head: its name, date and venue, [horizontalPadding] in from the sides, below the
 * [topPadding] the toolbar takes. [seatMapX] and [seatMapY] place the seat on the seat map
 * of the P24 app, which [showSeatMapPosition] shows.
 */
@Composable
fun DetailEventView(
    horizontalPadding: Dp,
    topPadding: Dp,
    event: LiveEvent,
    locale: Locale,
    seatMapX: Long,
    seatMapY: Long,
    modifier: Modifier = Modifier,
    showSeatMapPosition: Boolean = false,
) {
    // fillMaxWidth comes before the paddings, so the column spans the full width while its text is
    // inset.
    Column(modifier.fillMaxWidth().padding(top = topPadding).padding(horizontal = horizontalPadding)) {
        WalletText(text = event.name.orEmpty(), color = LocalAppColorScheme.current.typoHeader, style = LocalAppTypography.current.h1)
        // The date and venue lines are left out when formatEventDate or the venue name gives null.
        event.formatEventDate(locale)?.let { WalletText(text = it, style = LocalAppTypography.current.bodyLarge) }
        event.venue?.name?.let { WalletText(text = it, style = LocalAppTypography.current.bodyLarge) }
        // The coordinates are shown raw, for example "12 / 40".
        if (showSeatMapPosition) WalletText(text = "$seatMapX / $seatMapY", style = LocalAppTypography.current.bodySmall)
    }
}

/**
 * A ticket of the event: its seat and admission, its status row; a tap opens it (with the event's id
 * [tdlEventId]). [isForeground] tickets (the active ones) stand out from the others.
 */
@Composable
fun DetailTicketView(
    ticket: Ticket,
    ticketInfoBasic: TicketInfoBasic?,
    tdlEventId: String,
    isForeground: Boolean,
    onTicketClicked: (String, Ticket) -> Unit,
    onTicketTransferClicked: (Ticket, TicketCTA) -> Unit,
    isLoggedIn: Boolean,
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    showEventInfo: Boolean = true,
    admissionData: String? = null,
) {
    // The ticket's own print data wins over its pass's. The non-null parts are joined with " · ",
    // so sector "A", row 5, seat 12 gives "A · Row 5 · Seat 12". With no print data, or no parts,
    // the ticket id is shown instead.
    val seat = (ticket.printData ?: ticket.pass?.printData)?.let { print ->
        listOfNotNull(print.sector, print.area, print.row?.let { "Row $it" }, print.seat?.let { "Seat $it" }).joinToString(" · ")
    }.orEmpty().ifEmpty { ticket.tdlTicketId }
    // The whole card is tappable, and the tap passes the event id along with the ticket.
    DetailCard(modifier.fillMaxWidth().clickable { onTicketClicked(tdlEventId, ticket) }) {
        WalletText(
            text = seat,
            color = if (isForeground) LocalAppColorScheme.current.typoHeader else LocalAppColorScheme.current.typo,
            style = LocalAppTypography.current.bodyLargeBold,
        )
        // admissionData appears only when showEventInfo is set.
        if (showEventInfo) admissionData?.let { WalletText(text = it) }
        TicketStatusView(ticket, onTicketTransferClicked, ticketInfoBasic, isLoggedIn, Modifier.fillMaxWidth())
    }
}

/** The organiser's news about the event. */
@Composable
fun ServiceNewsView(onServiceNewsClick: (String) -> Unit, serviceNews: String, modifier: Modifier = Modifier) {
    // The tap passes the news text itself; the view model opens it only when it starts with http.
    DetailCard(modifier.clickable { onServiceNewsClick(serviceNews) }) { WalletText(text = serviceNews) }
}

/** The entry to offer tickets on the fan sale. */
@Composable
fun FanSaleView(title: String, text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    DetailCard(modifier.clickable(onClick = onClick)) {
        WalletText(text = title, color = LocalAppColorScheme.current.typoHeader, style = LocalAppTypography.current.fanSaleTitle)
        WalletText(text = text)
    }
}

/** The venue: its name and address; a tap opens its web page, or its address in the maps app. */
@Composable
fun VenueInfoView(venue: VenueDetailModel, eventVenue: LiveEventVenue, onVenueClick: (VenueInfoClickData) -> Unit, modifier: Modifier = Modifier) {
    // The catalog venue's name wins, and the event venue's name fills in when it is missing.
    val name = venue.name ?: eventVenue.name
    // Zip and city share one part, and empty parts drop out. For example, "Main St 1", "1010",
    // "Town", "AT" gives "Main St 1, 1010 Town, AT".
    val address = listOfNotNull(venue.street, listOfNotNull(venue.zipCode, venue.city).joinToString(" ").ifEmpty { null }, venue.country)
        .joinToString(", ")
    // A website wins over the address. Without one, the maps query is the name and address joined,
    // for example "Hall, Main St 1, 1010 Town". With neither, the query is empty.
    val click = venue.websiteUrl?.let { VenueInfoClickData(name, it, isUrl = true, isAddressReadOnly = true) }
        ?: VenueInfoClickData(name, listOfNotNull(name, address.ifEmpty { null }).joinToString(", "), isUrl = false, isAddressReadOnly = true)
    DetailCard(modifier.clickable { onVenueClick(click) }) {
        WalletText(text = rememberLocalizedTextRes(WalletTextRes.detail_info_venue), style = LocalAppTypography.current.bodySmall)
        WalletText(text = name.orEmpty(), color = LocalAppColorScheme.current.typoHeader, style = LocalAppTypography.current.bodyLargeBold)
        // The address line is hidden when no part of it is known.
        if (address.isNotEmpty()) WalletText(text = address)
    }
}

/** The artist; a tap follows them. */
@Composable
fun ArtistInfoView(artistDetail: ArtistDetailModel, onArtistClick: () -> Unit, modifier: Modifier = Modifier) {
    DetailCard(modifier.clickable(onClick = onArtistClick)) {
        WalletText(text = artistDetail.artistId, color = LocalAppColorScheme.current.typoHeader, style = LocalAppTypography.current.bodyLargeBold)
    }
}

/** The series' text of the event, with the name it is given under. */
@Composable
fun DetailEventInfoView(text: String, legalName: String?, modifier: Modifier = Modifier) {
    Column(modifier) {
        // The name line is left out when legalName is null.
        legalName?.let { WalletText(text = it, color = LocalAppColorScheme.current.typoHeader, style = LocalAppTypography.current.specialTitle) }
        WalletText(text = text, style = LocalAppTypography.current.bodyLargeExtraLineHeight)
    }
}

/** The artist's tracks; a tap plays or stops one. */
@Composable
fun ArtistPlaylistView(
    artistDetail: ArtistDetailModel,
    onPlaylistClick: (Int, ITunesTrack) -> Unit,
    playlistTitle: String,
    modifier: Modifier = Modifier,
) {
    DetailCard(modifier) {
        WalletText(text = playlistTitle, color = LocalAppColorScheme.current.typoHeader, style = LocalAppTypography.current.bodyLargeBold)
        // Without an iTunes artist or tracks, only the title shows. The index passed is the
        // track's position in the list.
        artistDetail.iTunesArtist?.tracks.orEmpty().forEachIndexed { index, track ->
            WalletText(text = track.trackId, modifier = Modifier.fillMaxWidth().clickable { onPlaylistClick(index, track) })
        }
    }
}

/** The artist's news; a tap opens one. */
@Composable
fun ArtistNewsView(artistDetail: ArtistDetailModel, onNewsClick: (Int, ArtistNews) -> Unit, modifier: Modifier = Modifier) {
    DetailCard(modifier) {
        // News without a url shows an empty row that is still tappable; the view model then
        // ignores the tap.
        artistDetail.news.orEmpty().forEachIndexed { index, news ->
            WalletText(text = news.url.orEmpty(), modifier = Modifier.fillMaxWidth().clickable { onNewsClick(index, news) })
        }
    }
}
