package de.dravirix.app.core.formatting.currency

import com.dravirix.moa.addon.api.util.CurrencyFormatter
import com.dravirix.moa.android.core.api.formatting.currency.AndroidCurrencyFormatter
import com.dravirix.moa.android.core.api.formatting.currency.Price

/**
 * Each Price overload unpacks amount and currencyCode and delegates to the matching amount
 * overload. All formatting rules therefore live in the shared CurrencyFormatter.
 */
class AndroidCurrencyFormatterImpl(private val currencyFormatter: CurrencyFormatter) : AndroidCurrencyFormatter {

    override fun currencyLong(price: Price?): String {
        if (price == null) return ""
        return currencyLong(price.amount, price.currencyCode.symbol)
    }

    override fun currencyLong(amount: Double, currencySymbol: String): String {
        return currencyFormatter.currencyLong(amount, currencySymbol)
    }

    override fun currencyShort(price: Price?): String {
        if (price == null) return ""
        return currencyShort(price.amount, price.currencyCode.symbol)
    }

    override fun currencyShort(amount: Double, currencySymbol: String): String {
        return currencyFormatter.currencyShort(amount, currencySymbol)
    }

    /**
     * The code of Price.currencyCode is passed where the delegate expects currencySymbol; a
     * missing price gives an empty string. The choice between
     * the long and short form is left to the delegate.
     */
    override fun currencyLongOrShort(price: Price?): String {
        if (price == null) return ""
        return currencyLongOrShort(price.amount, price.currencyCode.symbol)
    }


    override fun currencyLongOrShort(amount: Double, currencySymbol: String): String {
        return currencyFormatter.currencyLongOrShort(amount, currencySymbol)
    }

}
