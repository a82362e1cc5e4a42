/*
 * Holds three stored composable lambdas, each rendering PosterWallLandscapeImage with the same
 * fixed image URL and a click handler that does nothing, so all three draw an identical image.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.posterwall

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsPosterWallLandscapeImageKt {
    val `lambda$-892639772`: @Composable () -> Unit =
        {
            PosterWallLandscapeImage(
                imageUrl = "https://example.com/image.jpg",
                onItemClick = {},
            )
        }

    val `lambda$-1403984206`: @Composable () -> Unit =
        {
            PosterWallLandscapeImage(
                imageUrl = "https://example.com/image.jpg",
                onItemClick = {},
            )
        }

    /**
     * Like the two lambdas above, it takes no inputs and its onItemClick is empty, so a tap on the
     * rendered image has no effect.
     */
    val `lambda$-1569028323`: @Composable () -> Unit =
        {
            PosterWallLandscapeImage(
                imageUrl = "https://example.com/image.jpg",
                onItemClick = {},
            )
        }
}
