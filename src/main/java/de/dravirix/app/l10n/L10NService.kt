package de.dravirix.app.l10n

import android.content.Context
import java.util.Locale
import java.util.Properties

/**
 * The app's texts by key, in the UI language. The texts of a language come from the raw
 * resource l10n_<language> (a properties file), l10n_en where the language has none; a key
 * without text is returned as it is. The language follows the device's: a change is taken over on
 * a configuration change and its texts are loaded on the next start of the app.
 */
class L10NService(private val context: Context) {

    private var locale: Locale = deviceLocale()
    /**
     * Loaded only here and in configurationChangeReloadInitContext, so a language change does not
     * alter the texts until one of those runs.
     */
    private var texts: Properties = load(locale)

    /** True while the device's language differs from the language of the texts. */
    val isLanguageChanged: Boolean
        get() = deviceLocale().language != locale.language

    fun getLocale(): Locale = locale

    fun getString(key: String): String = texts.getProperty(key) ?: key

    /** The text of a string resource: the texts' entry under the resource's name, else the resource's own text. */
    fun getString(resId: Int): String =
        texts.getProperty(context.resources.getResourceEntryName(resId)) ?: context.getString(resId)

    /**
     * Formats using the texts' locale. A key without a text is used as the format string itself.
     */
    fun getString(key: String, vararg params: Any?): String =
        String.format(locale, getString(key), *params)

    /**
     * Changes only the locale; the texts stay in the old language until
     * configurationChangeReloadInitContext runs.
     */
    fun configurationChangeCheckAndUpdateLanguage() {
        if (isLanguageChanged) {
            locale = deviceLocale()
        }
    }

    fun configurationChangeReloadInitContext() {
        texts = load(locale)
    }

    /**
     * Configuration.locales needs API 24 or later. Index 0 is the user's first-choice language.
     */
    private fun deviceLocale(): Locale = context.resources.configuration.locales[0]

    private fun load(locale: Locale): Properties = Properties().apply {
        val resources = context.resources
        // For example, locale "de" looks up l10n_de. getIdentifier returns 0 when a resource is
        // missing, so l10n_en is tried next. With neither present the texts stay empty and every
        // key returns itself.
        val id = resources.getIdentifier("l10n_${locale.language}", "raw", context.packageName)
            .takeIf { it != 0 } ?: resources.getIdentifier("l10n_en", "raw", context.packageName)
        if (id != 0) {
            resources.openRawResource(id).reader(Charsets.UTF_8).use { load(it) }
        }
    }
}
