/*
 * Supplies an AndroidDateFormatter to composables. In normal runs it is fetched from Koin. Under
 * Compose inspection mode, which previews use, an anonymous implementation wraps a
 * CustomEventDateFormatter built with fixed date and time patterns. That implementation reads the
 * UI locale's language from the remembered locale provider and passes it on with the caller's time
 * zone and flags. DateFormatterPreview renders a month-year label and three event-date cases
 * inside the app theme.
 */
package com.dravirix.moa.android.core.ui.formatting.date

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.addon.api.util.CustomEventDateFormatter
import com.dravirix.moa.android.core.api.common.of
import com.dravirix.moa.android.core.api.formatting.date.AndroidDateFormatter
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.locale.rememberLocaleProvider
import com.dravirix.moa.android.core.ui.logging.rememberLoggingService
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

import java.time.YearMonth

import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.Instant

import org.koin.compose.koinInject

@Composable
fun rememberDateFormatter(): AndroidDateFormatter {
    // The locale provider and logging service are obtained before the branch, so both are called
    // on every composition even when the injected formatter is used.
    val localeProvider = rememberLocaleProvider()
    val langService = rememberLoggingService()
    // Previews get a formatter with fixed patterns instead of the injected one
    return if (LocalInspectionMode.current) {
        object : AndroidDateFormatter {
            private val eventDateFormatter = CustomEventDateFormatter(
                formatDateShort = "dd/MM/yyyy",
                formatDateLong = "EEEE, dd MMMM yyyy",
                formatDateTimeLong = "EEEE, dd MMMM yyyy HH:mm:ss",
                formatDateTimeShort = "dd MMMM yyyy HH:mm:ss",
                formatTimeShort = "HH:mm",
                formatTimeLong = "HH:mm:ss",
                loggingService = langService,
            )

            /**
             * The locale is looked up on each call, so a change of UI locale shows up without
             * building a new formatter.
             */
            override fun formatEventDate(
                startDate: Instant?,
                endDate: Instant?,
                timeZone: String?,
                timeslotStart: Instant?,
                timeslotEnd: Instant?,
                showTime: Boolean,
                showDate: Boolean,
                showDayName: Boolean,
            ): String {
                // Only the language of the UI locale is passed, so two locales that share a
                // language format alike here. orEmpty maps a null result to an empty string to
                // satisfy the non-null return type.
                return eventDateFormatter.formatEventDate(
                    startDate = startDate,
                    endDate = endDate,
                    timeslotStart = timeslotStart,
                    timeslotEnd = timeslotEnd,
                    showDate = showDate,
                    showTime = showTime,
                    showDayName = showDayName,
                    localeIdentifier = localeProvider.uiLocale.language,
                    timeZone = timeZone,
                ).orEmpty()
            }

            override fun formatEventSeries(
                firstDate: Instant?,
                lastDate: Instant?,
                timeZone: String?,
                showDate: Boolean,
            ): String {
                // This forwards the same way as formatEventDate: the language code only, and null
                // becomes an empty string.
                return eventDateFormatter.formatEventSeriesDates(
                    firstDate = firstDate,
                    lastDate = lastDate,
                    localeIdentifier = localeProvider.uiLocale.language,
                    timeZone = timeZone,
                    showDate = showDate,
                ).orEmpty()
            }

            /**
             * Unlike the other two methods, this one keeps a nullable return. A missing time zone
             * yields null before any formatting, so formatMonthYear(YearMonth.of(2025, 4), null)
             * returns null.
             */
            override fun formatMonthYear(yearMonth: YearMonth, timeZone: String?): String? {
                if (timeZone == null) return null
                val uiLocale = localeProvider.uiLocale
                // The YearMonth is turned into an Instant by the imported of helper from its year
                // and month number. Which day and time that Instant falls on is decided by the
                // helper.
                return eventDateFormatter.formatMonthName(
                    eventDate = Instant.of(yearMonth.year, yearMonth.monthValue),
                    localeIdentifier = uiLocale.language,
                    timeZone = timeZone,
                )
            }
        }
    } else {
        // Outside previews, the patterns and behaviour depend on whatever implementation Koin has
        // bound.
        koinInject<AndroidDateFormatter>()
    }
}

@Composable
@Preview
fun DateFormatterPreview() {
    EDSAppTheme {
        val dateFormatter = rememberDateFormatter()
        // now is read on every composition, so the preview output moves with the current date.
        val now = Clock.System.now()
        // customSelectedSlot lies one day after now and is used for both ends of the timeslot;
        // fiveDays ends the multi-day case.
        val customSelectedSlot = now + 1.days
        val fiveDays = now + 5.days
        EDSAppText(
            text = "DATE FORMATTING",
            style = LocalTextStyles.current.label.strong.small,
            modifier = Modifier.padding(LocalDimens.current.container.padding.xl),
        )
        // toString turns the nullable result into text; since a time zone is given, the preview
        // formatter skips its null branch.
        EDSAppText(text = dateFormatter.formatMonthYear(YearMonth.now(), timeZone = "Europe/Berlin").toString())
        // A five-day span, shown with dates and day names but no times.
        EDSAppText(text = dateFormatter.formatEventDate(
            startDate = now,
            endDate = fiveDays,
            timeZone = "Europe/Berlin",
            timeslotStart = null,
            timeslotEnd = null,
            showDayName = true,
            showDate = true,
            showTime = false,
        ))
        // Start equals end, which shows how a single-day event is rendered.
        EDSAppText(text = dateFormatter.formatEventDate(
            startDate = now,
            endDate = now,
            timeZone = "Europe/Berlin",
            timeslotStart = null,
            timeslotEnd = null,
            showDayName = true,
            showDate = true,
            showTime = false,
        ))
        // A single-day event with a zero-length timeslot one day later, with time output switched
        // on.
        EDSAppText(text = dateFormatter.formatEventDate(
            startDate = now,
            endDate = now,
            timeZone = "Europe/Berlin",
            timeslotStart = customSelectedSlot,
            timeslotEnd = customSelectedSlot,
            showDayName = true,
            showDate = true,
            showTime = true,
        ))
    }
}
