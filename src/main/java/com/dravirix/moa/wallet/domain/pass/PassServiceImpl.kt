package com.dravirix.moa.wallet.domain.pass

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.pass.PassService
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.pass.models.TicketPass
import com.dravirix.moa.wallet.api.ticket.info.TicketInfoService
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper
import com.dravirix.moa.wallet.domain.liveevent.LiveEventRepository
import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.wallet.api.error.PassClaimRedeemError
import com.dravirix.moa.wallet.api.pass.models.PassClaim
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.domain.liveevent.LiveEventLoadRepository
import kotlin.time.Clock
import kotlinx.coroutines.flow.first

internal class PassServiceImpl(
    private val ticketInfoService: TicketInfoService,
    private val liveEventRepository: LiveEventRepository,
    private val clock: Clock,
    private val passClaimRepository: PassClaimRepository,
    private val liveEventLoadRepository: LiveEventLoadRepository,
) : PassService {

    /**
     * The holder of an assigned pass sees its barcode as a QR code once the pass's visible interval
     * before the event start has begun (at once without an interval or a known start).
     */
    override fun getBarcodeStatus(pass: TicketPass, liveEvent: LiveEvent): QRCodeTicketStatus {
        // The pass becomes visible once this instant is reached: a start of 20:00 with a 3h
        // interval shows the QR code from 17:00 on.
        val start = liveEvent.startDate
        val interval = pass.barcodeVisibleInterval
        // All four conditions must hold. Only a missing start or interval removes the time check.
        val visible = pass.isCurrentUserPassHolder && pass.state == PassState.ASSIGNED && pass.barcode != null &&
            (start == null || interval == null || clock.now() >= start - interval)
        return if (visible) QRCodeTicketStatus.TICKET_WITH_QR else QRCodeTicketStatus.TICKET_WITHOUT_QR
    }

    /** Null while the pass's ticket is not stored. */
    override suspend fun getPassTicketInfo(pass: TicketPass, showBarcode: Boolean, liveEvent: LiveEvent): TicketInfoWrapper? {
        // Takes the current stored snapshot once rather than watching for the ticket.
        val ticket = liveEventRepository.watchTicketsForEvent(pass.tdlEventId).first()
            ?.firstOrNull { it.pass?.id == pass.id } ?: return null
        return ticketInfoService.getPassTicketInfo(ticket, pass, showBarcode, liveEvent)
    }

    /**
     * An unknown claim (null) becomes a ClaimInvalid error.
     */
    override suspend fun getPassClaim(claimId: String): OptionalServiceResult<PassClaim> =
        passClaimRepository.getPassClaim(claimId).toServiceResult { it ?: throw PassClaimRedeemError.ClaimInvalid() }

    override suspend fun redeemPassClaim(claimId: String, personalization: PersonalizationData?): OptionalServiceResult<Unit> =
        passClaimRepository.redeemPassClaim(claimId, personalization).mapCatching { redeemed ->
            if (!redeemed) throw PassClaimRedeemError.ClaimInvalid()
            // Reloads so the redeemed pass is stored. A failed reload fails the whole call even
            // though the claim was already redeemed.
            liveEventLoadRepository.loadLiveEvents().getOrThrow()
        }.toServiceResult { }

    /**
     * mapCatching turns an exception thrown in [transform] into an Error. Non-SDKException
     * failures are wrapped.
     */
    private inline fun <T, R> Result<T>.toServiceResult(transform: (T) -> R): OptionalServiceResult<R> =
        mapCatching(transform).fold(
            { OptionalServiceResult.Success(it) },
            { OptionalServiceResult.Error(it as? SDKException ?: SDKException(it.message, it)) },
        )
}
