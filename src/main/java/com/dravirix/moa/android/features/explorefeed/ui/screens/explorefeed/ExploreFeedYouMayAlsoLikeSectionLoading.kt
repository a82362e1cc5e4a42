package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.theme.localShapes
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens

/** The placeholder of a "you may also like" section while the feed loads: a title and a row of cards [heightOverride] high. */
@Composable
fun ExploreFeedYouMayAlsoLikeSectionLoading(heightOverride: Dp = 110.dp) {
    val sidePadding = localDimens.current.container.padding.md
    // The title placeholder and the card row are spaced by the md gap.
    Column(verticalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.md)) {
        // A fixed 200 by 24 dp bar stands in for the section title.
        BoxShimmerShape(
            Modifier.padding(start = sidePadding).width(200.dp).height(24.dp),
            shape = localShapes.current.full,
        )
        // Content padding rather than a padding modifier lets the cards scroll to the screen edge
        // while the first card lines up with the title.
        LazyRow(
            contentPadding = PaddingValues(horizontal = sidePadding),
            horizontalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.xs),
        ) {
            // Always six placeholder cards, however many items the real section has.
            items(6) {
                // Cards are 1.6 times as wide as they are high, so the default 110 dp gives 176 dp
                // wide cards.
                BoxShimmerShape(
                    Modifier.width(heightOverride * 1.6f).height(heightOverride),
                    shape = RoundedCornerShape(localDimens.current.container.radius.md),
                )
            }
        }
    }
}
