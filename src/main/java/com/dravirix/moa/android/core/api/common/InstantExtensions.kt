package com.dravirix.moa.android.core.api.common

import kotlin.time.Instant

/**
 * The first day of the month at noon UTC, which is still that day in every time zone, so a month
 * name formatted from it is the month's own.
 */
fun Instant.Companion.of(year: Int, month: Int): Instant =
    parse("%04d-%02d-01T12:00:00Z".format(year, month))
