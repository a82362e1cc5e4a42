package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

/** The event's timeslots, then its flex-day timeslots, as chips; an unavailable one is disabled. */
@Composable
internal fun TimeslotsSelection(
    onTimeslotClick: (TimeslotUiModel) -> Unit,
    timeslots: List<TimeslotUiModel>,
    flexTicketTimeslots: List<TimeslotUiModel>,
    selectedTimeslotId: String?,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.s8)) {
        // Each section appears only when it has slots, its title included. With both lists empty
        // the column stays empty.
        if (timeslots.isNotEmpty()) {
            SelectionTitle(TextRes.Timeslots.TIMESLOT_SELECTION_TITLE, TextRes.Timeslots.TIMESLOT_SELECTION_SUBTITLE)
            TimeslotChips(timeslots, selectedTimeslotId, onTimeslotClick)
        }
        if (flexTicketTimeslots.isNotEmpty()) {
            SelectionTitle(TextRes.Timeslots.FLEXTICKET_TITLE, TextRes.Timeslots.FLEXTIMESLOT_SUBTITLE)
            // Both sections share selectedTimeslotId, so an id present in both lists would show as
            // selected in both.
            TimeslotChips(flexTicketTimeslots, selectedTimeslotId, onTimeslotClick)
        }
    }
}

/** A step's title and the hint below it. */
@Composable
internal fun SelectionTitle(title: TextRes, subtitle: TextRes? = null) {
    // The subtitle line is left out when null.
    DravirixText(style = LocalTypographies.current.heading.xSmall, text = rememberLocalizedTextRes(title))
    subtitle?.let {
        Text(
            text = rememberLocalizedTextRes(it),
            style = LocalTypographies.current.paragraph.small,
            color = LocalColors.current.content.page.alternateModerate,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TimeslotChips(timeslots: List<TimeslotUiModel>, selectedTimeslotId: String?, onTimeslotClick: (TimeslotUiModel) -> Unit) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.s8)) {
        // A disabled chip ignores clicks, so onTimeslotClick fires only for available timeslots.
        timeslots.forEach { timeslot ->
            FilterChip(
                selected = timeslot.id == selectedTimeslotId,
                onClick = { onTimeslotClick(timeslot) },
                enabled = timeslot.isAvailable,
                label = { Text("${timeslot.startTime} – ${timeslot.endTime}") },
            )
        }
    }
}
