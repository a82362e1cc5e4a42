package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.light

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import com.dravirix.moa.android.features.explorefeed.ui.preview.ExploreFeedPreviewDataProvider

/**
 * Holds the composable lambdas used by the SwimGroupLight previews as singletons.
 */
internal object `ComposableSingletons$SwimGroupLightKt`
{
    //<editor-fold desc="previews">
    internal var `lambda$676783140`: @Composable () -> Unit = composableLambdaInstance(676783140, false) @Composable
    {
        // The six trailing lambdas are passed by position, so their order must follow
        // SwimGroupLight's parameter list. The three-argument ones sit in the slots later named
        // onItemClick and onItemImpression. Reordering parameters there would silently shift these
        // no-op handlers.
        SwimGroupLight(title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                       subtitle = "Lorem Ipsum Dolor Sit Amet.",
                       swimLaneState = ExploreFeedPreviewDataProvider.provideDummySwimLaneLightPortrait1Row(),
                       isGlobalFeature = true,
                       {},
                       {},
                       { _, _, _ -> },
                       { _, _, _ -> },
                       {},
                       {})
    } as @Composable () -> Unit


    // Each key passed to composableLambdaInstance must stay distinct within this object, because
    // Compose uses it to tell these lambdas apart. The false argument leaves the lambda untracked.
    internal var `lambda$-195055114`: @Composable () -> Unit = composableLambdaInstance(-195055114, false) @Composable
    {
        // This uses the portrait two-row data with a bookmark, unlike the single-row portrait
        // preview above.
        SwimGroupLight(title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                       subtitle = "Lorem Ipsum Dolor Sit Amet.",
                       swimLaneState = ExploreFeedPreviewDataProvider.provideDummySwimLaneLightPortrait2RowsBookmark(),
                       isGlobalFeature = true,
                       {},
                       {},
                       { _, _, _ -> },
                       { _, _, _ -> },
                       {},
                       {})
    } as @Composable () -> Unit


    // The item-click callback is left at its default here.
    internal var `lambda$1971499695`: @Composable () -> Unit = composableLambdaInstance(1971499695, false) @Composable
    {
        // The callbacks here are named after the first positional one. They pass the same no-op
        // handlers as the positional form.
        SwimGroupLight(title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                       subtitle = "Lorem Ipsum Dolor Sit Amet.",
                       swimLaneState = ExploreFeedPreviewDataProvider.provideDummySwimLaneLightLandscape2RowsBookmark(),
                       isGlobalFeature = true,
                       {},
                       onItemClick = { _, _, _ -> },
                       onItemImpression = { _, _, _ -> },
                       onSwimLaneImpression = {},
                       onSwimLaneScroll = {})
    } as @Composable () -> Unit


    // This uses the same data provider and the same no-op handlers as the preview above, so both
    // render the same content.
    internal var `lambda$-1952213690`: @Composable () -> Unit = composableLambdaInstance(-1952213690, false) @Composable
    {
        SwimGroupLight(title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                       subtitle = "Lorem Ipsum Dolor Sit Amet.",
                       swimLaneState = ExploreFeedPreviewDataProvider.provideDummySwimLaneLightLandscape2RowsBookmark(),
                       isGlobalFeature = true,
                       {},
                       {},
                       { _, _, _ -> },
                       { _, _, _ -> },
                       {},
                       {})
    } as @Composable () -> Unit


    // This is the only preview that uses three rows of landscape items.
    internal var `lambda$1116356657`: @Composable () -> Unit = composableLambdaInstance(1116356657, false) @Composable
    {
        SwimGroupLight(title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                       subtitle = "Lorem Ipsum Dolor Sit Amet.",
                       swimLaneState = ExploreFeedPreviewDataProvider.provideDummySwimLaneLightLandscape3Rows(),
                       isGlobalFeature = true,
                       {},
                       {},
                       { _, _, _ -> },
                       { _, _, _ -> },
                       {},
                       {})
    } as @Composable () -> Unit


    internal var `lambda$-819002744`: @Composable () -> Unit = composableLambdaInstance(-819002744, false) @Composable
    {
        // The title and subtitle are empty here, so this preview shows the campaign banner state
        // without any header text.
        SwimGroupLight(title = "",
                       subtitle = "",
                       swimLaneState = ExploreFeedPreviewDataProvider.provideDummySwimLaneLightCampaignInAppBanner(),
                       isGlobalFeature = true,
                       {},
                       {},
                       { _, _, _ -> },
                       { _, _, _ -> },
                       {},
                       {})
    } as @Composable () -> Unit


    //</editor-fold>
}
