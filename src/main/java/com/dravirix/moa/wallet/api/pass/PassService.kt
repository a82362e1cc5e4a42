package com.dravirix.moa.wallet.api.pass

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.pass.models.PassClaim
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.pass.models.TicketPass
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper

/**
 * The barcode status and the info lines take the event, since whether the barcode shows depends on
 * it. After a successful redeemPassClaim, the wallet has been loaded anew with the claimed pass.
 */
interface PassService {
    /** Whether the pass shows its barcode for [liveEvent] now. */
    fun getBarcodeStatus(pass: TicketPass, liveEvent: LiveEvent): QRCodeTicketStatus

    /** The pass's info lines (holder, pass id and, with [showBarcode], the barcode). */
    suspend fun getPassTicketInfo(pass: TicketPass, showBarcode: Boolean, liveEvent: LiveEvent): TicketInfoWrapper?

    /** The forwarded pass that [claimId] names; Error(PassClaimRedeemError.ClaimInvalid) for an unknown or redeemed claim. */
    suspend fun getPassClaim(claimId: String): OptionalServiceResult<PassClaim>

    /**
     * Claims the forwarded pass for the customer (personalized for [personalization] where given)
     * and loads the wallet anew, so the pass shows with its event.
     */
    suspend fun redeemPassClaim(claimId: String, personalization: PersonalizationData?): OptionalServiceResult<Unit>
}
