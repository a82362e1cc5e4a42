/*
 * Composable helpers that turn wallet translatable values, text resources, plural resources and
 * SDK error messages into display strings, caching each result with remember. The text-resource
 * helpers key that cache on the UI language, the arguments, the resource and the HTML flag, so a
 * language switch or new arguments recompute the string while other recompositions reuse it.
 * rememberTranslatable picks a path by WalletTranslatable subtype, and every text-resource path
 * ends in the private resolveAndConvertTextRes. That function formats with arguments, falls back
 * to unformatted text if formatting fails, and can turn square brackets into angle brackets. The
 * mapper, logger and locale provider default to their remember* providers, and callers may pass
 * their own.
 */
package com.dravirix.moa.walletui.ui.common.i18n

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.dravirix.moa.android.core.api.locale.LocaleProvider
import com.dravirix.moa.android.core.ui.locale.rememberLocaleProvider
import com.dravirix.moa.android.core.ui.logging.rememberLoggingService
import com.dravirix.moa.core.api.i18n.PluralResourceEnum
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.walletui.i18n.WalletPluralTextRes
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.WalletTranslatable

@Composable
fun rememberTranslatable(
    walletTranslatable: WalletTranslatable,
    args: List<String>? = null
): String {
    // AndroidStringResource goes through Compose stringResource, with args spread as format
    // arguments or an empty array when args is null. StringResource returns its text unchanged and
    // ignores args, and SDK error messages ignore args as well.
    return when (walletTranslatable) {
        is WalletTranslatable.AndroidStringResource -> stringResource(walletTranslatable.id, *(args?.toTypedArray() ?: emptyArray()))
        is WalletTranslatable.WalletSDKTextResource -> rememberLocalizedTextRes(walletTranslatable.textResourceEnum, args)
        is WalletTranslatable.WalletUITextResource -> rememberLocalizedTextRes(walletTranslatable.walletTextRes, args)
        is WalletTranslatable.StringResource -> walletTranslatable.text
        is WalletTranslatable.SDKErrorMessageResource -> rememberLocalizedSDKException(walletTranslatable)
    }
}

@Composable
fun rememberTranslatableOpt(
    walletTranslatable: WalletTranslatable?,
    args: List<String>? = null
): String? {
    return when (walletTranslatable) {
        // A null translatable yields null without resolving anything, so callers can pass optional
        // labels straight through.
        null -> null
        else -> rememberTranslatable(walletTranslatable, args)
    }
}

@Composable
fun rememberLocalizedTextRes(
    textResourceEnum: TextResourceEnum,
    args: List<String>? = null,
    isHtmlIncluded: Boolean = false,
    crashlyticsUtils: LoggingService? = rememberLoggingService(),
    textResourceMapper: TextResourceMapper = rememberResourceMapper(),
    localeProvider: LocaleProvider = rememberLocaleProvider()
): String {
    // Only the language is a cache key, so a locale change that keeps the language reuses the
    // cached string. For example, en-US to en-GB keeps the old result.
    val uiLocale = localeProvider.uiLocale
    // The mapper and logger are not keys, so passing a different mapper instance does not
    // recompute a string already remembered for the same keys. args is compared by list equality.
    return remember(
        uiLocale.language,
        args,
        textResourceEnum,
        isHtmlIncluded
    ) {
        resolveAndConvertTextRes(
            args,
            textResourceEnum,
            isHtmlIncluded,
            crashlyticsUtils,
            textResourceMapper
        )
    }
}

@Composable
fun rememberLocalizedTextRes(
    textRes: WalletTextRes,
    args: List<String>? = null,
    isHtmlIncluded: Boolean = false,
    crashlyticsUtils: LoggingService? = rememberLoggingService(),
    textResourceMapper: TextResourceMapper = rememberResourceMapper(),
    localeProvider: LocaleProvider = rememberLocaleProvider()
): String {
    val uiLocale = localeProvider.uiLocale
    // Same caching as the TextResourceEnum overload, but resolution goes through the WalletTextRes
    // variant of the mapper.
    return remember(
        uiLocale.language,
        args,
        textRes,
        isHtmlIncluded
    ) {
        resolveAndConvertTextRes(
            args,
            textRes,
            isHtmlIncluded,
            crashlyticsUtils,
            textResourceMapper
        )
    }
}

@Composable
fun rememberOptLocalizedTextRes(
    optTextResourceEnum: TextResourceEnum?,
    args: List<String>? = null,
    isHtmlIncluded: Boolean = false,
    crashlyticsUtils: LoggingService? = rememberLoggingService(),
    textResourceMapper: TextResourceMapper = rememberResourceMapper(),
    localeProvider: LocaleProvider = rememberLocaleProvider()
): String? {
    val uiLocale = localeProvider.uiLocale
    return remember(
        uiLocale.language,
        args,
        optTextResourceEnum,
        isHtmlIncluded
    ) {
        // A null resource caches null under the same keys, so the result stays null until a key
        // changes.
        optTextResourceEnum?.let { resolveAndConvertTextRes(args, it, isHtmlIncluded, crashlyticsUtils, textResourceMapper) }
    }
}

