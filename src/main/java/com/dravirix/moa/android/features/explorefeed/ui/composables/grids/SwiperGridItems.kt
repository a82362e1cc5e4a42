package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.cards.EDSAppCardM
import com.dravirix.moa.android.core.ui.composables.cards.EDSAppCardS
import com.dravirix.moa.android.core.ui.composables.cards.EDSAppCardXS
import com.dravirix.moa.android.core.ui.composables.helpers.formatEventDate
import com.dravirix.moa.android.core.ui.composables.helpers.scaleDp
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.ui.toSwiperData
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

/**
 * A card counts as seen once half of it is on screen. Screen readers read its title with its
 * position in the lane, and its click action opens it.
 */
@Composable
private fun Modifier.swiperItemSemantics(
    title: String,
    index: Int,
    item: ExploreFeedExperienceItem,
    items: List<ExploreFeedExperienceItem>,
    openDetailsLabel: String,
    onItemAppear: (Int, ExploreFeedExperienceItem) -> Unit,
    onItemClick: (Int, ExploreFeedExperienceItem) -> Unit,
): Modifier {
    // The position is one-based: the third of ten items reads as 3 of 10, followed by the
    // localized word for events.
    val position = rememberLocalizedTextRes(
        TextRes.ExploreFeed.ITEM_POSITION,
        index + 1,
        items.size,
        rememberLocalizedTextRes(TextRes.ExploreFeed.EVENTS),
    )
    // The appearance is reported once, when at least half the card is visible, with the card's
    // index in the lane.
    return onFirstVisible(minFractionVisible = 0.5f) { onItemAppear(index, item) }
        .semantics(mergeDescendants = true) {
            // The title and position sit on separate lines, so a screen reader reads both as one
            // node.
            contentDescription = "$title\n$position"
            role = Role.Button
            // The accessibility action calls the same handler as a tap. Returning true reports the
            // action as handled.
            onClick(label = openDetailsLabel) {
                onItemClick(index, item)
                true
            }
        }
}

/** One XS card of the two-row landscape grid. */
@Composable
internal fun Landscape2RowsGridItem(
    index: Int,
    item: ExploreFeedExperienceItem,
    items: List<ExploreFeedExperienceItem>,
    onItemAppear: (Int, ExploreFeedExperienceItem) -> Unit,
    openTheEvent: String,
    onItemClick: (Int, ExploreFeedExperienceItem) -> Unit,
    showBookmark: Boolean,
    isBookmarked: Boolean,
    onBookmarkClick: (ExploreFeedExperienceItem) -> Unit,
    imageReloadKey: Int,
) {
    // An item that gives no swiper data draws nothing, yet it still counts in the positions and
    // total read to the other cards.
    val data = item.toSwiperData() ?: return
    EDSAppCardXS(
        modifier = Modifier.swiperItemSemantics(data.title, index, item, items, openTheEvent, onItemAppear, onItemClick),
        imageUrl = data.imageUrl,
        title = data.title,
        city = data.city?.name.orEmpty(),
        date = formatEventDate(data.dateInfo?.start, data.dateInfo?.end, data.dateInfo?.timeZone),
        onSwimLaneItemClick = { onItemClick(index, item) },
        hasBookmark = showBookmark,
        isBookmarked = isBookmarked,
        onBookmarkClick = { onBookmarkClick(item) },
        imageReloadKey = imageReloadKey,
    )
}

/** One XS card of the landscape grid of up to three rows. */
@Composable
internal fun Landscape3RowsSwiperXSGridItem(
    index: Int,
    item: ExploreFeedExperienceItem,
    items: List<ExploreFeedExperienceItem>,
    onItemAppear: (Int, ExploreFeedExperienceItem) -> Unit,
    openDetailsLabel: String,
    onBookmarkClick: (ExploreFeedExperienceItem) -> Unit,
    hasBookmark: Boolean,
    isBookmarked: Boolean,
    onItemClick: (Int, ExploreFeedExperienceItem) -> Unit,
    imageReloadKey: Int,
) = Landscape2RowsGridItem(
    index, item, items, onItemAppear, openDetailsLabel, onItemClick, hasBookmark, isBookmarked, onBookmarkClick, imageReloadKey,
)

/** One S card of the two-row portrait grid. */
@Composable
internal fun Portrait2RowsSwiperSGridItem(
    index: Int,
    item: ExploreFeedExperienceItem,
    items: List<ExploreFeedExperienceItem>,
    onItemAppear: (Int, ExploreFeedExperienceItem) -> Unit,
    talkbackLabelOpenDetailsButton: String,
    onItemClick: (Int, ExploreFeedExperienceItem) -> Unit,
    hasBookmark: Boolean,
    isBookmarked: Boolean,
    onBookmarkClick: (ExploreFeedExperienceItem) -> Unit,
    imageReloadKey: Int,
) {
    // An item that gives no swiper data draws nothing here, as in the XS card.
    val data = item.toSwiperData() ?: return
    EDSAppCardS(
        modifier = Modifier.swiperItemSemantics(
            data.title, index, item, items, talkbackLabelOpenDetailsButton, onItemAppear, onItemClick,
        ),
        title = data.title,
        imageUrl = data.imageUrl,
        date = formatEventDate(data.dateInfo?.start, data.dateInfo?.end, data.dateInfo?.timeZone),
        city = data.city?.name.orEmpty(),
        onSwimLaneItemClick = { onItemClick(index, item) },
        hasBookmark = hasBookmark,
        isBookmarked = isBookmarked,
        onBookmarkClick = { onBookmarkClick(item) },
        imageReloadKey = imageReloadKey,
    )
}

/** One M card of the one-row portrait swiper. */
@Composable
internal fun ExploreFeedCardMediaItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    formattedEventDate: String,
    cityName: String,
    onImpression: () -> Unit,
    onClick: () -> Unit,
    openDetailsLabel: String,
    imageReloadKey: Int,
) {
    // The M card's description is the title alone, without a position in the lane.
    EDSAppCardM(
        modifier = modifier
            .onFirstVisible(minFractionVisible = 0.5f, callback = onImpression)
            .semantics(mergeDescendants = true) {
                contentDescription = title
                role = Role.Button
                onClick(label = openDetailsLabel) {
                    onClick()
                    true
                }
            },
        imageUrl = imageUrl,
        title = title,
        date = formattedEventDate,
        city = cityName,
        onSwimLaneItemClick = onClick,
        imageReloadKey = imageReloadKey,
    )
}

/** M cards are 280 dp wide on phones, scaled up on tablets; a lone card takes a little more. */
@Composable
internal fun mediaItemWidth(index: Int, items: List<ExploreFeedExperienceItem>): Dp {
    // A tablet scales more than a large tablet: at 1.7, 280 dp becomes 476 dp; at 1.5, it becomes
    // 420 dp.
    val scale = when (rememberDeviceType()) {
        DeviceType.LargeTablet -> 1.5f
        DeviceType.Tablet -> 1.7f
        else -> 1f
    }
    // A lane's only card takes 328 dp before scaling, which is 557.6 dp on a tablet.
    val base = if (items.size == 1 && index == 0) 328.dp else 280.dp
    return scaleDp(base, scale)
}
