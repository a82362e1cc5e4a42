package com.dravirix.moa.android.core.api.formatting.time

import kotlin.time.Instant

/**
 * Platform (i18n) time formatting facility.
 */
interface AndroidTimeFormatter {

    /**
     * Formats a time string (From - To) using system locale and default region.
     */
    fun formatTimeRange(fromDate: Instant, toDate: Instant, timeZone: String): String
}
