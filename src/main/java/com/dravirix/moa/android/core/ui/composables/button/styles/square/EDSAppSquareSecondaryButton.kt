package com.dravirix.moa.android.core.ui.composables.button.styles.square

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.composables.button.base.secondary.EDSAppSecondaryBaseButton
import com.dravirix.moa.android.core.ui.composables.button.base.secondary.EDSAppSecondaryButton
import com.dravirix.moa.android.core.ui.composables.button.base.secondary.EDSAppSecondaryButtonColors
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes

/**
 * A composable that represents a square secondary button in the EDS app.
 *
 * @param text The text to be displayed on the button.
 * @param onClick The code block to execute when the button is clicked.
 * @param modifier Optional modifier for styling or layout.
 * @param leadingIcon An optional leading icon displayed on the left side of the button.
 * @param trailingIcon An optional trailing icon displayed on the right side of the button.
 * @param enabled Whether the button is enabled or not.
 * @param isLoading Whether the button is in a loading state or not.
 * @param size The size of the button.
 * @param colors EDSAppSecondaryButtonColors
 */
@Composable
fun EDSAppSquareSecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    size: ButtonSize = ButtonSize.MEDIUM,
    colors: EDSAppSecondaryButtonColors = EDSAppSecondaryButton.defaultColors()
) {
    // Remember the style configuration for the square button based on the specified size.
    val style = rememberSquareButtonStyle(size)

    // Retrieve theme-specific shapes from CompositionLocal.
    val shapes = LocalShapes.current

    // Use the EDSAppSecondaryBaseButton as the foundation, applying the square shape and theme styles.
    EDSAppSecondaryBaseButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        isLoading = isLoading,
        colors = colors,
        shape = shapes.sm,
        style = style
    )
}

/**
 * Preview fixture with the defaults except enabled and isLoading, so MEDIUM size, default
 * secondary colors, no icons; the empty click lambda means taps do nothing in the preview.
 */
@Preview
@Composable
private fun Preview_EDSAppSquareSecondaryButton_Enabled() {
    // Wrapped in EDSAppTheme so LocalShapes and the default colors resolve to the app theme values
    // rather than whatever CompositionLocal defaults exist outside it.
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Secondary Button",
            onClick = { /* Optional click action */ },
            enabled = true,
            isLoading = false
        )
    }
}

/**
 * Same as the enabled preview but with enabled = false, showing the disabled colors from
 * EDSAppSecondaryButtonColors.
 */
@Preview
@Composable
private fun Preview_EDSAppSquareSecondaryButton_Disabled() {
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Secondary Button",
            onClick = { /* Optional click action */ },
            enabled = false,
            isLoading = false
        )
    }
}

/**
 * Uses painterResource inside the preview, which is allowed because the preview is itself
 * composable; the same drawable is reused across icon previews.
 */
@Preview
@Composable
private fun Preview_EDSAppSquareSecondaryButton_WithLeadingIcon_Enabled() {
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Secondary Button",
            onClick = { /* Optional click action */ },
            leadingIcon = painterResource(id = R.drawable.icon_tickets),
            enabled = true,
            isLoading = false
        )
    }
}

/**
 * Only trailingIcon is set, so the left side of the button stays without an icon.
 */
@Preview
@Composable
private fun Preview_EDSAppSquareSecondaryButton_WithTrailingIcon_Enabled() {
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Secondary Button",
            onClick = { /* Optional click action */ },
            trailingIcon = painterResource(id = R.drawable.icon_tickets),
            enabled = true,
            isLoading = false
        )
    }
}

/**
 * Both icons share one drawable, so this preview checks spacing on both sides of the text rather
 * than icon variety.
 */
@Preview
@Composable
private fun Preview_EDSAppSquareSecondaryButton_WithLeadingAndTrailingIcon_Enabled() {
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Secondary Button",
            onClick = { /* Optional click action */ },
            leadingIcon = painterResource(id = R.drawable.icon_tickets),
            trailingIcon = painterResource(id = R.drawable.icon_tickets),
            enabled = true,
            isLoading = false
        )
    }
}

/**
 * Disabled together with a leading icon, to show whether the icon follows the disabled colors like
 * the text does.
 */
@Preview
@Composable
private fun Preview_EDSAppSquareSecondaryButton_WithLeadingIcon_Disabled() {
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Secondary Button",
            onClick = { /* Optional click action */ },
            leadingIcon = painterResource(id = R.drawable.icon_tickets),
            enabled = false,
            isLoading = false
        )
    }
}

/**
 * Loading while enabled stays true; how the label and icon look while loading is decided by
 * EDSAppSecondaryBaseButton, not here.
 */
@Preview
@Composable
private fun Preview_EDSAppSquareSecondaryButton_WithLeadingIcon_Loading() {
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Secondary Button",
            onClick = { /* Optional click action */ },
            leadingIcon = painterResource(id = R.drawable.icon_tickets),
            enabled = true,
            isLoading = true
        )
    }
}

/**
 * The size previews set only size, so differences between them come from
 * rememberSquareButtonStyle; the corner shape stays shapes.sm for every size.
 */
@Preview
@Composable
private fun Preview_EDSAppSquareSecondaryButton_SMALL() {
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Secondary Button",
            onClick = { /* Optional click action */ },
            enabled = true,
            isLoading = false,
            size = ButtonSize.SMALL,
        )
    }
}

/**
 * MEDIUM is already the default, so this preview looks the same as the enabled preview above.
 */
@Preview
@Composable
private fun Preview_EDSAppSquareSecondaryButton_MEDIUM() {
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Secondary Button",
            onClick = { /* Optional click action */ },
            enabled = true,
            isLoading = false,
            size = ButtonSize.MEDIUM,
        )
    }
}

/**
 * LARGE size with no icons, paired with SMALL and MEDIUM for comparing how the style scales.
 */
@Preview
@Composable
private fun Preview_EDSAppSquareSecondaryButton_LARGE() {
    EDSAppTheme {
        EDSAppSquareSecondaryButton(
            text = "Secondary Button",
            onClick = { /* Optional click action */ },
            enabled = true,
            isLoading = false,
            size = ButtonSize.LARGE,
        )
    }
}
