/*
 * Sorts the icon painters into named groups nested under a sealed Group interface; EDSAppIcons
 * holds one instance of each group.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.icons

import androidx.compose.ui.graphics.painter.Painter

sealed interface Icons {
    sealed interface Group : Icons {
        data class Action(
            val close: Painter,
            val dropDown: Painter,
            val copy: Painter,
            val check: Painter,
        ) : Group

        data class Media(
            val imageFallback: Painter,
        ) : Group
    }
}
