/*
 * Keeps a single stored composable lambda for the swiper's landscape image.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.posterwall

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsPosterWallSwiperLandscapeImageKt {
    /**
     * Takes no inputs: it always renders the same fixed image URL, and its empty onClick makes
     * taps do nothing.
     */
    val `lambda$-275247772`: @Composable () -> Unit =
        {
            PosterWallSwiperLandscapeImage(
                imageUrl = "https://example.com/image.jpg",
                onClick = {},
            )
        }
}
