package com.dravirix.moa.android.core.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** Vector icons of the design system, grouped by drawing style. */
object TedikomIconLibrary {
    object Stretched {
        /**
         * The icon is auto-mirrored, so the chevron flips direction in right-to-left layouts.
         */
        val IcChevron: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
    }
}
