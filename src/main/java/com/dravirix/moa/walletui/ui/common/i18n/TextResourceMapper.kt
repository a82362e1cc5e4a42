package com.dravirix.moa.walletui.ui.common.i18n

import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.i18n.PluralResourceEnum
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.walletui.i18n.WalletPluralTextRes
import com.dravirix.moa.walletui.i18n.WalletTextRes
import de.dravirix.app.l10n.L10NService

/**
 * Turns the SDK's and the wallet UI's text resources and error messages into the app's translated
 * texts. Arguments fill the text's format placeholders; a count picks the text of the key followed
 * by ".one" for one and ".other" for any other count, with the count as its argument.
 */
class TextResourceMapper(private val l10NService: L10NService) {

    /**
     * The enum entry's name is the translation key, so renaming an entry changes which text it
     * finds.
     */
    fun mapToText(textResourceEnum: TextResourceEnum): String = l10NService.getString(textResourceEnum.name)

    /**
     * args fill the text's placeholders in order.
     */
    fun mapToText(textResourceEnum: TextResourceEnum, args: List<String>): String =
        l10NService.getString(textResourceEnum.name, *args.toTypedArray())

    fun mapToText(walletTextRes: WalletTextRes): String = l10NService.getString(walletTextRes.name)

    fun mapToText(walletTextRes: WalletTextRes, args: List<String>): String =
        l10NService.getString(walletTextRes.name, *args.toTypedArray())

    fun mapToPluralText(pluralResourceEnum: PluralResourceEnum, quantity: Int): String =
        pluralText(pluralResourceEnum.name, quantity)

    fun mapToPluralText(walletPluralTextRes: WalletPluralTextRes, quantity: Int): String =
        pluralText(walletPluralTextRes.name, quantity)

    /** The error's text, followed by its code in brackets where there is one. */
    fun mapToSDKErrorMessage(sdkMessage: SDKErrorMessage, errorCode: Int?): String {
        val text = l10NService.getString(sdkMessage.key)
        // The text "Failed" with code 42 gives "Failed (42)"; a null code gives "Failed".
        return if (errorCode == null) text else "$text ($errorCode)"
    }

    /**
     * Only exactly 1 takes ".one"; 0 and negatives take ".other". Key "x" with 3 gives the text of
     * "x.other", filled with 3.
     */
    private fun pluralText(key: String, quantity: Int): String =
        l10NService.getString(if (quantity == 1) "$key.one" else "$key.other", quantity)
}
