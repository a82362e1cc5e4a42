/*
 * Renders a clickable poster-wall cell that shows a landscape image with a border and rounded
 * corners. The cell fills the available width at a fixed ratio, with a minimum height that depends
 * on the device type. A local loading flag is changed by the async image's callbacks, and a
 * shimmer covers the image while that flag is true. The image sits inside a key built from the
 * reload key and the URL, so a change to either one discards the image and creates it again. Each
 * of the three previews places the cell in a forced colour scheme at 180dp wide.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.posterwall

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.helpers.scaleDp
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.R

/**
 * Landscape image filling the cell width at a fixed aspect ratio, with a minimum
 * height scaled by device type. A shimmer is shown until the image has loaded.
 */
@Composable
fun PosterWallLandscapeImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    onItemClick: () -> Unit,
    imageReloadKey: Int = 0,
) {
    val device = rememberDeviceType()
    // Tablet uses a factor of 1.7, LargeTablet uses 1.5, and every other device type uses 1, so
    // phones keep the 224dp base height.
    val scaleFactor = when (device) {
        DeviceType.Tablet -> 1.7f
        DeviceType.LargeTablet -> 1.5f
        else -> 1f
    }
    val baseImageHeight: Dp = 224.dp
    val scaledHeight = baseImageHeight.scaleDp(scaleFactor)

    // The flag starts as true, so the shimmer shows on the first frame before any callback runs.
    // The flag is declared outside the key block, so it keeps its value when the image is created
    // again.
    var isLoading by remember { mutableStateOf(true) }
    val imageShape = RoundedCornerShape(LocalDimens.current.container.radius.md)

    // The order of the modifiers matters. fillMaxWidth followed by aspectRatio takes the height
    // from the width: a width of 180dp gives 112.5dp. heightIn then sets a lower limit. The border
    // is drawn before clip, and clickable comes after clip, so its indication stays inside the
    // rounded shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(IMAGE_ASPECT)
            .heightIn(min = scaledHeight)
            .border(
                width = LocalDimens.current.container.border.xs,
                color = LocalColors.current.container.border.tertiary,
                shape = imageShape,
            )
            .clip(imageShape)
            .clickable(onClick = onItemClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // The key joins the reload key and the URL, for example "0-url". Changing either part
        // makes a new image instance, so a caller can force a reload by changing the number while
        // the URL stays the same.
        key("$imageReloadKey-$imageUrl") {
            // The padding equals the border width, so the image stays inside the border line.
            // Success and error both clear the flag, so the shimmer also stops when a load fails.
            DravirixAsyncImage(
                imageUrl = imageUrl,
                modifier = Modifier
                    .matchParentSize()
                    .padding(LocalDimens.current.container.border.xs)
                    .clip(imageShape),
                contentScale = ContentScale.FillBounds,
                fallbackImage = R.drawable.img_fallback_square,
                onLoading = { isLoading = true },
                onSuccess = { isLoading = false },
                onError = { isLoading = false },
            )
        }

        // The shimmer is placed after the image in the Box, so it is drawn on top of the image and
        // hides it.
        if (isLoading) {
            BoxShimmerShape(
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(LocalDimens.current.container.radius.md)),
            )
        }
    }
}

/**
 * Width divided by height, so the height is the width divided by 1.6.
 */
private const val IMAGE_ASPECT = 1.6f

/**
 * The previews differ only in the size of the preview window.
 */
@Composable
@Preview(name = "smallTablet", widthDp = 600, heightDp = 900)
private fun PosterWallLandscapeImage_Preview() {
    EDSAppForceColorScheme(encore) {
        PosterWallLandscapeImage(
            modifier = Modifier.width(180.dp),
            imageUrl = "https://example.com/large-portrait.jpg",
            onItemClick = {},
        )
    }
}

@Composable
@Preview(name = "mediumTablet", widthDp = 840, heightDp = 1200)
private fun PosterWallLandscapeImage_Preview_MediumTablet() {
    EDSAppForceColorScheme(encore) {
        PosterWallLandscapeImage(
            modifier = Modifier.width(180.dp),
            imageUrl = "https://example.com/large-portrait.jpg",
            onItemClick = {},
        )
    }
}

@Composable
@Preview(name = "Tablet", widthDp = 1024, heightDp = 1400)
private fun PosterWallLandscapeImage_Preview_Tablet() {
    EDSAppForceColorScheme(encore) {
        PosterWallLandscapeImage(
            modifier = Modifier.width(180.dp),
            imageUrl = "https://example.com/large-portrait.jpg",
            onItemClick = {},
        )
    }
}
