package com.dravirix.moa.android.core.ui.composables.button.base.tertiary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import com.dravirix.moa.android.core.ui.composables.button.base.EDSAppButtonColors
import com.dravirix.moa.android.core.ui.composables.button.base.EDSAppButtonStyle
import com.dravirix.moa.android.core.ui.composables.button.base.EDSAppStateButton
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors

/**
 * An alias; nothing stops primary or secondary colours being passed here.
 */
typealias EDSAppTertiaryButtonColors = EDSAppButtonColors

object EDSAppTertiaryButton {
    /** The theme's colours of the tertiary button rank. */
    @Composable
    fun defaultColors(): EDSAppTertiaryButtonColors {
        // Composition local, so defaultColors must run within composition, as the parameter
        // default does.
        val button = LocalColors.current.button
        return EDSAppButtonColors(button.background.tertiary, button.border.tertiary, button.content.tertiary)
    }
}

/** The tertiary button body; the pill and square styles give it its shape and size. */
@Composable
fun EDSAppTertiaryBaseButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    colors: EDSAppTertiaryButtonColors = EDSAppTertiaryButton.defaultColors(),
    style: EDSAppButtonStyle,
    shape: Shape,
) {
    // Arguments go by position; reordering EDSAppStateButton's parameters would silently mismatch
    // same-typed ones.
    EDSAppStateButton(text, onClick, modifier, leadingIcon, trailingIcon, enabled, isLoading, colors, style, shape)
}
