/*
 * Turns event instants into localized display strings: a single date, a date range, a date plus a
 * timeslot line, a series span, or a month-and-year heading. The six pattern strings are supplied
 * at construction, and each call builds fresh DateTimeFormatter objects from them for the
 * requested zone and locale. Each public method converts the instant to a LocalDateTime in the
 * named zone, picks a pattern from the show flags, and formats it. Any throwable is reported to
 * the LoggingService together with all configured patterns, and the method returns null instead.
 */
package com.dravirix.moa.addon.api.util

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.logging.LoggingService
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toJavaInstant

class CustomEventDateFormatter(
    private val formatDateShort: String,
    private val formatDateLong: String,
    private val formatDateTimeLong: String,
    private val formatDateTimeShort: String,
    private val formatTimeShort: String,
    private val formatTimeLong: String,
    private val loggingService: LoggingService,
) {
    /**
     * The tag is the simple class name, so log lines from every instance share it.
     */
    private val logger = Logger.withTag(CustomEventDateFormatter::class.simpleName.toString())

    /**
     * Calls on one instance are serialized by the instance lock, which also covers the other two
     * public methods.
     */
    @OptIn(ExperimentalTime::class)
    @Synchronized
    fun formatEventDate(
        startDate: Instant?,
        endDate: Instant?,
        timeZone: String?,
        timeslotStart: Instant?,
        timeslotEnd: Instant?,
        showDate: Boolean,
        showTime: Boolean,
        showDayName: Boolean = true,
        localeIdentifier: String,
    ): String? {
        return try {
            val locale = Locale(localeIdentifier)

            // Returning null here happens inside the try block, so it is a normal result and is
            // not logged as a failure.
            if (showDate.not() || timeZone == null || startDate == null) {
                return null
            }

            // An unknown zone id makes ZoneId.of throw. The catch block turns that into a logged
            // null result.
            val zoneId = ZoneId.of(timeZone)
            val start = java.time.LocalDateTime.ofInstant(startDate.toJavaInstant(), zoneId)
            when {
                // A complete timeslot takes priority over endDate and showTime. Both of those are
                // ignored in this branch.
                timeslotStart != null && timeslotEnd != null -> {
                    val timeFormatter = timeslotFormatter()
                    val startTime = timeFormatter.formatTimeRange(
                        timeslotStart,
                        timeslotEnd,
                        timeZone,
                    )

                    // Only the date part of start is formatted here. The time comes from the
                    // timeslot range, so a long pattern with a weekday or a short pattern is
                    // chosen.
                    val dateFormatter = when (showDayName) {
                        true -> dateWithWeekdayFormatter(
                            zoneId,
                            locale,
                        )

                        false -> dateShortFormatter(zoneId, locale)
                    }
                    val startDateStr = dateFormatter.format(start)
                    // The result is two lines: the start date, then the timeslot range on the line
                    // below.
                    listOf(startDateStr, startTime).joinToString ("\n")
                }

                else -> {
                    // With showTime true, both flags true selects formatDateTimeLong. With
                    // showTime true and showDayName false, it selects formatDateTimeShort. With
                    // showTime false, the choice is formatDateLong or formatDateShort. The same
                    // table is repeated for the end date below.
                    val startDateStr = when (showTime) {
                        true -> when (showDayName) {
                            true -> dateTimeFormatter(zoneId, locale)
                            false -> dateTimeShortFormatter(zoneId, locale)
                        }

                        false -> when (showDayName) {
                            true -> dateWithWeekdayFormatter(
                                zoneId,
                                locale,
                            )

                            false -> dateShortFormatter(zoneId, locale)
                        }
                    }.format(start)

                    // With no end instant, only the start is shown.
                    if (endDate == null ) {
                        return startDateStr
                    }
                    // Events shorter than 24 hours show only their start
                    val daysDiff = (endDate.epochSeconds - startDate.epochSeconds) / 3600
                    // The value counts whole hours, because integer division truncates. An end
                    // 84,600 s after the start gives 23 and shows only the start. An end 108,000 s
                    // after it gives 30 and goes on to a range. An end before the start gives a
                    // negative value and also shows only the start.
                    if (daysDiff < 24) {
                        return startDateStr
                    }

                    // The end is converted in the same zone as the start, so both sides of the
                    // range read in the event's local time.
                    val end = java.time.LocalDateTime.ofInstant(endDate.toJavaInstant(), zoneId)

                    val endDateStr =  when (showTime) {
                        true -> when (showDayName) {
                            true -> dateTimeFormatter(zoneId, locale)
                            false -> dateTimeShortFormatter(zoneId, locale)
                        }

                        false -> when (showDayName) {
                            true -> dateWithWeekdayFormatter(
                                zoneId,
                                locale,
                            )

                            false -> dateShortFormatter(zoneId, locale)
                        }
                    }.format(end)

                    // The range is joined with " - ", for example "start - end", using the same
                    // pattern for both sides.
                    listOf(startDateStr, endDateStr).joinToString(" - ")
                }
            }
        } catch (e: Throwable) {
            // The message lists all six configured patterns. An invalid pattern string is a likely
            // cause of an exception from DateTimeFormatter.ofPattern.
            loggingService.logExceptionMapping(
                CustomEventDateFormatter::class.simpleName.toString(),
                """
                Formatting failed, values:
                formatDateShort='$formatDateShort'
                formatDateLong='$formatDateLong'
                formatDateTimeLong='$formatDateTimeLong'
                formatDateTimeShort='$formatDateTimeShort'
                formatTimeShort='$formatTimeShort'
                formatTimeLong='$formatTimeLong'
            """.trimIndent(),
                e,
            )
            logger.e { "formatEventDate failed: ${e.localizedMessage}" }
            null
        }
    }

    /**
     * Formats the span of a series using only formatDateShort, whatever other patterns are
     * configured.
     */
    @OptIn(ExperimentalTime::class)
    @Synchronized
    fun formatEventSeriesDates(
        firstDate: Instant?,
        lastDate: Instant?,
        timeZone: String?,
        showDate: Boolean,
        localeIdentifier: String,
    ): String? {
        return try {
            // Unlike formatEventDate, the locale is built only after the null checks pass.
            if (showDate.not() || firstDate == null || timeZone == null) {
                return null
            }

            val locale = Locale(localeIdentifier)
            val zoneId = ZoneId.of(timeZone)
            val start = java.time.LocalDateTime.ofInstant(firstDate.toJavaInstant(), zoneId)

            val startDateStr = dateShortFormatter(zoneId, locale).format(start)
            if (lastDate == null) {
                Logger.d { "formatted no end" }
                return startDateStr
            }

            val end = java.time.LocalDateTime.ofInstant(lastDate.toJavaInstant(), zoneId)

            val endDateStr = dateShortFormatter(zoneId, locale).format(end)
            // Two instants on the same local day produce the same short string, so a single date
            // is shown instead of "d - d".
            if (startDateStr == endDateStr) {
                return startDateStr
            }

            listOf(startDateStr, endDateStr).joinToString(" - ")
        } catch (e: Throwable) {
            loggingService.logExceptionMapping(
                CustomEventDateFormatter::class.simpleName.toString(),
                """
                Formatting series dates failed, values:
                formatDateShort='$formatDateShort'
                formatDateLong='$formatDateLong'
                formatDateTimeLong='$formatDateTimeLong'
                formatDateTimeShort='$formatDateTimeShort'
                formatTimeShort='$formatTimeShort'
                formatTimeLong='$formatTimeLong'
            """.trimIndent(),
                e,
            )
            logger.e { "formatEventSeriesDates failed: ${e.localizedMessage}" }
            null
        }
    }

    /**
     * Unlike the other methods, firstDate and the zone here are non-null. The pattern is fixed and
     * does not use the constructor's patterns.
     */
    @OptIn(ExperimentalTime::class)
    @Synchronized
    fun formatMonthName(
        eventDate: Instant,
        timeZone: String,
        localeIdentifier: String,
    ): String? {
        return try {
            val locale = Locale(localeIdentifier)
            val zoneId = ZoneId.of(timeZone)
            val localDate = LocalDateTime.ofInstant(eventDate.toJavaInstant(), zoneId)

            // "LLLL" is the full stand-alone month name, which some locales inflect differently
            // from "MMMM". "yyyy" is the year of era.
            val formatterWithYear = DateTimeFormatter
                .ofPattern("LLLL yyyy", locale)
                .withZone(zoneId)

            formatterWithYear.format(localDate)
        } catch (e: Throwable) {
            loggingService.logExceptionMapping(
                CustomEventDateFormatter::class.simpleName.toString(),
                """
                Formatting month name failed, values:
                formatDateShort='$formatDateShort'
                formatDateLong='$formatDateLong'
                formatDateTimeLong='$formatDateTimeLong'
                formatDateTimeShort='$formatDateTimeShort'
                formatTimeShort='$formatTimeShort'
                formatTimeLong='$formatTimeLong'
            """.trimIndent(),
                e,
            )
            logger.e { "formatMonthName failed: ${e.localizedMessage}" }
            null
        }
    }

    /**
     * The four helpers below each wrap one configured pattern. A fresh formatter is built on every
     * call, and none is cached.
     */
    private fun dateShortFormatter(
        zoneId: ZoneId,
        locale: Locale,
    ): DateTimeFormatter =
        DateTimeFormatter.ofPattern(formatDateShort, locale).withZone(zoneId)

    private fun dateTimeFormatter(
        zoneId: ZoneId,
        locale: Locale,
    ): DateTimeFormatter = DateTimeFormatter.ofPattern(formatDateTimeLong, locale).withZone(zoneId)

    private fun dateTimeShortFormatter(
        zoneId: ZoneId,
        locale: Locale,
    ): DateTimeFormatter = DateTimeFormatter.ofPattern(formatDateTimeShort, locale).withZone(zoneId)

    private fun dateWithWeekdayFormatter(
        zoneId: ZoneId,
        locale: Locale,
    ): DateTimeFormatter = DateTimeFormatter.ofPattern(formatDateLong, locale).withZone(zoneId)

    /**
     * Builds the helper used for the timeslot line from the short and long time patterns. The date
     * patterns are not passed to it.
     */
    private fun timeslotFormatter() =
        CustomTimeIntervalFormatter(formatTimeShort, formatTimeLong)
}
