package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries

import com.dravirix.moa.android.core.api.l10n.Translatable
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotMonthUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.models.TimeslotMarketingLabelUiModel
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo.FeeInfo

/**
 * Error carries a Translatable rather than a string, so the message is localised when it is shown.
 */
sealed interface TimeslotsEventSeriesState {
    data object Loading : TimeslotsEventSeriesState

    /**
     * One Error type serves every failure. The message alone tells them apart.
     */
    data class Error(val error: Translatable) : TimeslotsEventSeriesState

    /** [ticketCategoryLocationTitle] is "city | venue", null without a venue. */
    data class Data(
        val id: String,
        val monthsWithAvailableTimeslotEvents: List<TimeslotMonthUiModel>,
        val title: String,
        val imageUrl: String?,
        val feeInfo: FeeInfo?,
        val isEventAvailable: Boolean,
        val firstEventDate: String?,
        val lastEventDate: String?,
        val timezone: String?,
        val ticketCategoryLocationTitle: String?,
        val badges: List<TimeslotMarketingLabelUiModel>?,
        val containsNonTimeslotEvents: Boolean,
    ) : TimeslotsEventSeriesState
}
