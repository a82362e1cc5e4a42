package com.dravirix.moa.walletui.ui.utils

import kotlinx.datetime.TimeZone
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.Instant

object TimeUtils {
    /** [date] in [toTimeZone] as the app shows dates: with the time where [showEventTime]. */
    fun formatLocalDateTime(date: Instant, toTimeZone: TimeZone, appLocale: Locale, showEventTime: Boolean): String {
        // Sub-millisecond precision is dropped. The zone is looked up by its id, such as
        // "Europe/Berlin".
        val zoned = java.time.Instant.ofEpochMilli(date.toEpochMilliseconds()).atZone(ZoneId.of(toTimeZone.id))
        // Weekday abbreviated in appLocale, then day.month.year, then a 24-hour time when shown.
        val pattern = if (showEventTime) "EEE, dd.MM.yyyy, HH:mm" else "EEE, dd.MM.yyyy"
        return DateTimeFormatter.ofPattern(pattern, appLocale).format(zoned)
    }
}
