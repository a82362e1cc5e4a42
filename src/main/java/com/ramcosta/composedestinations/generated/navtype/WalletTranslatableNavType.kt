package com.ramcosta.composedestinations.generated.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.ramcosta.composedestinations.navargs.DestinationsNavType

/**
 * A text to show, as its kind and its value: a resource id, a text key, the text itself, or an error
 * message's key with its code. An error message reads back by its key, which is all its text needs.
 */
public class WalletTranslatableNavType : DestinationsNavType<WalletTranslatable?>(isNullableAllowed = true) {
    override fun put(bundle: Bundle, key: String, value: WalletTranslatable?): Unit = bundle.putString(key, value?.let(::encode))

    override fun get(bundle: Bundle, key: String): WalletTranslatable? = bundle.getString(key)?.let(::decode)

    override fun get(savedStateHandle: SavedStateHandle, key: String): WalletTranslatable? =
        savedStateHandle.get<String>(key)?.let(::decode)

    override fun parseValue(value: String): WalletTranslatable? = decodeNullable(value)?.let(::decode)

    override fun serializeValue(value: WalletTranslatable?): String = encodeNullable(value?.let(::encode))

    /**
     * The format is "kind:value", for example "android:12" or "error:404:some_key". Without a code
     * it is "error::some_key". Only the error message's key is kept.
     */
    private fun encode(value: WalletTranslatable): String = when (value) {
        is WalletTranslatable.AndroidStringResource -> "android:${value.id}"
        is WalletTranslatable.WalletSDKTextResource -> "sdk:${value.textResourceEnum.name}"
        is WalletTranslatable.WalletUITextResource -> "ui:${value.walletTextRes.name}"
        is WalletTranslatable.StringResource -> "text:${value.text}"
        is WalletTranslatable.SDKErrorMessageResource -> "error:${value.errorCode ?: ""}:${value.sdkMessage.key}"
    }

    private fun decode(text: String): WalletTranslatable {
        // Splits at the first colon only, so "text:a:b" reads back as the text "a:b". A string
        // with no colon gives itself as both kind and rest.
        val kind = text.substringBefore(':')
        val rest = text.substringAfter(':')
        // "text" and any unknown kind become a StringResource. A non-number id throws
        // NumberFormatException. An unknown enum name throws IllegalArgumentException, so renaming
        // a TextResourceEnum or WalletTextRes constant breaks texts that were already stored.
        return when (kind) {
            "android" -> WalletTranslatable.AndroidStringResource(rest.toInt())
            "sdk" -> WalletTranslatable.WalletSDKTextResource(TextResourceEnum.valueOf(rest))
            "ui" -> WalletTranslatable.WalletUITextResource(WalletTextRes.valueOf(rest))
            "error" -> WalletTranslatable.SDKErrorMessageResource(
                KeyedErrorMessage(rest.substringAfter(':')),
                rest.substringBefore(':').toIntOrNull(),
            )
            else -> WalletTranslatable.StringResource(rest)
        }
    }

    /**
     * Carries just the key. Two messages with the same key compare equal, as this is a data class.
     */
    private data class KeyedErrorMessage(override val key: String) : SDKErrorMessage
}

public val walletTranslatableNavType: WalletTranslatableNavType = WalletTranslatableNavType()
