/*
 * Top-level composable lambdas render the bookmark card skeleton, and each surface variant passes
 * one of them as its Surface content, so every call site reuses the same lambda instance.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.shimmer

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors

// Shared composable lambdas showing the bookmark card skeleton, either bare
// or placed on a surface in the secondary page background color.
val cardSkeletonA: @Composable () -> Unit = {
    ListingCardXSBookmarkSkeleton()
}
/**
 * The color is read from LocalColors.current when this composes, so it follows whatever colors the
 * caller's composition provides.
 */
val cardSurfaceA: @Composable () -> Unit = {
    Surface(
        color = LocalColors.current.page.background.secondary,
        content = cardSkeletonA,
    )
}
val cardSkeletonB: @Composable () -> Unit = {
    ListingCardXSBookmarkSkeleton()
}
val cardSkeletonC: @Composable () -> Unit = {
    ListingCardXSBookmarkSkeleton()
}
val cardSurfaceC: @Composable () -> Unit = {
    Surface(
        color = LocalColors.current.page.background.secondary,
        content = cardSkeletonC,
    )
}
val cardSkeletonD: @Composable () -> Unit = {
    ListingCardXSBookmarkSkeleton()
}
/**
 * This differs from the A and C surfaces only in which skeleton lambda it wraps.
 */
val cardSurfaceD: @Composable () -> Unit = {
    Surface(
        color = LocalColors.current.page.background.secondary,
        content = cardSkeletonD,
    )
}
