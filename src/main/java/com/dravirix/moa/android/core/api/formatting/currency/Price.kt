/*
 * Pairs an amount with its currency code for the price formatters.
 */
package com.dravirix.moa.android.core.api.formatting.currency

data class Price(
    val amount: Double,
    val currencyCode: CurrencyCode
)