@Composable
fun rememberOptLocalizedTextRes(
    optTextResourceEnum: WalletTextRes?,
    args: List<String>? = null,
    isHtmlIncluded: Boolean = false,
    crashlyticsUtils: LoggingService? = rememberLoggingService(),
    textResourceMapper: TextResourceMapper = rememberResourceMapper(),
    localeProvider: LocaleProvider = rememberLocaleProvider()
): String? {
    val uiLocale = localeProvider.uiLocale
    return remember(
        uiLocale.language,
        args,
        optTextResourceEnum,
        isHtmlIncluded
    ) {
        // Mirrors the TextResourceEnum optional overload, using the WalletTextRes resolver.
        optTextResourceEnum?.let { resolveAndConvertTextRes(args, it, isHtmlIncluded, crashlyticsUtils, textResourceMapper) }
    }
}

@Composable
fun rememberLocalizedPluralRes(
    walletPluralTextRes: WalletPluralTextRes,
    quantity: Int,
    textResourceMapper: TextResourceMapper = rememberResourceMapper(),
    localeProvider: LocaleProvider = rememberLocaleProvider()
): String {
    val uiLocale = localeProvider.uiLocale
    // Plural text has no args or HTML handling. It is recomputed when the language, the resource
    // or the quantity changes; for example, going from quantity 1 to 2 picks the mapper's text for
    // the new count.
    return remember(
        uiLocale.language,
        walletPluralTextRes,
        quantity
    ) {
        textResourceMapper.mapToPluralText(
            walletPluralTextRes,
            quantity
        )
    }
}

@Composable
fun rememberLocalizedPluralRes(
    pluralResourceEnum: PluralResourceEnum,
    quantity: Int,
    textResourceMapper: TextResourceMapper = rememberResourceMapper(),
    localeProvider: LocaleProvider = rememberLocaleProvider()
): String {
    val uiLocale = localeProvider.uiLocale
    // Same caching rule as the WalletPluralTextRes overload, delegating to the PluralResourceEnum
    // variant of mapToPluralText.
    return remember(
        uiLocale.language,
        pluralResourceEnum,
        quantity
    ) {
        textResourceMapper.mapToPluralText(
            pluralResourceEnum,
            quantity
        )
    }
}

@Composable
fun rememberLocalizedSDKException(
    sdkExcpetionRes: WalletTranslatable.SDKErrorMessageResource,
    textResourceMapper: TextResourceMapper = rememberResourceMapper(),
    localeProvider: LocaleProvider = rememberLocaleProvider()
): String {
    val uiLocale = localeProvider.uiLocale
    // Unlike the other helpers, this keys on the whole uiLocale rather than its language, so a
    // country-only change also recomputes the message.
    return remember(
        uiLocale,
        sdkExcpetionRes
    ) {
        // The mapper receives the SDK's raw message and its error code, and the shown code does no
        // further conversion of the result.
        textResourceMapper.mapToSDKErrorMessage(sdkExcpetionRes.sdkMessage, sdkExcpetionRes.errorCode)
    }
}

private fun resolveAndConvertTextRes(
    args: List<String>?,
    textResourceEnum: TextResourceEnum,
    isHtmlIncluded: Boolean,
    crashlyticsUtils: LoggingService?,
    textResourceMapper: TextResourceMapper
): String {
    // Null or empty args skip formatting and return the plain mapped text.
    val text = if (args.isNullOrEmpty()) {
        textResourceMapper.mapToText(textResourceEnum)
    } else {
        // runCatching catches any throwable from formatting, such as a mismatch between
        // placeholders and args. The failure is logged only when a logger is present, and the text
        // comes back unformatted instead of crashing composition.
        runCatching {
            textResourceMapper.mapToText(
                textResourceEnum,
                args
            )
        }.getOrElse {
            crashlyticsUtils?.logExceptionMapping(
                tag = "resolveAndConvertTextRes",
                message = "--> resolveAndConvertTextRes : textResourceEnum ${textResourceEnum}",
                throwable = it
            )
            textResourceMapper.mapToText(textResourceEnum)
        }
    }
    // Lets resources encode tags with brackets. For example, "[b]Hi[/b]" becomes "<b>Hi</b>", and
    // every bracket in the text is converted, including any that came from args.
    return if (isHtmlIncluded) {
        text.replace('[', '<' , ignoreCase = false).replace(']', '>' , ignoreCase = false)
    } else {
        text
    }

}

/**
 * Same fallback and bracket conversion as the TextResourceEnum version, resolved through the
 * WalletTextRes overloads of mapToText.
 */
private fun resolveAndConvertTextRes(
    args: List<String>?,
    textResourceEnum: WalletTextRes,
    isHtmlIncluded: Boolean,
    crashlyticsUtils: LoggingService?,
    textResourceMapper: TextResourceMapper
): String {
    val text = if (args.isNullOrEmpty()) {
        textResourceMapper.mapToText(textResourceEnum)
    } else {
        runCatching {
            textResourceMapper.mapToText(
                textResourceEnum,
                args
            )
        }.getOrElse {
            crashlyticsUtils?.logExceptionMapping(
                tag = "resolveAndConvertTextRes",
                message = "--> resolveAndConvertTextRes : textResourceEnum ${textResourceEnum}",
                throwable = it
            )
            textResourceMapper.mapToText(textResourceEnum)
        }
    }
    return if (isHtmlIncluded) {
        text.replace('[', '<' , ignoreCase = false).replace(']', '>' , ignoreCase = false)
    } else {
        text
    }

}
