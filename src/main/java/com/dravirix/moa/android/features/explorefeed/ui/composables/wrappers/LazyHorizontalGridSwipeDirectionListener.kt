package com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow

/**
 * Reports each finished swipe of a horizontal grid by its direction: [onSwipeRightEnd] when the
 * grid moved on to later items, [onSwipeLeftEnd] when it moved back.
 */
@Composable
fun LazyHorizontalGridSwipeDirectionListener(
    lazyGridState: LazyGridState,
    onSwipeLeftEnd: () -> Unit,
    onSwipeRightEnd: () -> Unit,
) {
    // These always call the latest callbacks, without restarting the effect, which is keyed only
    // on the grid state.
    val onLeft = rememberUpdatedState(onSwipeLeftEnd)
    val onRight = rememberUpdatedState(onSwipeRightEnd)
    LaunchedEffect(lazyGridState) {
        // A swipe is measured from the first visible item and its offset when the scroll starts.
        var start = lazyGridState.firstVisibleItemIndex to lazyGridState.firstVisibleItemScrollOffset
        snapshotFlow { lazyGridState.isScrollInProgress }
            .collect { scrolling ->
                val now = lazyGridState.firstVisibleItemIndex to lazyGridState.firstVisibleItemScrollOffset
                // Positions compare by index first, then offset. Going from (3, 40) to (4, 0) is a
                // swipe right, and (3, 40) to (3, 10) is a swipe left. An unchanged position
                // reports nothing.
                if (scrolling) {
                    start = now
                } else if (compareValuesBy(now, start, { it.first }, { it.second }) > 0) {
                    onRight.value()
                } else if (compareValuesBy(now, start, { it.first }, { it.second }) < 0) {
                    onLeft.value()
                }
            }
    }
}
