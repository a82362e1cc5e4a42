/*
 * Holds preview content for SwimGroupLight as composable lambdas stored in vars of one object,
 * each rendering the composable with fixed placeholder text and a dummy swimlane state from
 * ExploreFeedPreviewDataProvider. Every callback is a no-op lambda, so the previews only show
 * layout and never react to clicks, appearances or swipes. The lambdas differ only in the state
 * provider they call and in the header strings.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.light

import androidx.compose.runtime.Composable

import com.dravirix.moa.android.features.explorefeed.ui.preview.ExploreFeedPreviewDataProvider

/**
 * Holds the composable lambdas used by the SwimGroupLight previews as singletons.
 */
internal object ComposableSingletonsSwimGroupLightKt
{
    //<editor-fold desc="previews">
    internal var `lambda$676783140`: @Composable () -> Unit = {
        SwimGroupLight(titleText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                       subtitleText = "Lorem Ipsum Dolor Sit Amet.",
                       swimlaneState = ExploreFeedPreviewDataProvider.provideDummySwimLaneLightPortrait1Row(),
                       hasValidSwimGroupTarget = true,
                       {},
                       {},
                       { _, _, _ -> },
                       { _, _, _ -> },
                       {},
                       {})
    }


    // Same header text and callbacks as the lambda above, but uses the portrait two-row bookmark
    // state, so any visual difference between the two previews comes from the swimlane state
    // alone.
    internal var `lambda$-195055114`: @Composable () -> Unit = {
        SwimGroupLight(titleText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                       subtitleText = "Lorem Ipsum Dolor Sit Amet.",
                       swimlaneState = ExploreFeedPreviewDataProvider.provideDummySwimLaneLightPortrait2RowsBookmark(),
                       hasValidSwimGroupTarget = true,
                       {},
                       {},
                       { _, _, _ -> },
                       { _, _, _ -> },
                       {},
                       {})
    }


    // The item-click callback is left at its default here.
    internal var `lambda$1971499695`: @Composable () -> Unit = {
        SwimGroupLight(titleText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                       subtitleText = "Lorem Ipsum Dolor Sit Amet.",
                       swimlaneState = ExploreFeedPreviewDataProvider.provideDummySwimLaneLightLandscape2RowsBookmark(),
                       hasValidSwimGroupTarget = true,
                       {},
                       onItemClick = { _, _, _ -> },
                       onItemAppear = { _, _, _ -> },
                       onSwipeRightEnd = {},
                       onSwipeLeftEnd = {})
    }


    // Uses the same landscape two-row bookmark state as the lambda above but passes all six
    // callbacks by position rather than naming the last four. The two render alike only while
    // SwimGroupLight keeps those parameters in this order, and the three-argument lambdas must
    // still line up with three-parameter function types.
    internal var `lambda$-1952213690`: @Composable () -> Unit = {
        SwimGroupLight(titleText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                       subtitleText = "Lorem Ipsum Dolor Sit Amet.",
                       swimlaneState = ExploreFeedPreviewDataProvider.provideDummySwimLaneLightLandscape2RowsBookmark(),
                       hasValidSwimGroupTarget = true,
                       {},
                       {},
                       { _, _, _ -> },
                       { _, _, _ -> },
                       {},
                       {})
    }


    // Landscape three-row state with the shared placeholder header, giving the tallest landscape
    // layout among these previews.
    internal var `lambda$1116356657`: @Composable () -> Unit = {
        SwimGroupLight(titleText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                       subtitleText = "Lorem Ipsum Dolor Sit Amet.",
                       swimlaneState = ExploreFeedPreviewDataProvider.provideDummySwimLaneLightLandscape3Rows(),
                       hasValidSwimGroupTarget = true,
                       {},
                       {},
                       { _, _, _ -> },
                       { _, _, _ -> },
                       {},
                       {})
    }


    // Passes empty strings for both title and subtitle together with the campaign in-app banner
    // state, so this preview shows how SwimGroupLight lays out a group whose header text is blank.
    internal var `lambda$-819002744`: @Composable () -> Unit = {
        SwimGroupLight(titleText = "",
                       subtitleText = "",
                       swimlaneState = ExploreFeedPreviewDataProvider.provideDummySwimLaneLightCampaignInAppBanner(),
                       hasValidSwimGroupTarget = true,
                       {},
                       {},
                       { _, _, _ -> },
                       { _, _, _ -> },
                       {},
                       {})
    }


    //</editor-fold>
}
