package com.dravirix.moa.android.core.api.l10n

/**
 * A wrapper class for translation keys to improve type safety.
 *
 * @param key The raw translation key string used to look up localized strings
 */
@JvmInline
value class TranslationKey(val key: String)
