package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import com.dravirix.moa.walletui.ui.screens.subviews.TabOption

// Content of one tab in the ticket selection bar; a click scrolls the pager to that tab.
class TicketSelectionTabItem(
    private val items: List<String>,
    private val pagerState: PagerState,
    private val clickSelectPrefix: String
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // Throws if index is outside items; callers must pass indices from this list.
        val ticketTabOption = items[index]
        // Keyed on currentPage so the flag is recomputed only when the pager settles on a
        // different page; true for exactly one tab at a time.
        val selected = remember(pagerState.currentPage) {
            pagerState.currentPage == index
        }
        val scope = rememberCoroutineScope()
        // Spoken label joins prefix and tab text with a space, e.g. "Select" and "Seats" give
        // "Select Seats".
        val semanticsText = "$clickSelectPrefix $ticketTabOption"
        TabOption(
            tabTitle = ticketTabOption,
            pageSelected = selected,
            onSelectTab = remember(scope, pagerState, index) {
                // Remembered on scope, pagerState and index so the click handler keeps its
                // identity across recompositions and TabOption is not recomposed for a new lambda.
                ScrollToTicketTab(scope, pagerState, index)
            },
            tabDescription = semanticsText
        )
    }
}
