/*
 * Defines three composable lambdas that draw Portrait1RowSwiperMRow from dummy preview items. Each
 * row gets four empty callbacks, the LIGHT layout type and 0 as the last argument. The middle
 * lambda puts the first one inside a Surface with the theme's secondary page background. The third
 * uses the second dummy data set without a Surface.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.features.explorefeed.ui.preview.ExploreFeedPreviewDataProvider
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

internal object ComposableSingletonsPortrait1RowSwiperMRowKt {
    internal val `lambda$-270538467`: @Composable () -> Unit = {
        Portrait1RowSwiperMRow(
            ExploreFeedPreviewDataProvider.provideDummyItemsForGrid(),
            remember { { _: Int, _: ExploreFeedExperienceItem -> } },
            remember { { _: Int, _: ExploreFeedExperienceItem -> } },
            remember { { } },
            remember { { } },
            ExploreFeedSwimGroupLayoutType.LIGHT,
            0,
        )
    }

    /**
     * This is declared after the lambda it uses as content, since object properties initialise top
     * to bottom and an earlier position would read that lambda before it is set.
     */
    internal val `lambda$1331006168`: @Composable () -> Unit = {
        Surface(color = localColors.current.page.background.secondary, content = `lambda$-270538467`)
    }

    internal val `lambda$646434474`: @Composable () -> Unit = {
        Portrait1RowSwiperMRow(
            ExploreFeedPreviewDataProvider.provideDummyItemsForGrid2(),
            remember { { _: Int, _: ExploreFeedExperienceItem -> } },
            remember { { _: Int, _: ExploreFeedExperienceItem -> } },
            remember { { } },
            remember { { } },
            ExploreFeedSwimGroupLayoutType.LIGHT,
            0,
        )
    }
}
