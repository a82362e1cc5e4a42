package com.dravirix.moa.android.core.ui.composables.button.base.secondary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import com.dravirix.moa.android.core.ui.composables.button.base.EDSAppButtonColors
import com.dravirix.moa.android.core.ui.composables.button.base.EDSAppButtonStyle
import com.dravirix.moa.android.core.ui.composables.button.base.EDSAppStateButton
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors

/**
 * An alias, so the secondary colours share one type with the primary and tertiary ones.
 */
typealias EDSAppSecondaryButtonColors = EDSAppButtonColors

object EDSAppSecondaryButton {
    /** The theme's colours of the secondary button rank. */
    @Composable
    fun defaultColors(): EDSAppSecondaryButtonColors {
        // A composition read, so this only works inside a composable, such as the default
        // parameter below.
        val button = LocalColors.current.button
        return EDSAppButtonColors(button.background.secondary, button.border.secondary, button.content.secondary)
    }
}

/** The secondary button body; the pill and square styles give it its shape and size. */
@Composable
fun EDSAppSecondaryBaseButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    colors: EDSAppSecondaryButtonColors = EDSAppSecondaryButton.defaultColors(),
    style: EDSAppButtonStyle,
    shape: Shape,
) {
    // Passed by position, so this order has to track EDSAppStateButton's parameter list exactly.
    EDSAppStateButton(text, onClick, modifier, leadingIcon, trailingIcon, enabled, isLoading, colors, style, shape)
}
