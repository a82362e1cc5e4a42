/*
 * Holds a reusable composable lambda that shows ChevronBackwardButton with a click handler that
 * does nothing.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.buttons

import androidx.compose.runtime.Composable

internal val chevronBackwardButtonPreviewContent: @Composable () -> Unit = {
    ChevronBackwardButton(
        onClick = {}
    )
}
