package com.dravirix.moa.android.core.api.formatting.currency

/**
 * An abstraction for currency codes (EUR, ANG, ...)
 */
@JvmInline
value class CurrencyCode(val symbol: String)
