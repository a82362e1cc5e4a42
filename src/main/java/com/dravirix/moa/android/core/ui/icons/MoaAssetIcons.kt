package com.dravirix.moa.android.core.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** Icons for the content of buttons, as painters. */
object MoaAssetIcons {
    /**
     * This is a getter, not a stored value, because rememberVectorPainter must run inside
     * composition. Each read remembers a painter in the caller's composition.
     */
    val I_CONTENT_LEFT: Painter
        @Composable get() = rememberVectorPainter(Icons.AutoMirrored.Filled.KeyboardArrowLeft)
}
