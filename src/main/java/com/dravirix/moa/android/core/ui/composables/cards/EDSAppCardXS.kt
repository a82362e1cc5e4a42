/*
 * Renders a compact horizontal card with a square thumbnail on the left, a title with optional
 * city and date lines beside it, and an optional bookmark button on the right, all inside a
 * rounded, clickable container. The card width, thumbnail size and inner padding are chosen from
 * the device type returned by rememberDeviceType. A remembered loading flag is set by the async
 * image's callbacks and decides whether a shimmer placeholder is drawn under the image. Four
 * previews render the card under the default theme, the encore color scheme and two larger screen
 * specs.
 */
package com.dravirix.moa.android.core.ui.composables.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.composables.button.EDSAppBookmarkButton
import com.dravirix.moa.android.core.ui.composables.helpers.scaleDp
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.localShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType

/**
 * Tapping anywhere on the card calls onSwimLaneItemClick. The bookmark button and its callback
 * appear only when hasBookmark is true. Bumping imageReloadKey restarts the thumbnail load even
 * when imageUrl is unchanged.
 */
@Composable
fun EDSAppCardXS(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    city: String = "",
    date: String = "",
    onSwimLaneItemClick: () -> Unit,
    hasBookmark: Boolean = false,
    isBookmarked: Boolean = false,
    onBookmarkClick: () -> Unit = {},
    imageReloadKey: Int = 0
) {
    // This starts as true so the shimmer shows before the image reports anything. It is remembered
    // across recompositions and is changed only by the image callbacks below.
    val isLoading = remember { mutableStateOf(true) }

    val deviceType = rememberDeviceType()
        // Only the two tablet types scale the card. For example, a Tablet picks 1.7f and any type
        // other than Tablet or LargeTablet falls back to 1f.
        val scaleFactor : Float =when (deviceType) {
            DeviceType.Tablet -> 1.7f
        DeviceType.LargeTablet -> 1.5f
        else -> 1f
    }
    // This padding follows the same device split as the scale factor: gap.xs for Tablet, gap.sm
    // for LargeTablet, and gap.xxs for every other type.
    val padding =when (deviceType) {
        DeviceType.Tablet -> localDimens.current.container.gap.xs
        DeviceType.LargeTablet -> localDimens.current.container.gap.sm
        else -> localDimens.current.container.gap.xxs
    }
    // The base sizes of 230dp and 80dp are passed to scaleDp together with the factor picked
    // above.
    val width = scaleDp(230.dp, scaleFactor)
    val imageSize = scaleDp(80.dp, scaleFactor)
    // The caller's modifier comes first in the chain, so the fixed width and styling are added
    // after it. The background and the clip use the same rounded shape, and the clip sits before
    // clickable so the press ripple stays inside the corners. The padding comes last, so taps on
    // the padded edge still count as card clicks.
    Box(
        modifier = modifier
            .width(width)
            .wrapContentHeight()
            .background(
                localColors.current.container.background.secondary,
                shape = RoundedCornerShape(localDimens.current.container.radius.md)
            )
            .clip(RoundedCornerShape(localDimens.current.container.radius.md))
            .clickable { onSwimLaneItemClick() }
            .padding(padding),
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.xxs),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The shimmer and the image both use matchParentSize, so they cover the same clipped
            // square. The image is declared later and draws on top.
            Box(
                modifier = Modifier
                    .size(imageSize)
                    .clip(localShapes.current.sm),
                contentAlignment = Alignment.TopStart
            ) {
                // The placeholder stays in the tree only while the flag is true.
                if (isLoading.value) {
                    BoxShimmerShape(modifier = Modifier.matchParentSize())
                }

                // Changing this key disposes the old image composable and creates a new one, which
                // restarts loading. For example, moving imageReloadKey from 0 to 1 turns the key
                // "0-url" into "1-url" and reloads the same URL.
                key("$imageReloadKey-$imageUrl") {
                    // Both onSuccess and onError clear the flag, so the shimmer never stays up
                    // after a failed load. onLoading sets the flag again when a new load starts.
                    DravirixAsyncImage(
                        imageUrl = imageUrl,
                        modifier = Modifier.matchParentSize(),
                        fallbackImage = R.drawable.img_fallback_square,
                        onLoading = { isLoading.value = true },
                        onSuccess = { isLoading.value = false },
                        onError = { isLoading.value = false },
                        contentScale = ContentScale.FillBounds,
                        crossfade = true,
                    )
                }
            }

            // The weight gives this column the row width that is left after the thumbnail and,
            // when it is shown, the 32dp bookmark box.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(
                    localDimens.current.container.gap.xxxs,
                    Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.Start
            ) {
                // Long titles are cut to two lines and end with an ellipsis.
                EDSAppText(
                    text = title,
                    style = localTextStyles.current.title.emphasize.xxxSmall,
                    color = localColors.current.content.primary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.fillMaxWidth()
                )
                // City and date are shown only together. If either one is empty, both are skipped.
                // For example, city "Los Angeles" with an empty date shows only the title.
                if (!(city.isEmpty() || date.isEmpty())) {
                    EDSAppText(
                        text = city,
                        style = localTextStyles.current.label.default.medium,
                        color = localColors.current.content.secondary,
                        modifier = Modifier.fillMaxWidth(),
                        maxLines = 1,
                    )
                    EDSAppText(
                        text = date,
                        style = localTextStyles.current.label.default.medium,
                        color = localColors.current.content.secondary,
                        modifier = Modifier.fillMaxWidth(),
                        maxLines = 1,
                    )
                }
            }
            if (hasBookmark) {
                // Screen readers hear the current state, and it follows isBookmarked on each
                // recomposition.
                val activeStateContentDescription =
                    if (isBookmarked) {
                        rememberLocalizedTextRes(TextRes.ExploreFeed.ACTIVE)
                    } else {
                        rememberLocalizedTextRes(TextRes.ExploreFeed.INACTIVE)
                    }
                val addOrRemoveContentDescription =
                    rememberLocalizedTextRes((TextRes.ExploreFeed.ADD_OR_REMOVE))

                // This joins the watchlist label, the title and the state text with newlines into
                // one spoken description.
                val bookmarkDescription =
                    rememberLocalizedTextRes(TextRes.ExploreFeed.WATCHLIST) + "\n" + title + "\n" + activeStateContentDescription

                // The box matches the thumbnail height, and BottomCenter alignment pins the button
                // to the bottom edge of the row.
                Box(
                    modifier = Modifier
                        .width(32.dp)
                        .height(imageSize),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // With mergeDescendants set to false, this node keeps its own description. The
                    // custom onClick action gives screen readers the add-or-remove label. It
                    // returns true to report the action as handled and calls the same
                    // onBookmarkClick as a normal tap.
                    EDSAppBookmarkButton(
                        modifier = Modifier.semantics(
                            mergeDescendants = false
                        ) {
                            contentDescription = bookmarkDescription
                            onClick(label = addOrRemoveContentDescription) {
                                onBookmarkClick()
                                true
                            }
                        },
                        isBookmarked = isBookmarked,
                        onBookmarkClick = {
                            onBookmarkClick()
                        }
                    )
                }
            }
        }
    }
}

