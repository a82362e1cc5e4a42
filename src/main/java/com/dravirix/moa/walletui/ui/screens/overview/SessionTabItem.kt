package com.dravirix.moa.walletui.ui.screens.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.screens.subviews.TabOption

import kotlinx.coroutines.CoroutineScope

/**
 * Renders one tab of the session row and keeps its selected state in step with the pager.
 */
class SessionTabItem(
    private val items: List<TabInfo>,
    private val pagerState: PagerState,
    private val clickSelectPrefix: String,
    private val onSetTabIndex: (Int) -> Unit,
    private val coroutineScope: CoroutineScope,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val tabState = items[index]
        val pagerPage = pagerState.currentPage
        // Recomputed only when the pager page changes; index is fixed for this item, so it is not
        // a key.
        val selected = remember(pagerPage) { pagerState.currentPage == index }


        val tabLabel = rememberLocalizedTextRes(
            textRes = tabState.titleTextRes,
        )
        // Content description is the click prefix followed by the localized label, for example
        // "Select Tickets".
        val contentDesc = "$clickSelectPrefix ${tabLabel}"

        TabOption(
            tabTitle = tabLabel,
            pageSelected = selected,
            onSelectTab = remember(onSetTabIndex, index, coroutineScope, pagerState) {
                // Keyed on every captured value so the tab never acts on a stale index, scope or
                // pager state.
                SelectSessionTab(
                    onSetTabIndex,
                    index,
                    coroutineScope,
                    pagerState
                )
            },
            tabDescription = contentDesc,
        )

    }
}
