package com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.tiles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

/** A row of text tiles, one per item, each leading where its item does. */
@Composable
fun QuickAccessTiles(
    items: List<ExploreFeedExperienceItem>,
    onItemAppear: (Int, ExploreFeedExperienceItem) -> Unit,
    onItemClick: (Int, ExploreFeedExperienceItem) -> Unit,
) {
    // Each tile's place in the list is reported along with the item, on appearance and on click.
    LazyRow(
        contentPadding = PaddingValues(horizontal = localDimens.current.container.padding.lg),
        horizontalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.xxs),
    ) {
        // Keys are the item ids, so an id listed twice breaks the row. An appearance is reported
        // once, at half visibility.
        itemsIndexed(items, key = { _, item -> item.id }) { index, item ->
            Tile(
                modifier = Modifier.onFirstVisible(minFractionVisible = 0.5f) { onItemAppear(index, item) },
                text = item.title,
                onItemClick = { onItemClick(index, item) },
            )
        }
    }
}
