/*
 * Builds two list items for the event detail screen. DetailEventItem shows an event through
 * DetailEventView and reports the view's laid-out height back to the caller through onSizeChanged.
 * ArtistNewsItem shows an artist's news through ArtistNewsView and turns each news click into a
 * callback that also carries the artist's id.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.ArtistNewsView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.DetailEventView
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import java.util.Locale

// Lambda bodies used by the event detail content:
// the detail event item and the artist news item.

@Composable
internal fun DetailEventItem(
    onSizeChanged: (Int) -> Unit,
    splitPadding: Dp,
    event: LiveEvent,
    contentPadding: Dp,
    locale: Locale,
    firstLong: Long,
    secondLong: Long,
    scope: LazyItemScope,
    imageAlpha: Float = 1f,
) {
    // Keyed on onSizeChanged, so the same lambda is reused across recompositions until the
    // callback changes. It reports the height in pixels each time layout positions the view.
    val onPositioned = remember(onSizeChanged) {
        { coordinates: LayoutCoordinates -> onSizeChanged(coordinates.size.height) }
    }
    // In split mode the second padding is forced to zero. For example, a splitPadding of 16.dp
    // becomes 0.dp when isSplitMode is true.
    DetailEventView(
        contentPadding,
        if (LocalAppDisplayInformation.current.isSplitMode) 0.dp else splitPadding,
        event, locale, firstLong, secondLong,
        Modifier.onGloballyPositioned(onPositioned).alpha(imageAlpha),
        false,
    )
}

@Composable
internal fun ArtistNewsItem(
    model: ArtistDetailModel,
    onArtistNewsClick: (Int, String, ArtistNews) -> Unit,
    scope: LazyItemScope,
) {
    // Horizontal padding uses the design-system default size, and only the top edge gets xl
    // padding.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = LocalAppSizes.current.default)
        .padding(top = LocalAppSizes.current.xl)
    // Keyed on both the callback and the model, so a new model yields a lambda that passes its own
    // artistId.
    val onNewsClick = remember(onArtistNewsClick, model) {
        { index: Int, news: ArtistNews -> onArtistNewsClicked(onArtistNewsClick, model, index, news) }
    }
    ArtistNewsView(model, onNewsClick, modifier)
}

/**
 * Adapts the view's (index, news) click into the caller's three-argument callback by inserting
 * model.artistId between them.
 */
private fun onArtistNewsClicked(
    onArtistNewsClick: (Int, String, ArtistNews) -> Unit,
    model: ArtistDetailModel,
    index: Int,
    artistNews: ArtistNews
): Unit {
    onArtistNewsClick(index, model.artistId, artistNews)
    return Unit
}
