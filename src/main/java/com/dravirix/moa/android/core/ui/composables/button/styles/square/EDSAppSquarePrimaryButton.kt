/*
 * Renders a primary button whose corner shape is the theme's sm shape and whose style depends on a
 * chosen ButtonSize. It hands every argument straight to EDSAppPrimaryBaseButton and adds only the
 * size-derived style and that shape. The public composable keeps no state of its own. Enabled
 * state, loading and click handling are left to the base button. Each private preview below
 * renders the button inside EDSAppTheme with one combination of enabled flag, icons, loading flag
 * or size, so the variants can be compared side by side in the IDE preview pane.
 */
package com.dravirix.moa.android.core.ui.composables.button.styles.square

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.composables.button.base.primary.EDSAppPrimaryBaseButton
import com.dravirix.moa.android.core.ui.composables.button.base.primary.EDSAppPrimaryButton
import com.dravirix.moa.android.core.ui.composables.button.base.primary.EDSAppPrimaryButtonColors
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.icons.TedikomIconLibrary
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.localShapes

/**
 * Callers choose the size and may override colors, which otherwise come from
 * EDSAppPrimaryButton.defaultColors(). A null icon leaves that slot unset for the base button.
 * Text is not checked here, so an empty string is passed on unchanged.
 */
@Composable
fun EDSAppSquarePrimaryButton(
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
    // The style is derived from size alone, so switching from MEDIUM to LARGE changes it while no
    // other argument affects it.
    val buttonStyle = rememberSquareButtonStyle(size = size)

    // The shape is read from localShapes.current.sm during composition, so the corners follow
    // whatever shapes the surrounding composition supplies. No parameter lets a caller override
    // them.
    EDSAppPrimaryBaseButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        isLoading = isLoading,
        style = buttonStyle,
        colors = colors,
        shape = localShapes.current.sm
    )
}

/**
 * Baseline preview: enabled, not loading, no icons, default MEDIUM size and default colors.
 */
@Composable
@Preview
private fun Preview_EDSAppSquarePrimaryButton_Enabled() {
    EDSAppTheme {
        EDSAppSquarePrimaryButton(
            text = "Button",
            onClick = { },
            enabled = true,
            isLoading = false,
        )
    }
}

/**
 * Identical to the baseline except enabled = false, to show the disabled state.
 */
@Composable
@Preview
private fun Preview_EDSAppSquarePrimaryButton_Disabled() {
    EDSAppTheme {
        EDSAppSquarePrimaryButton(
            text = "Button",
            onClick = { },
            enabled = false,
            isLoading = false,
        )
    }
}

@Composable
@Preview
private fun Preview_EDSAppSquarePrimaryButton_WithLeadingIcon_Enabled() {
    EDSAppTheme {
        // rememberVectorPainter turns the library vector into a Painter, the type both icon
        // parameters take. The same chevron is used in every icon preview.
        EDSAppSquarePrimaryButton(
            text = "Button",
            onClick = { },
            enabled = true,
            leadingIcon = rememberVectorPainter(image = TedikomIconLibrary.Stretched.IcChevron),
            isLoading = false,
        )
    }
}

@Composable
@Preview
private fun Preview_EDSAppSquarePrimaryButton_WithTrailingIcon_Enabled() {
    EDSAppTheme {
        EDSAppSquarePrimaryButton(
            text = "Button",
            onClick = { },
            enabled = true,
            trailingIcon = rememberVectorPainter(image = TedikomIconLibrary.Stretched.IcChevron),
            isLoading = false,
        )
    }
}

@Composable
@Preview
private fun Preview_EDSAppSquarePrimaryButton_WithLeadingAndTrailingIcon_Enabled() {
    EDSAppTheme {
        // Each slot gets its own painter from the same vector, showing both icon slots filled at
        // once.
        EDSAppSquarePrimaryButton(
            text = "Button",
            onClick = { },
            enabled = true,
            leadingIcon = rememberVectorPainter(image = TedikomIconLibrary.Stretched.IcChevron),
            trailingIcon = rememberVectorPainter(image = TedikomIconLibrary.Stretched.IcChevron),
            isLoading = false,
        )
    }
}

@Composable
@Preview
private fun Preview_EDSAppSquarePrimaryButton_WithLeadingIcon_Disabled() {
    EDSAppTheme {
        EDSAppSquarePrimaryButton(
            text = "Button",
            onClick = { },
            enabled = false,
            leadingIcon = rememberVectorPainter(image = TedikomIconLibrary.Stretched.IcChevron),
            isLoading = false,
        )
    }
}

/**
 * Loading is switched on while enabled stays true, so this preview isolates the loading flag from
 * the disabled state.
 */
@Composable
@Preview
private fun Preview_EDSAppSquarePrimaryButton_WithLeadingIcon_Loading() {
    EDSAppTheme {
        EDSAppSquarePrimaryButton(
            text = "Button",
            onClick = { },
            enabled = true,
            leadingIcon = rememberVectorPainter(image = TedikomIconLibrary.Stretched.IcChevron),
            isLoading = true,
        )
    }
}

/**
 * The three size previews keep the leading icon and change only size, so SMALL, MEDIUM and LARGE
 * differ in one argument.
 */
@Composable
@Preview
private fun Preview_EDSAppSquarePrimaryButton_SMALL() {
    EDSAppTheme {
        EDSAppSquarePrimaryButton(
            text = "Button",
            onClick = { },
            enabled = true,
            leadingIcon = rememberVectorPainter(image = TedikomIconLibrary.Stretched.IcChevron),
            isLoading = false,
            size = ButtonSize.SMALL,
        )
    }
}

/**
 * Passing MEDIUM explicitly matches omitting size, since MEDIUM is the default.
 */
@Composable
@Preview
private fun Preview_EDSAppSquarePrimaryButton_MEDIUM() {
    EDSAppTheme {
        EDSAppSquarePrimaryButton(
            text = "Button",
            onClick = { },
            enabled = true,
            leadingIcon = rememberVectorPainter(image = TedikomIconLibrary.Stretched.IcChevron),
            isLoading = false,
            size = ButtonSize.MEDIUM,
        )
    }
}

@Composable
@Preview
private fun Preview_EDSAppSquarePrimaryButton_LARGE() {
    EDSAppTheme {
        EDSAppSquarePrimaryButton(
            text = "Button",
            onClick = { },
            enabled = true,
            leadingIcon = rememberVectorPainter(image = TedikomIconLibrary.Stretched.IcChevron),
            isLoading = false,
            size = ButtonSize.LARGE,
        )
    }
}
