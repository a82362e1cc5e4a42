package de.dravirix.app.core.formatting

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.android.core.api.formatting.currency.AndroidCurrencyFormatter
import com.dravirix.moa.android.core.api.formatting.currency.CurrencyCode
import com.dravirix.moa.android.core.api.formatting.currency.Price
import com.dravirix.moa.android.core.api.formatting.date.AndroidDateFormatter
import com.dravirix.moa.android.core.api.locale.LocaleProvider
import de.dravirix.app.core.startCoreUiKoin
import java.util.Locale
import kotlin.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application, so the app's own Koin start doesn't run and this test can start Koin
 * itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormattingTest {
    /**
     * Both the getter and the watched flow read this one value, so a change reaches both.
     */
    private val uiLocale = MutableStateFlow(Locale.UK)

    @Before
    fun setUp() {
        val localeProvider = object : LocaleProvider {
            // Read on every access, so the formatter sees a locale change at once.
            override val uiLocale: Locale get() = this@FormattingTest.uiLocale.value
            override fun watchUiLocale() = this@FormattingTest.uiLocale
        }
        startCoreUiKoin(ApplicationProvider.getApplicationContext(), module { single<LocaleProvider> { localeProvider } })
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun eventDateFollowsTheUiLocale() {
        val formatter = GlobalContext.get().get<AndroidDateFormatter>()
        // 18:00 UTC is 20:00 in Europe/Berlin in April, so the day doesn't shift. Only the day
        // name and date are shown.
        fun format() = formatter.formatEventDate(
            startDate = Instant.parse("2025-04-08T18:00:00Z"),
            endDate = null,
            timeZone = "Europe/Berlin",
            timeslotStart = null,
            timeslotEnd = null,
            showTime = false,
            showDayName = true,
        )
        assertEquals("Tuesday, 08. April 2025", format())
        // The formatter takes the locale per call; no new formatter is needed.
        uiLocale.value = Locale.GERMANY
        assertEquals("Dienstag, 08. April 2025", format())
    }

    @Test
    fun priceFollowsTheUiLocale() {
        val formatter = GlobalContext.get().get<AndroidCurrencyFormatter>()
        // 1234.5 is shown with two decimals as 1234.50.
        val price = Price(1234.5, CurrencyCode("EUR"))
        // The UK locale groups with a comma and uses a decimal point. The German locale swaps the
        // two.
        assertEquals("EUR 1,234.50", formatter.currencyLong(price))
        uiLocale.value = Locale.GERMANY
        assertEquals("EUR 1.234,50", formatter.currencyLong(price))
        // The long form uses the currency code, the short form the symbol.
        assertEquals("€ 1.234,50", formatter.currencyShort(price))
        // A null price formats as an empty string, not as an error.
        assertEquals("", formatter.currencyShort(null))
    }
}
