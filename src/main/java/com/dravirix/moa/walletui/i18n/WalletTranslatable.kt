package com.dravirix.moa.walletui.i18n

import androidx.annotation.StringRes
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.error.VisibleSDKException
import com.dravirix.moa.core.api.i18n.TextResourceEnum

/** A text to show, in one of the forms the wallet gets texts in; rememberTranslatable resolves it. */
sealed interface WalletTranslatable {
    data class AndroidStringResource(@StringRes val id: Int) : WalletTranslatable

    data class WalletSDKTextResource(val textResourceEnum: TextResourceEnum) : WalletTranslatable

    data class WalletUITextResource(val walletTextRes: WalletTextRes) : WalletTranslatable

    data class StringResource(val text: String) : WalletTranslatable

    /**
     * castToWalletTranslatable builds this without an errorCode, so errors it converts carry no
     * code.
     */
    data class SDKErrorMessageResource(val sdkMessage: SDKErrorMessage, val errorCode: Int? = null) : WalletTranslatable
}

/**
 * Shorthand for wrapping a wallet UI text as WalletUITextResource, e.g. for a
 * WalletDeepLinkEvent.Error.
 */
fun WalletTextRes.asTranslatable(): WalletTranslatable = WalletTranslatable.WalletUITextResource(this)

/** The error's message for the user: its own where it carries one, else the common unknown error. */
fun Throwable.castToWalletTranslatable(): WalletTranslatable = WalletTranslatable.SDKErrorMessageResource(
    (this as? VisibleSDKException)?.errorMessage ?: CommonErrorMessage.UNKNOWN,
)
