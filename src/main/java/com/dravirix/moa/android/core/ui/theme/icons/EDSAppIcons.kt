package com.dravirix.moa.android.core.ui.theme.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

/** Vector icons for icon buttons. */
object EDSAppIcons {
    /**
     * Material builds Icons.Filled.Refresh on first read and caches it, so this getter creates
     * nothing new.
     */
    val ArrowCounterClockwise: ImageVector get() = Icons.Filled.Refresh
}
