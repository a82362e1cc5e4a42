package com.dravirix.moa.addon.api.util

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Formats prices in the user's locale: the amount with two decimals in the locale's number format,
 * and the currency before or after it as the translated sequence says ("currency_amount" puts it
 * first), joined by the translated separator. The long form names the currency by its code
 * (EUR), the short form by its symbol in the locale (€).
 */
class CurrencyFormatter(
    private val currencySequence: String,
    private val currencySeparator: String,
    private val localeIdentifier: () -> String,
) {
    fun currencyLong(amount: Double, currencySymbol: String): String =
        format(amount, currencySymbol)

    fun currencyShort(amount: Double, currencySymbol: String): String {
        val locale = locale()
        // A code that Currency does not know makes getInstance throw, and the code is then shown
        // as given.
        val symbol = runCatching { Currency.getInstance(currencySymbol).getSymbol(locale) }.getOrDefault(currencySymbol)
        return format(amount, symbol)
    }

    /** Uses the given currency symbol as it is, for the long and the short form alike. */
    fun currencyLongOrShort(amount: Double, currencySymbol: String): String =
        format(amount, currencySymbol)

    private fun format(amount: Double, currency: String): String {
        // For example, 3.5 in de-DE gives "3,50", and 1234 in en-US gives "1,234.00".
        val formattedAmount = NumberFormat.getNumberInstance(locale()).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }.format(amount)
        // Any other sequence, even an unknown one, puts the amount first.
        return if (currencySequence == CURRENCY_FIRST) {
            "$currency$currencySeparator$formattedAmount"
        } else {
            "$formattedAmount$currencySeparator$currency"
        }
    }

    /**
     * The locale is read on every call, so a change applies at once. An unreadable tag gives the
     * undetermined locale rather than failing.
     */
    private fun locale(): Locale = Locale.forLanguageTag(localeIdentifier())

    private companion object {
        const val CURRENCY_FIRST = "currency_amount"
    }
}
