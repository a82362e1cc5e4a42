package com.dravirix.moa.shared.features.explorefeed.api.experience.models

import kotlin.time.Instant
import kotlinx.datetime.TimeZone

/** When an event or series runs; end is null for a single date. */
data class ExploreFeedDateInfo(
    val end: Instant?,
    val start: Instant,
    val timeZone: TimeZone,
)
