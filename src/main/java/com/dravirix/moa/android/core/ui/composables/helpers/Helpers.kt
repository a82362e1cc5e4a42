/*
 * Composable text formatting for an event's start and end, plus dp scaling rounded to whole dp and
 * flooring a double to one decimal.
 */
package com.dravirix.moa.android.core.ui.composables.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.api.formatting.date.AndroidDateFormatter
import com.dravirix.moa.android.core.ui.formatting.date.rememberDateFormatter
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.time.Instant
import kotlinx.datetime.TimeZone

@Composable
internal fun formatEventDate(
    start: Instant?,
    end: Instant?,
    timeZone: TimeZone?
): String {
    val dateFormatter: AndroidDateFormatter = rememberDateFormatter()
    // Keyed only on start and end, so a change of timeZone alone keeps the cached string.
    return remember(start, end) {
        dateFormatter.formatEventSeries(start, end, timeZone?.id)
    }
}


/**
 * For example, 10.dp at scale 1.25 gives 12.5, which becomes 13.dp.
 */
internal fun scaleDp(base: Dp, scaleFactor: Float): Dp {
    // Rounds the scaled value to whole dp
    return (base.value * scaleFactor).roundToInt().dp
}

/**
 * The extension and the top-level function share the same JVM parameters, so this name keeps their
 * signatures apart.
 */
@JvmName("scaleDpOf")
internal fun Dp.scaleDp(scaleFactor: Float): Dp = scaleDp(this, scaleFactor)

internal fun Double.floorTo1Decimal(): Double {
    // 2.37 gives floor(23.7)/10 = 2.3, and -2.31 gives -2.4 because floor rounds down.
    return floor(this * 10) / 10
}