/**
 * This preview uses the default theme with the bookmark hidden.
 */
@Preview
@Composable
private fun EDSAppCardXS_Preview() {
    EDSAppTheme {
        EDSAppCardXS(
            modifier = Modifier,
            imageUrl = "https://picsum.photos/556",
            title = "Medusa and the big city",
            city = "Los Angeles",
            date = "25.07.2025",
            onSwimLaneItemClick = {},
            hasBookmark = false,
            isBookmarked = true,
            onBookmarkClick = {},
            imageReloadKey = 0
        )
    }
}

/**
 * This preview renders the same card under the forced encore color scheme.
 */
@Preview
@Composable
private fun EDSAppCardXS_Preview_Encore() {
    EDSAppForceColorScheme(colorScheme = encore) {
        EDSAppCardXS(
            modifier = Modifier,
            imageUrl = "https://picsum.photos/556",
            title = "Medusa and the big city",
            city = "Los Angeles",
            date = "25.07.2025",
            onSwimLaneItemClick = {},
            hasBookmark = false,
            isBookmarked = true,
            onBookmarkClick = {},
            imageReloadKey = 0
        )
    }
}
/**
 * This preview uses a 1280dp-wide screen spec to show the scaled size and padding.
 */
@Preview(device = "spec:width=1280dp,height=800dp,dpi=240")
@Composable
private fun EDSAppCardXS_Preview_Tablet() {
    EDSAppTheme {
        EDSAppCardXS(
            modifier = Modifier,
            imageUrl = "https://picsum.photos/556",
            title = "Medusa and the big city",
            city = "Los Angeles",
            date = "25.07.2025",
            onSwimLaneItemClick = {},
            hasBookmark = false,
            isBookmarked = false,
            onBookmarkClick = {},
            imageReloadKey = 0
        )
    }
}
/**
 * This preview uses a 1084dp-wide screen spec with the bookmark shown in its inactive state.
 */
@Preview(device = "spec:width=1084dp,height=900dp,dpi=240")
@Composable
private fun EDSAppCardXS_Preview_MediumTablet() {
    EDSAppTheme {
        EDSAppCardXS(
            modifier = Modifier,
            imageUrl = "https://picsum.photos/556",
            title = "Medusa and the big city",
            city = "Los Angeles",
            date = "25.07.2025",
            onSwimLaneItemClick = {},
            hasBookmark = true,
            isBookmarked = false,
            onBookmarkClick = {},
            imageReloadKey = 0
        )
    }
}
