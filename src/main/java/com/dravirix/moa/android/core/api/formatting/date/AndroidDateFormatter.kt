package com.dravirix.moa.android.core.api.formatting.date

import java.time.YearMonth
import kotlin.time.Instant

/**
 * Platform (i18n) date formatting facility.
 */
interface AndroidDateFormatter {

    /**
     * Formats a month-year string (MMMM yyyy) using system locale and default region; null
     * without a time zone.
     */
    fun formatMonthYear(yearMonth: YearMonth, timeZone: String?): String?

    /**
     * Formats an event date string (TT MMMM - HH:mm) using system locale and default region;
     * empty where there is no start, time zone or date to show.
     */
    fun formatEventDate(
        startDate: Instant?,
        endDate: Instant?,
        timeZone: String?,
        timeslotStart: Instant?,
        timeslotEnd: Instant?,
        showTime: Boolean,
        showDate: Boolean = true,
        showDayName: Boolean = false
    ): String

    /**
     * Formats the range from the first to the last date of an event series in the given time zone;
     * showDate false leaves out the date part.
     */
    fun formatEventSeries(
        firstDate: Instant?,
        lastDate: Instant?,
        timeZone: String?,
        showDate: Boolean = true
    ): String
}
