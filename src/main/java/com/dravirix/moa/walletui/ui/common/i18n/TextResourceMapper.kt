package com.dravirix.moa.walletui.ui.common.i18n

import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import de.dravirix.app.l10n.L10NService

/** Turns the SDK's text resources and error messages into the app's translated texts. */
class TextResourceMapper(private val l10NService: L10NService) {

    fun mapToText(textResourceEnum: TextResourceEnum): String = l10NService.getString(textResourceEnum.name)

    /** The error's text, followed by its code in brackets where there is one. */
    fun mapToSDKErrorMessage(sdkMessage: SDKErrorMessage, errorCode: Int?): String {
        val text = l10NService.getString(sdkMessage.key)
        return if (errorCode == null) text else "$text ($errorCode)"
    }
}
