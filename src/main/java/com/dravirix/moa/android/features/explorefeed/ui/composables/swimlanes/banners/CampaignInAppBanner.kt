/*
 * Shows a tappable campaign banner image at a fixed 358:143 shape, with a shimmer placeholder
 * while it loads. The device type sets the banner's share of the width and its side gap.
 * BoxWithConstraints then measures the room left to size the banner. A remembered loading flag,
 * set by the image's callbacks, decides whether the shimmer shows.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.banners

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.R
import com.dravirix.moa.android.features.explorefeed.util.addExploreFeedSemantics
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

@Composable
fun CampaignInAppBanner(
    modifier: Modifier = Modifier,
    imageUrl: String,
    onClick: () -> Unit,
    imageReloadKey: Int = 0,
    type: ExploreFeedSwimGroupLayoutType? = ExploreFeedSwimGroupLayoutType.LIGHT
) {
    val deviceType = rememberDeviceType()
    // Tablets get 95% of the available width and every other device type gets all of it; coerceIn
    // keeps any fraction within 0 to 1.
    val fraction = when (deviceType) {
        DeviceType.Tablet -> 0.95f
        else -> 1f
    }.coerceIn(0f, 1f)

    // Only Tablet uses the smaller xs gap; LargeTablet and all other device types get sm.
    val gap = when (deviceType) {
        DeviceType.Tablet -> LocalDimens.current.container.gap.xs
        DeviceType.LargeTablet -> LocalDimens.current.container.gap.sm
        else -> LocalDimens.current.container.gap.sm
    }

    // The flag starts true, so the shimmer appears on the first frame before any image callback
    // runs.
    val isLoading = remember { mutableStateOf(true) }
    // This is width over height, about 2.5; a 358dp-wide banner is 143dp tall.
    val aspectRatio = 358f / 143f

    BoxWithConstraints(
        modifier = modifier
            .padding(horizontal = gap)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The padding comes before the constraints are measured, so maxWidth already excludes the
        // gap; for example, 800dp on a tablet gives a 760dp banner.
        val bannerWidth = maxWidth * fraction
        // Clipping before clickable keeps the touch ripple inside the rounded shape.
        val bannerModifier = Modifier
            .width(bannerWidth)
            .aspectRatio(aspectRatio)
            .clip(LocalShapes.current.lg)
            .clickable(onClick = onClick)
            .addExploreFeedSemantics(swimGroupType = type, semanticsTestTag = "CAMPAIGN_INAPP_BANNER")
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = bannerModifier
        ) {
            if (isLoading.value) {
                // The shimmer is added first, so the image sits above it in the Box.
                BoxShimmerShape(Modifier.matchParentSize())
            }
            // Re-creates the image whenever the reload key or the URL changes
            key("$imageReloadKey-$imageUrl") {
                // FillBounds stretches the image to fill the box exactly. Both error and success
                // clear the loading flag, so a failed load shows the fallback instead of an
                // endless shimmer.
                DravirixAsyncImage(
                    imageUrl = imageUrl,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds,
                    fallbackImage = R.drawable.img_fallback_square,
                    onLoading = { isLoading.value = true },
                    onError = { isLoading.value = false },
                    onSuccess = { isLoading.value = false },
                    crossfade = true
                )
            }
        }
    }
}

@Preview
@Composable
private fun Banner_Preview() {
    // The preview relies on the theme for the dimensions and shapes the banner reads.
    EDSAppTheme {
        CampaignInAppBanner(
            imageUrl = "https://example.com/banner.jpg",
            onClick = { }
        )
    }
}
