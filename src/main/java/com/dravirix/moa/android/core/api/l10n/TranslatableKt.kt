@file:JvmName("TranslatableKt")

package com.dravirix.moa.android.core.api.l10n

import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.i18n.TextResourceEnum

/**
 * Converts a [TextRes] to a [Translatable] using its internal translation key.
 *
 * @param params Optional parameters for string formatting when the translation contains placeholders
 * @return [Translatable.TextResResource] containing the translation key and params
 */
fun TextRes.asTranslatable(vararg params: Any): Translatable =
    Translatable.TextResResource(
        key = translationKey,
        params = if (params.isEmpty()) emptyList() else params.toList(),
    )

/**
 * Converts a [String] to a [Translatable] using [Translatable.StringResource].
 *
 * Implementation should consider this string as **translated**.
 *
 * @return [Translatable.StringResource] containing the string
 */
fun String.asTranslatable(): Translatable =
    Translatable.StringResource(text = this)

/**
 * Converts a [TextResourceEnum] to a [Translatable] using [Translatable.KMPTextResource].
 *
 * @param params Optional parameters for string formatting when the translation contains placeholders
 * @return [Translatable.KMPTextResource] containing the enum reference and params
 */
fun TextResourceEnum.asTranslatable(vararg params: Any): Translatable =
    Translatable.KMPTextResource(
        textResourceEnum = this,
        params = if (params.isEmpty()) emptyList() else params.toList(),
    )

/**
 * Converts a [TranslationKey] to a [Translatable] using [Translatable.TranslationKeyResource].
 *
 * @param params Optional parameters for string formatting when the translation contains placeholders
 * @return [Translatable.TranslationKeyResource] containing the translation key and params
 */
fun TranslationKey.asTranslatable(vararg params: Any): Translatable =
    Translatable.TranslationKeyResource(
        translationKey = this,
        params = if (params.isEmpty()) emptyList() else params.toList(),
    )

/**
 * Converts a [SDKErrorMessage] to a [Translatable] using [Translatable.SDKErrorMessageResource].
 *
 * @param errorCode Optional error code
 * @return [Translatable.SDKErrorMessageResource] containing the message and optional error code
 */
fun SDKErrorMessage.asTranslatable(errorCode: Int? = null): Translatable =
    Translatable.SDKErrorMessageResource(
        sdkMessage = this,
        errorCode = errorCode,
    )
