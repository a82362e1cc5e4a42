package com.dravirix.moa.android.core.api.l10n

import androidx.annotation.StringRes
import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import java.io.Serializable

/**
 * Implements Serializable so a value can be stored in a Bundle or saved state; every params
 * element must also be serializable or writing fails at runtime.
 */
sealed interface Translatable : Serializable {

    /**
     * Text is taken as already translated and shown unchanged.
     */
    data class StringResource(val text: String) : Translatable

    /**
     * Resolved through Context.getString, with params spread as its format arguments in list
     * order.
     */
    data class AndroidStringResource(
        @param:StringRes
        val id: Int,
        val params: List<@JvmSuppressWildcards Any> = emptyList(),
    ) : Translatable

    /**
     * Translation key resource.
     *
     * @param key The key string that will be converted to a translation key
     * @param params Optional parameters for string formatting when the translation contains placeholders
     */
    data class TextResResource(
        val key: String,
        val params: List<@JvmSuppressWildcards Any> = emptyList(),
    ) : Translatable

    /**
     * Params is a Collection, so the argument order is its iteration order.
     */
    data class KMPTextResource(
        val textResourceEnum: TextResourceEnum,
        val params: Collection<@JvmSuppressWildcards Any> = emptyList(),
    ) : Translatable

    /**
     * Translation key resource.
     *
     * @param translationKey The translation key that will be used for translation
     * @param params Optional parameters for string formatting when the translation contains placeholders
     */
    data class TranslationKeyResource(
        val translationKey: TranslationKey,
        val params: Collection<@JvmSuppressWildcards Any> = emptyList(),
    ) : Translatable

    /**
     * ErrorCode null means no code was supplied.
     */
    data class SDKErrorMessageResource(
        val sdkMessage: SDKErrorMessage,
        val errorCode: Int? = null,
    ) : Translatable
}
