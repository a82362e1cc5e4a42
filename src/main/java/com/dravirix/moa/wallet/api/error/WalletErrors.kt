package com.dravirix.moa.wallet.api.error

import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.error.VisibleSDKException

/** The wallet's errors for the user to read; each entry's name is its translation key. */
enum class WalletErrorMessage : SDKErrorMessage {
    /**
     * The entry's name is its translation key, so renaming it changes the text looked up.
     */
    PASS_REDEEM_INVALID_LINK;

    /**
     * Derived from the name; no entry has a separate key.
     */
    override val key: String get() = name
}

/** Why a forwarded pass could not be claimed. */
sealed class PassClaimRedeemError(errorMessage: WalletErrorMessage) : VisibleSDKException(errorMessage) {
    /**
     * The forwarded pass's claim link cannot be redeemed; shown with the invalid-link message.
     */
    class ClaimInvalid : PassClaimRedeemError(WalletErrorMessage.PASS_REDEEM_INVALID_LINK)
}
