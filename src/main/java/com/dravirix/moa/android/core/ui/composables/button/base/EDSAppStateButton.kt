package com.dravirix.moa.android.core.ui.composables.button.base

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import com.dravirix.moa.android.core.ui.theme.tokens.color.ColorTokens
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens

/** The colours of one button rank: background, border and label, each by interaction state. */
data class EDSAppButtonColors(
    val background: ColorTokens.Components.Button.State,
    val border: ColorTokens.Components.Button.State,
    val content: ColorTokens.Components.Button.State,
)

/** The colour of a state: inactive when disabled, else pressed, focused, hovered or default. */
internal fun ColorTokens.Components.Button.State.resolve(
    enabled: Boolean,
    isPressed: Boolean,
    isFocused: Boolean,
    isHovered: Boolean,
): Color = when {
    /**
     * Disabled wins over every interaction, so a disabled button never shows a pressed or hover
     * colour.
     */
    !enabled -> inactive
    /**
     * The order sets precedence when states overlap: a focused button being pressed shows pressed.
     */
    isPressed -> pressed
    isFocused -> focused
    isHovered -> hover
    else -> default
}

/**
 * The body the primary, secondary and tertiary buttons share: draws the state's colours in the
 * given shape and style around [EDSAppBaseButton], and takes no clicks while disabled or loading.
 */
@Composable
internal fun EDSAppStateButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    leadingIcon: Painter?,
    trailingIcon: Painter?,
    enabled: Boolean,
    isLoading: Boolean,
    colors: EDSAppButtonColors,
    style: EDSAppButtonStyle,
    shape: Shape,
) {
    // One source shared with clickable below, so the press, focus and hover flows reflect only
    // this button's input.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isHovered by interactionSource.collectIsHoveredAsState()
    // All three layers resolve from the same flags, so background, border and label always change
    // together.
    val background = colors.background.resolve(enabled, isPressed, isFocused, isHovered)
    val border = colors.border.resolve(enabled, isPressed, isFocused, isHovered)
    val content = colors.content.resolve(enabled, isPressed, isFocused, isHovered)

    // Minimum width equals the height, so a short label still gives at least a square. With
    // indication set to null, only the state colours show a press. Loading turns clicks off but
    // keeps the enabled colours, since resolve looks only at enabled.
    Box(
        modifier = modifier
            .height(style.height)
            .defaultMinSize(minWidth = style.height)
            .clip(shape)
            .background(background, shape)
            .border(LocalDimens.current.container.border.xs, border, shape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled && !isLoading,
                role = Role.Button,
                onClick = onClick,
            )
            .padding(start = style.startPadding, end = style.endPadding),
        contentAlignment = Alignment.Center,
    ) {
        // The resolved label colour reaches everything drawn inside as LocalContentColor.
        CompositionLocalProvider(LocalContentColor provides content) {
            // The spinner is also given the same resolved colour directly.
            EDSAppBaseButton(
                text = text,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                edsAppButtonStyle = style,
                isLoading = isLoading,
                loadingSpinnerColor = content,
            )
        }
    }
}
