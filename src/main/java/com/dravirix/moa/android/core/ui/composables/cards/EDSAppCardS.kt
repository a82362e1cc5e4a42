/*
 * Shows a compact card with a square remote image, a one-line title, optional city and date lines
 * and an optional bookmark button. The image size and the spacing between parts depend on the
 * device type from rememberDeviceType. The image's load callbacks set a local flag that shows a
 * shimmer placeholder until the load succeeds or fails. Tapping the card calls
 * onSwimLaneItemClick, while the bookmark button has its own click handler and accessibility
 * action. Four previews show the card under the app theme, under a forced color scheme and on a
 * tablet device.
 */
package com.dravirix.moa.android.core.ui.composables.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.ui.tooling.preview.Devices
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
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType

/**
 * Edge length of the square image before device scaling. The text lines below also use the scaled
 * value as their width, so the text never gets wider than the image.
 */
private val baseImageSize = 114.dp

@Composable
fun EDSAppCardS(
    modifier: Modifier = Modifier,
    title: String,
    imageUrl: String,
    date: String = "",
    city: String = "",
    onSwimLaneItemClick: () -> Unit,
    hasBookmark: Boolean = true,
    isBookmarked: Boolean = false,
    onBookmarkClick: () -> Unit = {},
    imageReloadKey: Int = 0,
) {
    val deviceType = rememberDeviceType()

    // Each device type picks its own scale factor for scaleDp. Phone uses 1f, Tablet uses 1.7f and
    // LargeTablet uses 1.5f, so LargeTablet gets a smaller factor than Tablet.
    val imageSize = when (deviceType) {
        DeviceType.Phone -> scaleDp(baseImageSize, scaleFactor = 1f)
        DeviceType.Tablet -> scaleDp(baseImageSize, scaleFactor = 1.7f)
        DeviceType.LargeTablet -> scaleDp(baseImageSize, scaleFactor = 1.5f)
    }

    // Starts as true so the shimmer shows before any load callback runs. remember has no key here,
    // so a new URL sets the flag back to true only through the image's onLoading callback.
    val isLoadingImage = remember { mutableStateOf(true) }

    // Vertical gap between the image box, the text column and the bookmark button. It grows from
    // xxs on phones to sm on large tablets.
    val space = when (deviceType) {
        DeviceType.Phone -> LocalDimens.current.container.gap.xxs
        DeviceType.Tablet -> LocalDimens.current.container.gap.xs
        DeviceType.LargeTablet -> LocalDimens.current.container.gap.sm
    }

    // Modifier order matters here. The background and clip come before clickable, so the click
    // ripple stays inside the rounded shape. The padding comes after clickable, so the padded edge
    // also takes taps.
    Column(
        modifier = modifier
            .wrapContentSize()
            .background(
                color = LocalColors.current.container.background.secondary,
                shape = RoundedCornerShape(LocalDimens.current.container.radius.md)
            )
            .clip(RoundedCornerShape(LocalDimens.current.container.radius.md))
            .clickable { onSwimLaneItemClick() }
            .padding(LocalDimens.current.container.padding.xxs),
        verticalArrangement = Arrangement.spacedBy(space),
        horizontalAlignment = Alignment.Start,
    ) {
        // The shimmer and the image are stacked at TopStart in the same clipped box. The shimmer
        // is composed first, so the image draws over it.
        Box(
            modifier = Modifier
                .size(imageSize)
                .clip(LocalShapes.current.sm),
            contentAlignment = Alignment.TopStart
        ) {
            // Both onSuccess and onError clear the flag. A failed load therefore shows the
            // fallback drawable with no shimmer on top.
            if (isLoadingImage.value) {
                BoxShimmerShape(
                    modifier = Modifier.size(imageSize)
                )
            }

            // Changing either the reload key or the URL changes the key string, for example from
            // "0-url" to "1-url". Compose then drops the old image composable and creates a new
            // one, which forces a fresh load even when the URL stays the same.
            key("$imageReloadKey-$imageUrl") {
                DravirixAsyncImage(
                    imageUrl = imageUrl,
                    modifier = Modifier
                        .size(imageSize),
                    contentScale = ContentScale.FillBounds,
                    fallbackImage = R.drawable.img_fallback_square,
                    onLoading = { isLoadingImage.value = true },
                    onSuccess = { isLoadingImage.value = false },
                    onError = { isLoadingImage.value = false },
                    addCacheControl = true,
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(
                LocalDimens.current.container.gap.xxxs,
                Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // Kept to one line at the image width, so a long title is cut off at the image's edge.
            EDSAppText(
                text = title,
                style = LocalTextStyles.current.title.emphasize.xxxSmall,
                modifier = Modifier.width(imageSize),
                maxLines = 1,
                color = LocalColors.current.content.primary,
            )

            // City and date are shown together or not at all. If either one is left at its empty
            // default, both lines are left out.
            if (city.isNotEmpty() && date.isNotEmpty()) {
                EDSAppText(
                    text = city,
                    style = LocalTextStyles.current.label.default.medium,
                    modifier = Modifier
                        .align(Alignment.Start)
                        .width(imageSize),
                    maxLines = 1,
                    color = LocalColors.current.content.secondary
                )

                EDSAppText(
                    text = date,
                    style = LocalTextStyles.current.label.default.medium,
                    modifier = Modifier
                        .align(Alignment.Start)
                        .width(imageSize),
                    maxLines = 1,
                    color = LocalColors.current.content.secondary
                )
            }
        }

        // With hasBookmark false, no button and no accessibility strings are created.
        if (hasBookmark) {
            // Localized state word that forms the last line of the button's spoken description.
            val isBookmarkedText = when (isBookmarked) {
                true -> rememberLocalizedTextRes(TextRes.ExploreFeed.ACTIVE)
                false -> rememberLocalizedTextRes(TextRes.ExploreFeed.INACTIVE)
            }
            val addOrRemove = rememberLocalizedTextRes(TextRes.ExploreFeed.ADD_OR_REMOVE)
            val watchlist = rememberLocalizedTextRes(TextRes.ExploreFeed.WATCHLIST)
            // mergeDescendants = false keeps the button's semantics apart from the clickable card.
            // The custom onClick action is labelled with the add-or-remove text, calls the same
            // onBookmarkClick as a normal tap and returns true to report that it was handled. The
            // description joins watchlist, title and state with newlines.
            EDSAppBookmarkButton(
                modifier = Modifier.semantics (mergeDescendants = false) {
                    onClick(label = addOrRemove) {
                        onBookmarkClick()
                        true
                    }
                    contentDescription = "$watchlist\n$title\n$isBookmarkedText"
                },
                onBookmarkClick = onBookmarkClick,
                isBookmarked = isBookmarked
            )
        }
    }
}

/**
 * Phone preview under the app theme, with a fixed reload key and all optional texts set, so the
 * city and date lines are visible.
 */
@Preview(
    name = "1. Main View",
    showBackground = true,
    backgroundColor = 0x000000,
    showSystemUi = true
)
@Composable
private fun EDSAppCardS_Preview() {
    EDSAppTheme {
        EDSAppCardS(
            imageReloadKey = 1,
            title = "Evanescence",
            imageUrl = "https://i.pravatar.cc/60",
            hasBookmark = true,
            isBookmarked = false,
            city = "Leipzig",
            date = "26 Oct",
            onSwimLaneItemClick = {},
        )
    }
}

@Preview(
    name = "2. Main View Encore",
    showBackground = true,
    backgroundColor = 0x000000,
    showSystemUi = true
)
@Composable
private fun EDSAppCardS_Preview_Encore() {
    // Forces the encore color scheme in place of EDSAppTheme to check the card's colors under that
    // scheme.
    EDSAppForceColorScheme(
        encore
    ) {
        EDSAppCardS(
            imageReloadKey = 1,
            title = "Evanescence",
            imageUrl = "https://i.pravatar.cc/60",
            hasBookmark = true,
            isBookmarked = false,
            city = "Leipzig",
            date = "26 Oct",
            onSwimLaneItemClick = {},
        )
    }
}

/**
 * Uses the tablet device so rememberDeviceType picks a tablet branch for the image size and
 * spacing.
 */
@Preview(
    name = "3. Main Tablet View",
    showBackground = true,
    backgroundColor = 0x000000,
    showSystemUi = true,
    device = Devices.TABLET
)
@Composable
private fun EDSAppCardS_Preview_Tablet() {
    EDSAppTheme {
        EDSAppCardS(
            imageReloadKey = 1,
            title = "Evanescence",
            imageUrl = "https://i.pravatar.cc/120",
            hasBookmark = true,
            isBookmarked = false,
            city = "Leipzig",
            date = "26 Oct",
            onSwimLaneItemClick = {},
        )
    }
}

/**
 * Also set to the tablet device, with the same arguments as the tablet preview above.
 */
@Preview(
    name = "4. Main Medium Tablet View",
    showBackground = true,
    backgroundColor = 0x000000,
    showSystemUi = true,
    device = Devices.TABLET
)
@Composable
private fun EDSAppCardS_Preview_MediumTablet() {
    EDSAppTheme {
        EDSAppCardS(
            imageReloadKey = 1,
            title = "Evanescence",
            imageUrl = "https://i.pravatar.cc/120",
            hasBookmark = true,
            isBookmarked = false,
            city = "Leipzig",
            date = "26 Oct",
            onSwimLaneItemClick = {},
        )
    }
}
