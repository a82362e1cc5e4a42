/*
 * Holds three composable lambdas that draw Landscape2RowsSwiperXSGrid from preview dummy items,
 * with every click, appear and swipe callback discarded. The second wraps the first in a Surface,
 * and the third draws a second data set with another layout type.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.features.explorefeed.ui.preview.ExploreFeedPreviewDataProvider
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

// Preview contents for Landscape2RowsSwiperXSGrid with no-op callbacks.
object ComposableSingletonsLandscape2RowsSwiperXSGridKt {
    /**
     * Uses the LIGHT layout type and is drawn only inside the Surface below.
     */
    internal val `lambda$1608244935`: @Composable () -> Unit = {
        Landscape2RowsSwiperXSGrid(
            items = ExploreFeedPreviewDataProvider.provideDummyItemsForGrid(),
            onItemClick = { _, _ -> },
            onItemAppear = { _, _ -> },
            onBookmarkClick = {},
            onSwipeRightEnd = {},
            onSwipeLeftEnd = {},
            swimGroupType = ExploreFeedSwimGroupLayoutType.LIGHT
        )
    }

    /**
     * LocalColors.current is read when this composes, so the background comes from whichever
     * colour provider encloses the preview.
     */
    internal val `lambda$-167466366`: @Composable () -> Unit = {
        Surface(
            color = LocalColors.current.page.background.secondary,
            content = `lambda$1608244935`
        )
    }

    /**
     * Uses PETROLBLUE without a Surface, so it shows on whatever background the caller supplies.
     */
    internal val `lambda$1623139456`: @Composable () -> Unit = {
        Landscape2RowsSwiperXSGrid(
            items = ExploreFeedPreviewDataProvider.provideDummyItemsForGrid2(),
            onItemClick = { _, _ -> },
            onItemAppear = { _, _ -> },
            onBookmarkClick = {},
            onSwipeRightEnd = {},
            onSwipeLeftEnd = {},
            swimGroupType = ExploreFeedSwimGroupLayoutType.PETROLBLUE
        )
    }
}
