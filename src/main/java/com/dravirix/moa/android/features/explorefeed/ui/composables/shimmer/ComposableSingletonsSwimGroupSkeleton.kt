package com.dravirix.moa.android.features.explorefeed.ui.composables.shimmer

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors

// Shared composable lambdas showing the swim group skeleton placed on a
// surface in the secondary page background color.
val swimSkeletonA: @Composable () -> Unit = {
    SwimGroupSkeleton()
}
/**
 * Top-level values are created once, so every caller gets the same lambda instance, while the
 * color still resolves from LocalColors when composed.
 */
val swimSurfaceA: @Composable () -> Unit = {
    Surface(
        color = LocalColors.current.page.background.secondary,
        content = swimSkeletonA,
    )
}
val swimSkeletonB: @Composable () -> Unit = {
    SwimGroupSkeleton()
}
val swimSurfaceB: @Composable () -> Unit = {
    Surface(
        color = LocalColors.current.page.background.secondary,
        content = swimSkeletonB,
    )
}
