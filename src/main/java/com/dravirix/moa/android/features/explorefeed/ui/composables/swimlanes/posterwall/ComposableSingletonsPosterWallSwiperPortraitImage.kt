/*
 * Keeps a single stored composable lambda for the swiper's portrait image.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.posterwall

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsPosterWallSwiperPortraitImageKt {
    /**
     * Takes no inputs: it always renders the same fixed image URL, and its empty onClick means
     * taps have no effect.
     */
    val `lambda$-1675016236`: @Composable () -> Unit =
        {
            PosterWallSwiperPortraitImage(
                imageUrl = "https://example.com/image.jpg",
                onClick = {},
            )
        }
}
