package com.dravirix.moa.walletui.ui.screens.overview

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A tap on the tab [index]: the overview shows that tab, and the pager scrolls to it. */
class SelectSessionTab(
    private val onSetTabIndex: (Int) -> Unit,
    private val index: Int,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
) : () -> Unit {
    override fun invoke() {
        onSetTabIndex(index)
        coroutineScope.launch { pagerState.animateScrollToPage(index) }
    }
}
