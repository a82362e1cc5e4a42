/*
 * Implements the Android time formatter by passing the start, end and time zone unchanged to the
 * shared interval formatter and returning its text.
 */
package de.dravirix.app.core.formatting.time

import com.dravirix.moa.addon.api.util.CustomTimeIntervalFormatter
import com.dravirix.moa.android.core.api.formatting.time.AndroidTimeFormatter

import kotlin.time.Instant

class AndroidTimeFormatterImpl(private val customTimeIntervalFormatter: CustomTimeIntervalFormatter) : AndroidTimeFormatter {
    override fun formatTimeRange(fromDate: Instant, toDate: Instant, timeZone: String): String {
        return customTimeIntervalFormatter.formatTimeRange(fromDate, toDate, timeZone)
    }
}
