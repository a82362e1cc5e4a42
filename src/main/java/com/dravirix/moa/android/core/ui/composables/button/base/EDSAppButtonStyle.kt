package com.dravirix.moa.android.core.ui.composables.button.base

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** Height, icon size, label style and horizontal padding of a button; the size styles build it. */
data class EDSAppButtonStyle(
    val height: Dp,
    val iconSize: Dp,
    val textStyle: TextStyle,
    val startPadding: Dp,
    val endPadding: Dp,
)
