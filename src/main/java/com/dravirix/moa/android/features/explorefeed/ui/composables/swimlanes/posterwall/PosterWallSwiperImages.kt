package com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.posterwall

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.composables.helpers.scaleDp
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.R

/** A landscape image (1.6:1) of a poster wall swiper, 280 dp wide on phones. */
@Composable
fun PosterWallSwiperLandscapeImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    onClick: () -> Unit,
    imageReloadKey: Int = 0,
) = PosterWallSwiperImage(modifier, imageUrl, onClick, imageReloadKey, width = 280.dp, height = 175.dp)

/** A portrait image of a poster wall swiper, as high as the landscape ones' row. */
@Composable
fun PosterWallSwiperPortraitImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    onClick: () -> Unit,
    imageReloadKey: Int = 0,
) = PosterWallSwiperImage(modifier, imageUrl, onClick, imageReloadKey, width = 138.dp, height = 175.dp)

/**
 * This sizes the image by device type. A 280 × 175 dp landscape image becomes 476 × 297.5 dp on a
 * tablet and 420 × 262.5 dp on a large tablet.
 */
@Composable
private fun PosterWallSwiperImage(
    modifier: Modifier,
    imageUrl: String,
    onClick: () -> Unit,
    imageReloadKey: Int,
    width: Dp,
    height: Dp,
) {
    val scale = when (rememberDeviceType()) {
        DeviceType.Tablet -> 1.7f
        DeviceType.LargeTablet -> 1.5f
        else -> 1f
    }
    // This starts as true so the shimmer shows from the first frame. It clears on success or
    // error, so a failed load shows the fallback image.
    var isLoading by remember { mutableStateOf(true) }
    // One shape serves the border, the clip and the shimmer, so all corners match.
    val shape = RoundedCornerShape(LocalDimens.current.container.radius.md)
    Box(
        modifier = modifier
            .width(scaleDp(width, scale))
            .height(scaleDp(height, scale))
            .border(LocalDimens.current.container.border.xs, LocalColors.current.container.border.tertiary, shape)
            .clip(shape)
            .clickable(onClick = onClick),
    ) {
        // Changing the reload key or the URL recreates the image, which starts a new load and
        // shows the shimmer again.
        key("$imageReloadKey-$imageUrl") {
            DravirixAsyncImage(
                imageUrl = imageUrl,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
                fallbackImage = R.drawable.img_fallback_square,
                onLoading = { isLoading = true },
                onSuccess = { isLoading = false },
                onError = { isLoading = false },
            )
        }
        // The shimmer is drawn after the image, so it covers it while loading.
        if (isLoading) {
            BoxShimmerShape(modifier = Modifier.matchParentSize(), shape = shape)
        }
    }
}
