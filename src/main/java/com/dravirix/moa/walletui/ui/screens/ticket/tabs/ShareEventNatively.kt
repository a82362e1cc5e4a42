package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.walletui.ui.utils.Log

/** Fetches the share data of the event and hands it to the app's native share. */
internal class ShareEventNatively(
    private val viewModel: TicketTabScreenViewModel
) : suspend () -> Unit {

    /**
     * Same flow as the calendar action, but it requests native share data and passes it to
     * shareEvent. Failures are only logged under the view model's tag.
     */
    override suspend fun invoke() {
        when (val result = viewModel.liveEventService.getNativeShareData(viewModel.navArgs.tdlEventId)) {
            is OptionalServiceResult.Success -> {
                val resultObject = result.resultObject
                // A Success may hold no share data, so null is logged and never passed to
                // shareEvent. The log text still says calendarShareData.
                if (resultObject != null) {
                    viewModel.appCallbackService.shareEvent(resultObject)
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
