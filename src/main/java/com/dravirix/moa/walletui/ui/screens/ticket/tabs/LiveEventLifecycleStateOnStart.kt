package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventLifecycleState
import kotlinx.coroutines.flow.FlowCollector

/** Starts the event's lifecycle as upcoming until the stored event is read. */
internal class LiveEventLifecycleStateOnStart : suspend (FlowCollector<LiveEventLifecycleState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<LiveEventLifecycleState>) {
        collector.emit(LiveEventLifecycleState.UPCOMING)
    }
}
