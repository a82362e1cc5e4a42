/*
 * Supplies an AndroidTimeFormatter to composables. Koin provides it in normal runs. Under
 * inspection mode, an anonymous implementation forwards formatTimeRange to a
 * CustomTimeIntervalFormatter built with the pattern hh:mm a for both of its arguments.
 * TimeFormatterPreview renders one such range inside the app theme.
 */
package com.dravirix.moa.android.core.ui.formatting.time

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.addon.api.util.CustomTimeIntervalFormatter
import com.dravirix.moa.android.core.api.formatting.time.AndroidTimeFormatter
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

import kotlin.time.Instant

import org.koin.compose.koinInject

@Composable
fun rememberTimeFormatter(): AndroidTimeFormatter {
    // Previews get a formatter with fixed patterns instead of the injected one
    return if (LocalInspectionMode.current) {
        object : AndroidTimeFormatter {
            private val timeIntervalFormatter = CustomTimeIntervalFormatter("hh:mm a", "hh:mm a")

            /**
             * The arguments pass through unchanged and in the same order. The time zone is a
             * non-null String here, unlike the nullable one in the date formatter.
             */
            override fun formatTimeRange(fromDate: Instant, toDate: Instant, timeZone: String): String {
                return timeIntervalFormatter.formatTimeRange(fromDate, toDate, timeZone)
            }
        }
    } else {
        // Outside previews, the implementation bound in Koin is used.
        koinInject<AndroidTimeFormatter>()
    }
}

@Composable
@Preview
fun TimeFormatterPreview() {
    EDSAppTheme {
        val timeFormatter = rememberTimeFormatter()
        // Fixed instants held with remember keep the preview output the same across renders. They
        // give 12:00 to 14:30 UTC, a range of two and a half hours.
        val now = remember { Instant.parse("2025-04-08T12:00:00Z") }
        val later = remember { Instant.parse("2025-04-08T14:30:00Z") }
        EDSAppText(
            text = timeFormatter.formatTimeRange(
                fromDate = now,
                toDate = later,
                timeZone = "UTC"
            ),
            style = LocalTextStyles.current.label.default.small,
            modifier = Modifier.padding(LocalDimens.current.container.padding.md),
        )
    }
}
