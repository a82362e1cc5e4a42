/*
 * Turns translation keys into text for previews, using the bundled English properties resource
 * instead of a live translation source. Both key-based conversions go through one helper. It looks
 * the key up in the properties and formats the text with an English ResourceStrings. If anything
 * fails, it falls back to the key itself. KMP and SDK error resources return fixed placeholder
 * strings.
 */
package com.dravirix.moa.android.core.ui.l10n

import android.content.Context
import android.util.Log

import com.dravirix.moa.android.core.api.l10n.Translatable
import com.dravirix.moa.android.core.api.l10n.Translator
import com.dravirix.moa.android.core.api.l10n.resources.ResourceStrings
import com.dravirix.moa.android.core.ui.R

import java.util.Locale
import java.util.Properties

@Suppress("MagicNumber")
class PreviewTicketAppTranslator(
    val context: Context
) : Translator(context) {

    private fun convertRawKey(key: String, params: Collection<Any>): String =
        runCatching {
            // The raw resource is opened and parsed again on every conversion; nothing is cached.
            val defaultResProperties = loadProperties(context)
            // A key missing from the properties is used as its own text, so "x.y" becomes "x.y"
            // before formatting.
            val stringText = defaultResProperties.getProperty(key, key)
            val resourceStrings = ResourceStrings(Locale.ENGLISH)
            resourceStrings.getString(stringText, params) ?: key
        }.getOrElse { error ->
            Log.e(TAG, "Error converting translatable key: '$key'", error)
            key
        }

    private fun loadProperties(context: Context) =
        Properties().apply {
            // `use` closes the resource stream once loading ends, even if it throws.
            context.resources.openRawResource(R.raw.l10n_en).use { load(it) }
        }

    override fun convertTextRes(translatable: Translatable.TextResResource): String =
        convertRawKey(translatable.key, translatable.params)

    override fun convertTranslationKey(translationKey: Translatable.TranslationKeyResource): String =
        convertRawKey(translationKey.translationKey.key, translationKey.params)

    override fun convertTextResKMPTextResourceEnum(translatable: Translatable.KMPTextResource): String =
        "WalletTextsNotSupportedYet"

    override fun convertSDKErrorMessage(translationKey: Translatable.SDKErrorMessageResource): String =
        "SDKMessage to text not supported"

    private companion object {
        private val TAG = PreviewTicketAppTranslator::class.simpleName.toString()
    }
}
