package com.dravirix.moa.wallet.domain.pass

import com.dravirix.moa.wallet.api.pass.models.PassClaim
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData

/** The claims of forwarded passes at the pass backend. */
interface PassClaimRepository {
    /** The claim; null where the backend knows no such claim (any more). */
    suspend fun getPassClaim(claimId: String): Result<PassClaim?>

    /** Redeems the claim: the backend adds the pass to the customer's passes; false for an unknown claim. */
    suspend fun redeemPassClaim(claimId: String, personalization: PersonalizationData?): Result<Boolean>
}
