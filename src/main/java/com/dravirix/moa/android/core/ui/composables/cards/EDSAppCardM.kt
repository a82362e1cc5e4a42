/*
 * Renders a clickable event card with a square image, a one-line title and, when both are given,
 * city and date lines. The device type sets a width factor and a text spacing. One scaled width is
 * then used for the image's side and for every text line, so the text lines up with the image. A
 * remembered loading flag, set by the async image's callbacks, decides whether a shimmer is shown
 * behind the image. Four previews render the card under phone, forced color scheme and two tablet
 * configurations.
 */
package com.dravirix.moa.android.core.ui.composables.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.composables.helpers.scaleDp
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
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
 * Card in size M for event listings.
 */
@Composable
fun EDSAppCardM(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    date: String? = "",
    city: String = "",
    onSwimLaneItemClick: () -> Unit,
    imageReloadKey: Int = 0
) {
    // The device type is read once and drives all three size choices below; any type other than
    // the two tablet kinds takes the else values.
    val deviceType = rememberDeviceType()
    // Tablet gets the widest factor, 1.7, and LargeTablet gets 1.5. These factors are passed to
    // scaleDp together with the 214.dp base width.
    val widthFactor = when (deviceType) {
        DeviceType.Tablet -> 1.7f
        DeviceType.LargeTablet -> 1.5f
        else -> 1.0f
    }
    // This spacing is used twice: as the gap between the image and the text column, and as the
    // inner padding of the title, city and date lines.
    val textPadding = when (deviceType) {
        DeviceType.Tablet -> localDimens.current.container.gap.xs
        DeviceType.LargeTablet -> localDimens.current.container.gap.sm
        else -> localDimens.current.container.gap.xxs
    }
    // The same scaledWidth is both the image's side length and each text line's width, so a title
    // never grows wider than the image.
    val scaledWidth = scaleDp(214.dp, widthFactor)
    // Only Tablet gets the 20dp line height; LargeTablet and phones both use 16dp.
    val locationTextHeight = if (deviceType == DeviceType.Tablet) 20.dp else 16.dp

    // State to track image loading status
    var imageLoading by remember { mutableStateOf(true) }

    // Modifier order matters here. The background and clip come before clickable, so the press
    // feedback stays inside the rounded shape. The padding comes after clickable, so the padded
    // edge is clickable too. The bottom padding is md while the other sides are xxs.
    Column(
        modifier = modifier
            .wrapContentSize()
            .background(
                color = localColors.current.container.background.secondary,
                shape = localShapes.current.md
            )
            .clip(localShapes.current.md)
            .clickable(onClick = onSwimLaneItemClick)
            .padding(
                start = localDimens.current.container.padding.xxs,
                end = localDimens.current.container.padding.xxs,
                top = localDimens.current.container.padding.xxs,
                bottom = localDimens.current.container.padding.md
            ),
        verticalArrangement = Arrangement.spacedBy(
            space = textPadding,
            alignment = Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The box is a scaledWidth square with rounded corners. Both the shimmer and the image use
        // matchParentSize, so they cover the exact same area.
        Box(
            modifier = Modifier
                .size(scaledWidth)
                .clip(RoundedCornerShape(localDimens.current.container.radius.md)),
            contentAlignment = Alignment.TopStart,
        ) {
            // Show shimmer when loading
            if (imageLoading) {
                // The shimmer is composed before the image, so the image is drawn over it. The
                // flag only removes the shimmer once loading has ended.
                BoxShimmerShape(modifier = Modifier.matchParentSize())
            }
            // Changing the reload key or the URL recreates the image
            key("$imageReloadKey-$imageUrl") {
                // The flag is declared outside the key block, so it survives a key change. It goes
                // back to true only when the new image calls onLoading. Errors also clear the
                // flag, because the image then shows its fallback drawable and can be retried by
                // tapping it.
                DravirixAsyncImage(
                    imageUrl = imageUrl,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds,
                    fallbackImage = R.drawable.img_fallback_square,
                    onLoading = { imageLoading = true },
                    onSuccess = { imageLoading = false },
                    onError = { imageLoading = false },
                    retryOnClick = true
                )
            }
        }

        // The title's bottom padding mirrors the check below. When city and date are both shown,
        // the title's bottom padding is 0dp so the lines sit close together. When either one is
        // missing, the title keeps textPadding on all sides.
        Column(
            verticalArrangement = Arrangement.spacedBy(
                localDimens.current.container.gap.xxxs
            ),
            horizontalAlignment = Alignment.Start
        ) {
            //Text
            EDSAppText(
                style = localTextStyles.current.title.emphasize.xxxSmall,
                text = title,
                maxLines = 1,
                color = localColors.current.content.primary,
                modifier = Modifier
                    // Width is adjusted depending on the image
                    .width(scaledWidth)
                    .padding(
                        start = textPadding, end = textPadding,
                        top = textPadding, bottom = if (city.isEmpty() || date.isNullOrEmpty()) textPadding else 0.dp
                    ),
            )
            // Both values must be non-empty; if either is missing, neither line is shown. A null
            // date and the default empty date are treated the same way. Because the isNullOrEmpty
            // check smart-casts date to a non-null String, it can be passed as text below.
            if (city.isNotEmpty() && !date.isNullOrEmpty()) {
                //Location
                EDSAppText(
                    style = localTextStyles.current.label.default.medium,
                    text = city,
                    maxLines = 1,
                    color = localColors.current.content.secondary,
                    modifier = Modifier
                        // Width is adjusted depending on the image
                        .width(scaledWidth)
                        .height(locationTextHeight)
                        .padding(horizontal = textPadding, vertical = 0.dp)
                )

                // Date
                EDSAppText(
                    style = localTextStyles.current.label.default.medium,
                    text = date,
                    maxLines = 1,
                    color = localColors.current.content.secondary,
                    modifier = Modifier
                        // Width is adjusted depending on the image
                        .width(scaledWidth)
                        .height(locationTextHeight)
                        .padding(horizontal = textPadding, vertical = 0.dp)
                )
            }
        }
    }
}

/**
 * Phone preview using the default theme and all optional fields filled in.
 */
@Composable
@Preview(showBackground = true, device = "id:Nexus One")
private fun EDSAppCardM_Preview() {
    // The theme wrapper supplies the local colors, shapes, dimensions and text styles that the
    // card reads.
    EDSAppTheme {
        EDSAppCardM(
            imageUrl = "https://images.example/image01.png",
            title = "Juli",
            city = "Osnabr√ºck",
            date = "01.03.2024",
            onSwimLaneItemClick = {}
        )
    }
}

/**
 * Preview under a forced color scheme, drawn on a colored background.
 */
@Composable
@Preview(
    showBackground = true,
    device = "id:Nexus One",
    backgroundColor = 0xFFCEA339,
)
private fun EDSAppCardM_Preview_Encore() {
    // The card is wrapped in the forced encore scheme instead of the default theme.
    EDSAppForceColorScheme(encore) {
        EDSAppCardM(
            imageUrl = "https://images.example/image01.png",
            title = "Juli",
            city = "Osnabr√ºck",
            date = "01.03.2024",
            onSwimLaneItemClick = {}
        )
    }
}

/**
 * Preview on a tablet device definition, for checking the wider image and larger spacing.
 */
@Composable
@Preview(showBackground = true, device = "id:pixel_tablet")
private fun EDSAppCardM_Preview_MediumTablet() {
    EDSAppTheme {
        EDSAppCardM(
            imageUrl = "https://images.example/image01.png",
            title = "Juli",
            city = "Osnabr√ºck",
            date = "01.03.2024",
            onSwimLaneItemClick = {}
        )
    }
}

/**
 * Preview on a 960 by 1280 dp reference tablet spec with a dark background.
 */
@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0xFF004080,
    device = "spec:id=reference_tablet,shape=Normal,width=960,height=1280,unit=dp,dpi=240"
)
/**
 * The same data as the other previews, so the previews differ only in device and background.
 */
private fun EDSAppCardM_Preview_LargeTablet() {
    EDSAppTheme {
        EDSAppCardM(
            imageUrl = "https://images.example/image01.png",
            title = "Juli",
            city = "Osnabr√ºck",
            date = "01.03.2024",
            onSwimLaneItemClick = {}
        )
    }
}
