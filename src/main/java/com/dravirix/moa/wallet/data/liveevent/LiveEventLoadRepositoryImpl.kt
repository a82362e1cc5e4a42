package com.dravirix.moa.wallet.data.liveevent

import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.lifecycle.feature.SDKFeature
import com.dravirix.moa.core.data.wallet.LiveEventSQL
import com.dravirix.moa.core.data.wallet.OrderTicketSQL
import com.dravirix.moa.core.data.wallet.PassSQL
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.data.common.network.WalletApi
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.data.syncupdate.models.NextJobConfig
import com.dravirix.moa.wallet.domain.liveevent.LiveEventLoadRepository
import com.dravirix.moa.wallet.generated.eventcontent.ECV1Event
import com.dravirix.moa.wallet.generated.orderticket.OTV1Order
import com.dravirix.moa.wallet.generated.pass.PV1Pass
import kotlinx.serialization.json.Json

/**
 * Loads the wallet from the backend at the remote config's base URLs: the passes, the order tickets
 * (with the LOAD_ORDERS feature) and the content of each event that one of them belongs to.
 */
class LiveEventLoadRepositoryImpl(
    private val walletApi: WalletApi,
    private val walletDBRepository: WalletDBRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val sdkConfigRepository: SDKConfigRepository,
) : LiveEventLoadRepository {

    /**
     * Everything is fetched before anything is written. A failure at any step (config, passes,
     * orders, any event) leaves the stored wallet as it was.
     */
    override suspend fun loadLiveEvents(): Result<NextJobConfig?> = runCatching {
        // The stored remote config is used first; a fetch happens only when none is stored.
        val config = remoteConfigRepository.getRemoteConfig() ?: remoteConfigRepository.fetchRemoteConfig().getOrThrow()
        val passList = walletApi.getPasses(config.passBaseUrl.required("passBaseUrl")).getOrThrow()
        // Without the LOAD_ORDERS feature no order request is made, and the wallet is written with
        // an empty order ticket list.
        val orders = if (sdkConfigRepository.hasFeature(SDKFeature.LOAD_ORDERS)) {
            walletApi.getOrders(config.orderTicketBaseUrl.required("orderTicketBaseUrl")).getOrThrow().orders
        } else {
            emptyList()
        }
        val orderTickets = orders.flatMap { it.toOrderTicketSQL() }
        val eventContentBaseUrl = config.eventContentBaseUrl.required("eventContentBaseUrl")
        // Each event id is requested once, even when several passes or order tickets share it. The
        // requests run one after another, and the first failed one aborts the load.
        val events = (passList.passes.map { it.tdlEventId } + orderTickets.map { it.o_tdlEventId }).distinct()
            .map { walletApi.getEvent(eventContentBaseUrl, it).getOrThrow().toLiveEventSQL() }
        // A pass counts as blocked when its raw state equals PassState.BLOCKED.value; its pass id
        // goes to blockedPassIds.
        walletDBRepository.replaceWalletData(
            passes = passList.passes.map { it.toPassSQL() },
            blockedPassIds = passList.passes.filter { it.state == PassState.BLOCKED.value }.map { it.passId },
            orderTickets = orderTickets,
            liveEvents = events,
        )
        // A null here means the backend named no next job, which ends the background chain.
        passList.nextJob
    }

    private fun String?.required(name: String): String =
        this ?: throw SDKException.RepositoryException("The remote config has no $name", name)
}

private val json = Json.Default

/**
 * Null stays null, so a missing flag is stored as null rather than as false.
 */
private fun Boolean?.toLong(): Long? = this?.let { if (it) 1L else 0L }

private fun PV1Pass.toPassSQL() = PassSQL(
    p_passId = passId,
    p_tdlTicketId = tdlTicketId,
    p_tdlEventId = tdlEventId,
    p_tdlOrderId = tdlOrderId,
    p_holderId = holderId,
    p_purchaserId = purchaserId,
    p_passStateValue = state,
    p_barCode = barcode,
    p_barCodeVisible = barcodeVisible,
    p_printData = printData?.let { json.encodeToString(it) },
    p_personalizationData = personalization?.let { json.encodeToString(it) },
    p_claimId = claimId,
    p_passUsed = used.toLong(),
    p_cancellationAllowed = cancellationAllowed.toLong(),
    p_passRejectionAllowed = rejectionAllowed.toLong(),
    p_repersonalizationAllowed = repersonalizationAllowed.toLong(),
    p_resaleAllowed = resaleAllowed.toLong(),
    p_claimAllowed = claimAllowed.toLong(),
    p_forwardStart = forwardStart,
    p_forwardEnd = forwardEnd,
    p_freePersonalization = freePersonalization.toLong(),
    p_useExternalRepersonalization = externalRepersonalization.toLong(),
    p_reconciliationSucceed = reconciliationSucceed.toLong(),
    p_timeslotStart = timeslotStart,
    p_timeslotEnd = timeslotEnd,
    p_timeslotName = timeslotName,
)

/**
 * An order becomes one row per ticket; each row repeats the order's number and date.
 */
private fun OTV1Order.toOrderTicketSQL() = tickets.map {
    OrderTicketSQL(
        o_tdlTicketId = it.tdlTicketId,
        o_tdlEventId = it.tdlEventId,
        o_orderNo = orderId,
        o_orderDate = orderDate,
        o_passId = it.passId,
        o_ticketType = it.ticketType,
        o_ticketState = it.ticketState,
        o_resaleState = it.resaleState,
        o_resalableOnFanSale = if (it.resalableOnFanSale) 1L else 0L,
        o_fansaleUrlPathSeat = it.fansaleUrlPathSeat,
        o_ticketDirectURL = it.ticketDirectUrl,
        o_htmlURL = it.htmlUrl,
        o_googleURL = it.googleUrl,
        o_walletURL = it.walletUrl,
        o_barcodeURL = it.barcodeUrl,
        o_printData = it.printData?.let { data -> json.encodeToString(data) },
        o_personalizationData = it.personalization?.let { data -> json.encodeToString(data) },
        o_timeslotStart = it.timeslotStart,
        o_timeslotEnd = it.timeslotEnd,
    )
}

/**
 * Non-null booleans map to 1 and 0.
 */
private fun ECV1Event.toLiveEventSQL() = LiveEventSQL(
    l_tdlEventId = tdlEventId,
    l_webEventId = webEventId,
    l_name = name,
    l_startDate = startDate,
    l_endDate = endDate,
    l_showEventDate = if (showEventDate) 1L else 0L,
    l_showEventTime = if (showEventTime) 1L else 0L,
    l_mainType = mainType,
    l_subType = subType,
    l_venueId = venue?.id,
    l_venueName = venue?.name,
    l_artistName = artist?.name,
    l_defaultImageUrl = imageUrl,
    l_seatMapUrl = seatMapUrl,
    l_saleMode = saleMode,
    l_postponedFrom = postponedFrom,
)
