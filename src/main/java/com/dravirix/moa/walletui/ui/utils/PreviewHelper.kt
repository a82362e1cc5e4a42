package com.dravirix.moa.walletui.ui.utils

import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.wallet.api.liveevent.models.catalog.CatalogDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ITunesArtist
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ITunesTrack
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventArtist
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainType
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventSubType
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventVenue
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.pass.models.TicketPass
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoBasic
import com.dravirix.moa.wallet.api.ticket.models.TicketPrintData
import com.dravirix.moa.wallet.api.ticket.models.TicketStatusInfo
import java.util.Locale
import kotlin.time.Instant

/** Sample data of the previews. */
object PreviewHelper {
    /**
     * The UK locale gives the previews English weekday names.
     */
    val appLocale: Locale = Locale.UK

    /**
     * The fixed instants keep previews stable. The start at 18:00 UTC shows as 20:00 under
     * timeZoneBerlin in summer. The event id matches that of the sample tickets and messages.
     */
    fun getPreviewDummyEvent(): LiveEvent = LiveEvent(
        tdlEventId = "E-PREVIEW",
        webEventId = "W-PREVIEW",
        name = "Summer concert",
        startDate = Instant.parse("2027-06-19T18:00:00Z"),
        endDate = Instant.parse("2027-06-19T22:00:00Z"),
        showEventDate = true,
        showEventTime = true,
        mainType = LiveEventMainType.TICKET,
        subType = LiveEventSubType.DEFAULT,
        venue = LiveEventVenue("V-1", "Park arena"),
        artist = LiveEventArtist("City orchestra"),
        defaultImageUrl = null,
        seatMapUrl = null,
        saleMode = null,
        postponedInfo = null,
    )

    /** A ticket with a pass; [withTickets]: the pass also allows forwarding. */
    fun getTicketWithPass(postfix: String, withTickets: Boolean = false): Ticket = Ticket(
        tdlTicketId = "T$postfix",
        pass = TicketPass(
            id = "P$postfix", holderId = "C-1", barcode = "BARCODE$postfix", state = PassState.ASSIGNED, tdlEventId = "E-PREVIEW",
            tdlOrderId = "O-1", printData = TicketPrintData("Stalls", "Standing", null, null, null), personalizationData = null,
            isCurrentUserPassHolder = true, isPurchaser = true, wasForwardedToCustomerAsHolder = false,
            wasForwardedToCustomerAsPurchaser = false, claimId = null, barcodeVisibleInterval = null, isPassUsed = false,
            allowedActions = if (withTickets) listOf(TicketCTA.TRANSFER_START) else emptyList(), freePersonalization = null,
            doExternalReissue = null, reconciliationSucceed = null, timeslotEntranceTimes = null,
        ),
        orderTicket = null,
        printData = TicketPrintData("Stalls", "Standing", null, null, null),
        personalizationData = null,
        isETicket = false,
        timeslotEntranceTimes = null,
    )

    /**
     * Status and action share the transfer text, and the action starts a transfer.
     */
    fun getTicketInfoBasic(): TicketInfoBasic = TicketInfoBasic(
        TicketStatusInfo(TextResourceEnum.info_pass_assigned_transfer_action, null, "Erika Muster"),
        ActionInfo(TicketCTA.TRANSFER_START, TextResourceEnum.info_pass_assigned_transfer_action),
    )

    /**
     * A single message, tied to the sample event by its id.
     */
    fun getMessageHubMessages(): List<Message> = listOf(
        Message("M-1", Instant.parse("2027-06-12T09:00:00Z"), "E-PREVIEW", "Admission from 17:00", "The doors open at 17:00."),
    )

    /**
     * One track and one news item, enough to show each section once.
     */
    fun getArtistDetailModel(): ArtistDetailModel =
        ArtistDetailModel("A-1", ITunesArtist(listOf(ITunesTrack("track-1"))), listOf(ArtistNews("https://example.org/news")))

    /** [withWebsite]: the venue has a web page. */
    fun getVenueDetailModel(withWebsite: Boolean = true): VenueDetailModel = VenueDetailModel(
        "V-1", "Park arena", "Park road 1", "10115", "Berlin", "DE",
        if (withWebsite) "https://example.org/venue" else null, null,
    )

    /**
     * A description with no image.
     */
    fun getCatalogDetailModel(): CatalogDetailModel = CatalogDetailModel("A summer series of open air concerts.", null)
}
