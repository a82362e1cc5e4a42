package com.dravirix.moa.android.core.api.formatting.currency

/**
 * Formatter for currency. Supports the device variation of currency prices
 */
interface AndroidCurrencyFormatter {
    /**
     * Formats the given amount with the custom currency symbol. This function will use the same currency symbol for
     * both types:
     *
     * - long: 5,25 EUR
     *
     * - short 5,25 EUR
     */
    fun currencyLongOrShort(amount: Double, currencySymbol: String): String

    /**
     * Formats the given amount and currency as a "long" price string for the current language
     */
    fun currencyLong(amount: Double, currencySymbol: String): String

    /**
     * Formats the given amount and currency as a "short" price string for the current language
     */
    fun currencyShort(amount: Double, currencySymbol: String): String

    /**
     * Used to display the price of an product. Price can be null in some cases, and then an empty string
     * will be returned.
     */
    fun currencyLongOrShort(price: Price?): String

    /**
     * Formats the given amount and currency as a "long" price string for the current language.
     * Returns empty string if passed value is null
     */
    fun currencyLong(price: Price?): String

    /**
     * Formats the given amount and currency as a "short" price string for the current language
     */
    fun currencyShort(price: Price?): String
}
