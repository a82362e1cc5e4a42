package com.dravirix.moa.addon.api.util

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField
import kotlin.time.Instant
import kotlin.time.toJavaInstant

/**
 * Formats time ranges such as "10:00 - 11:30" from two patterns: the short one for the start and
 * the long one, which may carry a qualifier such as AM/PM, for the end. A start in the other half
 * of the day than the end keeps its qualifier too ("11:00 AM - 1:00 PM").
 */
class CustomTimeIntervalFormatter(
    private val formatTimeShort: String,
    private val formatTimeLong: String,
) {
    fun formatTimeRange(fromDate: Instant, toDate: Instant, timeZone: String): String {
        // ZoneId.of throws for an unknown zone id.
        val zoneId = ZoneId.of(timeZone)
        val from = fromDate.toJavaInstant().atZone(zoneId)
        val to = toDate.toJavaInstant().atZone(zoneId)
        // The halves are compared in the given zone; for example, 11:00 and 13:00 differ, so the
        // start also takes the long pattern.
        val sameHalfOfDay = from.get(ChronoField.AMPM_OF_DAY) == to.get(ChronoField.AMPM_OF_DAY)
        val startPattern = if (sameHalfOfDay) formatTimeShort else formatTimeLong
        // The patterns are parsed on each call in the default locale, which names AM/PM, and an
        // invalid pattern throws.
        return "${DateTimeFormatter.ofPattern(startPattern).format(from)} - " +
            DateTimeFormatter.ofPattern(formatTimeLong).format(to)
    }
}
