/*
 * Adapts the shared event date formatter to the Android formatting interface. Each call reads the
 * current UI locale from LocaleProvider and passes on only its language code. Event date and
 * series results turn a null from the delegate into an empty string. Month-year formatting instead
 * returns null when no time zone is given.
 */
package de.dravirix.app.core.formatting.date

import com.dravirix.moa.addon.api.util.CustomEventDateFormatter
import com.dravirix.moa.android.core.api.common.of
import com.dravirix.moa.android.core.api.formatting.date.AndroidDateFormatter
import com.dravirix.moa.android.core.api.locale.LocaleProvider

import java.time.YearMonth
import java.util.Locale

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

class AndroidDateFormatterImpl(private val eventDateFormatter: CustomEventDateFormatter, private val localeProviderImpl: LocaleProvider) : AndroidDateFormatter {
    @OptIn(ExperimentalTime::class)
    override fun formatEventDate(
        startDate: Instant?,
        endDate: Instant?,
        timeZone: String?,
        timeslotStart: Instant?,
        timeslotEnd: Instant?,
        showTime: Boolean,
        showDate: Boolean,
        showDayName: Boolean
    ): String {
        val currentLocale = localeProviderImpl.uiLocale
        // The delegate may return null, and orEmpty turns that into an empty string so callers
        // always get text.
        return eventDateFormatter.formatEventDate(
            startDate,
            endDate,
            timeZone,
            timeslotStart,
            timeslotEnd,
            showDate,
            showTime,
            showDayName,
            currentLocale.language
        ).orEmpty()
    }

    @OptIn(ExperimentalTime::class)
    override fun formatEventSeries(
        firstDate: Instant?,
        lastDate: Instant?,
        timeZone: String?,
        showDate: Boolean,
    ): String {
        val currentLocale = localeProviderImpl.uiLocale
        return eventDateFormatter.formatEventSeriesDates(
            firstDate,
            lastDate,
            timeZone,
            showDate,
            currentLocale.language
        ).orEmpty()
    }

    @OptIn(ExperimentalTime::class)
    override fun formatMonthYear(yearMonth: YearMonth, timeZone: String?): String? {
        // A missing time zone returns null before the locale is read, so the delegate is never
        // called with a null zone.
        if (timeZone == null) {
            return null
        }

        val currentLocale = localeProviderImpl.uiLocale

        // Builds the Instant only from the year and month number through the shared of extension;
        // no day or time of day is passed.
        val instant = Instant.of(yearMonth.year, yearMonth.monthValue)
        return eventDateFormatter.formatMonthName(
            instant,
            timeZone,
            currentLocale.language
        )
    }

}
