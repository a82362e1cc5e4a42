package com.event.moa.whitelabel.domain.util

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The date of a message hub message, in the device's time zone. */
class MessageHubDetailDateFormatterImpl {
    /** [epochSeconds] as a date in the locale [localeTag] (such as "en_GB"), with its time where [withTime]. */
    fun formatLocalDateTime(epochSeconds: Long, localeTag: String, withTime: Boolean): String {
        val locale = Locale.forLanguageTag(localeTag.replace('_', '-'))
        val pattern = if (withTime) "dd.MM.yyyy, HH:mm" else "dd.MM.yyyy"
        return DateTimeFormatter.ofPattern(pattern, locale).format(Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()))
    }
}
