package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import kotlinx.coroutines.flow.FlowCollector

/** Starts the event with none until the stored event is read. */
internal class LiveEventOnStart : suspend (FlowCollector<LiveEvent?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<LiveEvent?>) {
        collector.emit(null)
    }
}
