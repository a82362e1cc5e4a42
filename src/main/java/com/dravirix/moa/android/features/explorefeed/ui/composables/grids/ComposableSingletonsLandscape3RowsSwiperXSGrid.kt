/*
 * Defines three composable lambdas that draw Landscape3RowsSwiperXSGrid from dummy preview items.
 * Each grid gets empty callbacks, false for both flags, the PETROLBLUE layout type and 0 as the
 * last argument. The middle lambda puts the first one inside a Surface coloured with the theme's
 * secondary page background. The third draws the grid without a Surface, using the second dummy
 * data set.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.features.explorefeed.ui.preview.ExploreFeedPreviewDataProvider
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

internal object ComposableSingletonsLandscape3RowsSwiperXSGridKt {
    /**
     * Each empty callback is wrapped in remember, so the grid gets the same instance on every
     * recomposition.
     */
    internal val `lambda$-568087525`: @Composable () -> Unit = {
        Landscape3RowsSwiperXSGrid(
            ExploreFeedPreviewDataProvider.provideDummyItemsForGrid(),
            remember { { _: Int, _: ExploreFeedExperienceItem -> } },
            false,
            false,
            remember { { _: ExploreFeedExperienceItem -> } },
            remember { { _: Int, _: ExploreFeedExperienceItem -> } },
            remember { { } },
            remember { { } },
            ExploreFeedSwimGroupLayoutType.PETROLBLUE,
            0,
        )
    }

    /**
     * This must stay below the lambda it wraps: object properties initialise top to bottom, so
     * moving it up would pass a null content.
     */
    internal val `lambda$1348821718`: @Composable () -> Unit = {
        Surface(color = localColors.current.page.background.secondary, content = `lambda$-568087525`)
    }

    internal val `lambda$-453733814`: @Composable () -> Unit = {
        Landscape3RowsSwiperXSGrid(
            ExploreFeedPreviewDataProvider.provideDummyItemsForGrid2(),
            remember { { _: Int, _: ExploreFeedExperienceItem -> } },
            false,
            false,
            remember { { _: ExploreFeedExperienceItem -> } },
            remember { { _: Int, _: ExploreFeedExperienceItem -> } },
            remember { { } },
            remember { { } },
            ExploreFeedSwimGroupLayoutType.PETROLBLUE,
            0,
        )
    }
}
