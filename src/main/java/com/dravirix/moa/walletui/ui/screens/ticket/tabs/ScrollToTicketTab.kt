package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A tab's click: the pager scrolls to the tab's page. */
class ScrollToTicketTab(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { pagerState.animateScrollToPage(index) }
    }
}
