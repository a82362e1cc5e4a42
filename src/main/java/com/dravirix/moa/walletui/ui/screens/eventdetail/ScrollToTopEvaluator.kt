/*
 * Ties scroll behaviour of an event detail list to its content and scroll position. One composable
 * jumps the list to its first item when tickets or messages go from empty to non-empty. A second
 * composable tracks the first item's scroll offset through a private helper, which maps it to a
 * value falling from 1 toward 0. That value is then split into two opposing alphas.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketGroupWithPassDetails
import kotlin.math.max

// Scrolls the list back to the top once tickets or messages become available.
@Composable
internal fun ScrollToTopEvaluator(
    ticketGroups: List<TicketGroupWithPassDetails>,
    messages: List<Message>,
    lazyListState: LazyListState
) {
    val didLoadTickets = ticketGroups.isNotEmpty()
    // The effect is keyed on the boolean rather than the list, so it reruns only when emptiness
    // flips, and later changes to a non-empty list don't scroll again.
    LaunchedEffect(didLoadTickets) {
        if (didLoadTickets) lazyListState.scrollToItem(0)
    }

    val didLoadMessages = messages.isNotEmpty()
    LaunchedEffect(didLoadMessages) {
        if (didLoadMessages) lazyListState.scrollToItem(0)
    }
}

// Returns the image alpha and the component alpha, both clamped to 0..1.
@Composable
internal fun calculateComponentAlphaValues(
    firstItemHeight: Int,
    topBarHeight: Int,
    lazyListState: LazyListState
): Pair<Float, Float> {
    // Keyed on both heights so the derived lambda captures their current values, while reads of
    // the scroll state inside it are tracked automatically.
    val itemDistance: State<Float> = remember(firstItemHeight, topBarHeight) {
        derivedStateOf {
            val index = lazyListState.firstVisibleItemIndex
            val offset = lazyListState.firstVisibleItemScrollOffset
            val actualImageHeight = firstItemHeight - topBarHeight
            calculateAlphaByFirstItemDistance(index, offset, actualImageHeight)
        }
    }
    val imageAlpha = remember(itemDistance.value) {
        derivedStateOf {
            when {
                // Image alpha rises as distance falls below 0.5; for example, 0.25 gives (0.5 -
                // 0.25) * 2 = 0.5.
                itemDistance.value <= 0.5f -> (0.5f - itemDistance.value) * 2f
                else -> 0f
            }
        }
    }

    val componentAlpha = remember(itemDistance.value) {
        derivedStateOf {
            when {
                itemDistance.value >= 0.8f -> 1f
                // Between the bounds it is linear; for example, 0.55 gives (0.55 - 0.3) / 0.5 =
                // 0.5.
                itemDistance.value <= 0.3f -> 0f
                else -> (itemDistance.value - 0.3f) / 0.5f
            }
        }
    }

    return imageAlpha.value.coerceIn(0f, 1f) to componentAlpha.value.coerceIn(0f, 1f)
}

private fun calculateAlphaByFirstItemDistance(
    firstItemIndex: Int,
    scrolledItemOffset: Int,
    actualImageHeight: Int
): Float {
    return when {
        firstItemIndex == 0 && actualImageHeight > 0 -> {
            if (scrolledItemOffset < actualImageHeight) {
                // With a height of 400 this is 500, so an offset of 200 gives 1 - 0.4 = 0.6. At
                // 400 and beyond the result drops straight to 0.
                val adjustedHeight =
                    actualImageHeight + (actualImageHeight * 0.25f).toInt() // fade over a quarter more than the height
                val alphaDecreaseRate = scrolledItemOffset.toFloat() / adjustedHeight
                max(0f, 1f - alphaDecreaseRate)
            } else {
                0f
            }
        }

        // Index 0 with a non-positive image height falls through to the else branch and yields 1.
        firstItemIndex >= 1 -> 0f
        else -> 1f
    }
}
