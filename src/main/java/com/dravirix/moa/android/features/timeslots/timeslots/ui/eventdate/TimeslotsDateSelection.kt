package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotMonthUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotSeriesEventUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotsEventAvailabilityUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.SelectionTitle
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies
import java.time.format.DateTimeFormatter

/** The series' days by month as chips; a sold-out day is disabled. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun TimeslotsDateSelection(
    months: List<TimeslotMonthUiModel>,
    selectedEventId: String?,
    onEventClick: (TimeslotSeriesEventUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The configuration's first locale, so a locale change recomposes with new month and day
    // names.
    val locale = LocalConfiguration.current.locales[0]
    // "LLLL" is the stand-alone full month name, as used without a day, followed by the year.
    val monthFormat = DateTimeFormatter.ofPattern("LLLL yyyy", locale)
    // A short weekday followed by the day of the month.
    val dayFormat = DateTimeFormatter.ofPattern("EEE d", locale)
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.s8)) {
        SelectionTitle(TextRes.Timeslots.DATE_SELECTION_TITLE)
        // Months come in the order the mapper gives: ascending, and only those with an available
        // day.
        months.forEach { month ->
            DravirixText(style = LocalTypographies.current.label.small, text = monthFormat.format(month.month))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.s8)) {
                // A chip is disabled unless its day is AVAILABLE, so sold-out days show but cannot
                // be picked.
                month.availableEvents.forEach { event ->
                    FilterChip(
                        selected = event.id == selectedEventId,
                        onClick = { onEventClick(event) },
                        enabled = event.availability == TimeslotsEventAvailabilityUiModel.AVAILABLE,
                        label = { Text(dayFormat.format(event.date)) },
                    )
                }
            }
        }
    }
}
