package com.dravirix.moa.android.core.ui.composables.button.base.primary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import com.dravirix.moa.android.core.ui.composables.button.base.EDSAppButtonColors
import com.dravirix.moa.android.core.ui.composables.button.base.EDSAppButtonStyle
import com.dravirix.moa.android.core.ui.composables.button.base.EDSAppStateButton
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors

/**
 * An alias, not a new type, so any EDSAppButtonColors can be passed as primary colours.
 */
typealias EDSAppPrimaryButtonColors = EDSAppButtonColors

object EDSAppPrimaryButton {
    /** The theme's colours of the primary button rank. */
    @Composable
    fun defaultColors(): EDSAppPrimaryButtonColors {
        // Read in composition, so defaultColors can only be called from a composable, as the
        // default parameter does.
        val button = LocalColors.current.button
        return EDSAppButtonColors(button.background.primary, button.border.primary, button.content.primary)
    }
}

/** The primary button body; the pill and square styles give it its shape and size. */
@Composable
fun EDSAppPrimaryBaseButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    colors: EDSAppPrimaryButtonColors = EDSAppPrimaryButton.defaultColors(),
    style: EDSAppButtonStyle,
    shape: Shape,
) {
    // Positional arguments: the order must match EDSAppStateButton, where modifier precedes the
    // icons.
    EDSAppStateButton(text, onClick, modifier, leadingIcon, trailingIcon, enabled, isLoading, colors, style, shape)
}
