/*
 * Builds four preview variants of TimeslotsSelection from TimeslotsPreviewDataProvider data, which
 * differ only in the regular and flex-ticket timeslot lists they pass. Every variant passes a
 * full-width modifier, the id of the provider's selected timeslot and a click handler that ignores
 * its argument. Each variant's content lambda is followed by a wrapper lambda that runs it as the
 * content of a Surface.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dravirix.moa.android.features.timeslots.timeslots.ui.preview.TimeslotsPreviewDataProvider

// Preview content for TimeslotsSelection; each content lambda is shown inside a Surface by the lambda after it.
internal object ComposableSingletonsTimeslotsSelectionKt {

    /**
     * Baseline variant: every dummy timeslot and every dummy flex-ticket timeslot. The remember
     * call keeps one no-op handler instance across recompositions, so TimeslotsSelection receives
     * the same callback each time.
     */
    internal val `lambda$2061230278`: @Composable () -> Unit = {
        val modifier = Modifier
            .fillMaxWidth()

        val selectedTimeslotId = TimeslotsPreviewDataProvider.provideSelectedTimeslot().id

        val timeslots = TimeslotsPreviewDataProvider.provideDummyTimeslots()
        val flexTicketTimeslots = TimeslotsPreviewDataProvider.provideDummyFlexTicketTimeslots()

        val onTimeslotClick: (TimeslotUiModel) -> Unit = remember {
            { _: TimeslotUiModel -> }
        }

        TimeslotsSelection(
            onTimeslotClick = onTimeslotClick,
            timeslots = timeslots,
            flexTicketTimeslots = flexTicketTimeslots,
            modifier = modifier,
            selectedTimeslotId = selectedTimeslotId,
        )
    }

    /**
     * Surface receives the content lambda as a value and composes it as its content.
     */
    internal val `lambda$1355874667`: @Composable () -> Unit = {
        Surface(content = `lambda$2061230278`)
    }

    /**
     * Short-list variant: take(4) keeps at most the first four dummy timeslots, or every one of
     * them if the provider returns fewer. The flex-ticket list is left whole.
     */
    internal val `lambda$-1468514509`: @Composable () -> Unit = {
        val modifier = Modifier
            .fillMaxWidth()

        val selectedTimeslotId = TimeslotsPreviewDataProvider.provideSelectedTimeslot().id

        val timeslots = TimeslotsPreviewDataProvider.provideDummyTimeslots().take(4)
        val flexTicketTimeslots = TimeslotsPreviewDataProvider.provideDummyFlexTicketTimeslots()

        val onTimeslotClick: (TimeslotUiModel) -> Unit = remember {
            { _: TimeslotUiModel -> }
        }

        TimeslotsSelection(
            onTimeslotClick = onTimeslotClick,
            timeslots = timeslots,
            flexTicketTimeslots = flexTicketTimeslots,
            modifier = modifier,
            selectedTimeslotId = selectedTimeslotId,
        )
    }

    internal val `lambda$-1916783378`: @Composable () -> Unit = {
        Surface(content = `lambda$-1468514509`)
    }

    /**
     * Unavailable-flex variant: the flex list holds one entry, copied from the last dummy timeslot
     * with its id replaced and isAvailable set to false; every other field is carried over. last()
     * throws NoSuchElementException if the provider returns an empty list.
     */
    internal val `lambda$1891567299`: @Composable () -> Unit = {
        val modifier = Modifier
            .fillMaxWidth()

        val selectedTimeslotId = TimeslotsPreviewDataProvider.provideSelectedTimeslot().id

        val timeslots = TimeslotsPreviewDataProvider.provideDummyTimeslots()
        val flexTicketTimeslots = TimeslotsPreviewDataProvider.provideDummyTimeslots()
            .last()
            .copy(id = "asdiojasdoijasiodj", isAvailable = false)
            .let { listOf(it) }

        val onTimeslotClick: (TimeslotUiModel) -> Unit = remember {
            { _: TimeslotUiModel -> }
        }

        TimeslotsSelection(
            onTimeslotClick = onTimeslotClick,
            timeslots = timeslots,
            flexTicketTimeslots = flexTicketTimeslots,
            modifier = modifier,
            selectedTimeslotId = selectedTimeslotId,
        )
    }

    internal val `lambda$1443298430`: @Composable () -> Unit = {
        Surface(content = `lambda$1891567299`)
    }

    /**
     * No-flex variant: all dummy timeslots with an empty flex-ticket list, showing how
     * TimeslotsSelection renders when there are no flex entries.
     */
    internal val `lambda$-2120279112`: @Composable () -> Unit = {
        val modifier = Modifier
            .fillMaxWidth()

        val selectedTimeslotId = TimeslotsPreviewDataProvider.provideSelectedTimeslot().id

        val timeslots = TimeslotsPreviewDataProvider.provideDummyTimeslots()
        val flexTicketTimeslots = emptyList<TimeslotUiModel>()

        val onTimeslotClick: (TimeslotUiModel) -> Unit = remember {
            { _: TimeslotUiModel -> }
        }

        TimeslotsSelection(
            onTimeslotClick = onTimeslotClick,
            timeslots = timeslots,
            flexTicketTimeslots = flexTicketTimeslots,
            modifier = modifier,
            selectedTimeslotId = selectedTimeslotId,
        )
    }

    /**
     * Wrapper for the no-flex variant, in the same shape as the other three.
     */
    internal val `lambda$-1635272803`: @Composable () -> Unit = {
        Surface(content = `lambda$-2120279112`)
    }
}
