package com.dravirix.moa.android.core.api.l10n.resources

import java.util.Locale

/** Fills a translated text's placeholders with its parameters, formatted for the locale. */
class ResourceStrings(private val locale: Locale) {
    /**
     * Without parameters the text is returned untouched, so a literal % in it is never parsed as a
     * format.
     */
    fun getString(text: String, params: Collection<Any>): String =
        if (params.isEmpty()) text else String.format(locale, text, *params.toTypedArray())
}
