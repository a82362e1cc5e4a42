package com.dravirix.moa.android.core.ui.composables.button.styles.pill

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.dravirix.moa.android.core.ui.composables.button.base.primary.EDSAppPrimaryBaseButton
import com.dravirix.moa.android.core.ui.composables.button.base.primary.EDSAppPrimaryButton
import com.dravirix.moa.android.core.ui.composables.button.base.primary.EDSAppPrimaryButtonColors
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.preview.EDSAppThemePreview
import com.dravirix.moa.android.core.ui.theme.LocalShapes

/**
 * A Pill style Primary Button composable.
 *
 * @param text The text to be displayed inside the button.
 * @param onClick The callback function to be invoked when the button is clicked.
 * @param modifier Modifier to be applied to the button.
 * @param leadingIcon An optional painter for an icon displayed before the text.
 * @param trailingIcon An optional painter for an icon displayed after the text.
 * @param enabled Controls the enabled state of the button.
 * @param isLoading Indicates whether the button is in a loading state.
 * @param size The size of the button (e.g., SMALL, MEDIUM, LARGE).
 * @param colors An object defining the color scheme for the button.
 */
@Composable
fun EDSAppPillPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    size: ButtonSize = ButtonSize.MEDIUM,
    colors: EDSAppPrimaryButtonColors = EDSAppPrimaryButton.defaultColors()
) {
    // Only the pill style and the theme's full shape are fixed here, and everything else passes
    // through unchanged. Loading and disabled handling therefore belong to
    // EDSAppPrimaryBaseButton, not this wrapper.
    EDSAppPrimaryBaseButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        isLoading = isLoading,
        colors = colors,
        style = rememberPillButtonStyle(size),
        shape = LocalShapes.current.full
    )
}

/**
 * Each preview wraps the button in EDSAppTheme because the shape is read from LocalShapes.current.
 * Outside the theme, that lookup gets no value set by EDSAppTheme.
 */
@EDSAppThemePreview
@Composable
private fun Preview_EDSAppPillPrimaryButton_Enabled() {
    // The theme must enclose the button so LocalShapes and the default colors resolve inside it,
    // not at the preview root.
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "Pill Primary Button",
            onClick = { },
            size = ButtonSize.MEDIUM
        )
    }
}

/**
 * Disabled state uses the same medium size as the enabled preview, so the only visible difference
 * comes from enabled = false.
 */
@EDSAppThemePreview
@Composable
private fun Preview_EDSAppPillPrimaryButton_Disabled() {
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "Pill Primary Button",
            onClick = { },
            size = ButtonSize.MEDIUM,
            enabled = false
        )
    }
}

/**
 * The same 16-size bell drawable is used in every icon preview. The icon previews differ only in
 * where the painter is passed, leading, trailing or both.
 */
@EDSAppThemePreview
@Composable
private fun Preview_EDSAppPillPrimaryButton_WithLeadingIcon_Enabled() {
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "Pill Primary Button",
            onClick = { },
            size = ButtonSize.MEDIUM,
            leadingIcon = painterResource(id = com.dravirix.moa.android.core.ui.R.drawable.ic_bell_16)
        )
    }
}

@EDSAppThemePreview
@Composable
private fun Preview_EDSAppPillPrimaryButton_WithTrailingIcon_Enabled() {
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "Pill Primary Button",
            onClick = { },
            size = ButtonSize.MEDIUM,
            trailingIcon = painterResource(id = com.dravirix.moa.android.core.ui.R.drawable.ic_bell_16)
        )
    }
}

@EDSAppThemePreview
@Composable
private fun Preview_EDSAppPillPrimaryButton_WithLeadingAndTrailingIcon_Enabled() {
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "Pill Primary Button",
            onClick = { },
            size = ButtonSize.MEDIUM,
            leadingIcon = painterResource(id = com.dravirix.moa.android.core.ui.R.drawable.ic_bell_16),
            trailingIcon = painterResource(id = com.dravirix.moa.android.core.ui.R.drawable.ic_bell_16)
        )
    }
}

@EDSAppThemePreview
@Composable
private fun Preview_EDSAppPillPrimaryButton_WithLeadingIcon_Disabled() {
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "Pill Primary Button",
            onClick = { },
            size = ButtonSize.MEDIUM,
            leadingIcon = painterResource(id = com.dravirix.moa.android.core.ui.R.drawable.ic_bell_16),
            enabled = false
        )
    }
}

/**
 * Loading is shown together with a leading icon, so it shows how the base button renders a loading
 * state when an icon is supplied.
 */
@EDSAppThemePreview
@Composable
private fun Preview_EDSAppPillPrimaryButton_WithLeadingIcon_Loading() {
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "Pill Primary Button",
            onClick = { },
            size = ButtonSize.MEDIUM,
            leadingIcon = painterResource(id = com.dravirix.moa.android.core.ui.R.drawable.ic_bell_16),
            isLoading = true
        )
    }
}

/**
 * The three size previews keep text and icons fixed, so only the style from
 * rememberPillButtonStyle(size) changes between them.
 */
@EDSAppThemePreview
@Composable
private fun Preview_EDSAppPillPrimaryButton_SMALL() {
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "Pill Primary Button",
            onClick = { },
            size = ButtonSize.SMALL
        )
    }
}

/**
 * This duplicates the enabled preview by design of the size series, keeping SMALL, MEDIUM and
 * LARGE side by side.
 */
@EDSAppThemePreview
@Composable
private fun Preview_EDSAppPillPrimaryButton_MEDIUM() {
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "Pill Primary Button",
            onClick = { },
            size = ButtonSize.MEDIUM
        )
    }
}

@EDSAppThemePreview
@Composable
private fun Preview_EDSAppPillPrimaryButton_LARGE() {
    EDSAppTheme {
        EDSAppPillPrimaryButton(
            text = "Pill Primary Button",
            onClick = { },
            size = ButtonSize.LARGE
        )
    }
}
