package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.walletui.ui.utils.Log

/** Fetches the calendar data of the event and hands it to the app to create a calendar entry. */
internal class ShareEventToCalendar(
    private val viewModel: TicketTabScreenViewModel
) : suspend () -> Unit {

    /**
     * Runs the lookup for the event in navArgs.tdlEventId, and a failed lookup or an empty result
     * is only logged, so the user gets no visible feedback and the caller sees no exception.
     */
    override suspend fun invoke() {
        when (val result = viewModel.liveEventService.getCalendarShareData(viewModel.navArgs.tdlEventId)) {
            is OptionalServiceResult.Success -> {
                val resultObject = result.resultObject
                // A Success can still carry a null object, so it is checked before calling the
                // app. Without the check, null would reach createCalendarEntry.
                if (resultObject != null) {
                    viewModel.appCallbackService.createCalendarEntry(resultObject)
                } else {
                    Log.e("TicketTabScreenViewModel", "Error while trying to share event with tdlEventId: ${viewModel.navArgs.tdlEventId}, calendarShareData was null")
                }
            }

            is OptionalServiceResult.Error -> {
                Log.e("TicketTabScreenViewModel", "Error while trying to share event with tdlEventId: ${viewModel.navArgs.tdlEventId}", result.walletSDKError)
            }
        }
    }
}
