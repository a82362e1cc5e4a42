/*
 * Renders a tertiary button with pill styling by handing off to EDSAppTertiaryBaseButton. The
 * public composable turns the requested ButtonSize into a style, takes the full shape from the
 * shapes in the current composition, and passes every other argument through unchanged. The
 * private previews each wrap the button in EDSAppTheme and change only enabled, isLoading, the
 * icons or the size, so each visual state can be checked on its own.
 */
package com.dravirix.moa.android.core.ui.composables.button.styles.pill

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.composables.button.base.tertiary.EDSAppTertiaryBaseButton
import com.dravirix.moa.android.core.ui.composables.button.base.tertiary.EDSAppTertiaryButton
import com.dravirix.moa.android.core.ui.composables.button.base.tertiary.EDSAppTertiaryButtonColors
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.icons.MoaAssetIcons
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes

/**
 * Pill tertiary button.
 *
 * Sample:
 * ```kotlin
 *  EDSAppPillTertiaryButton(
 *      text = "Btn Label",
 *      onClick = { },
 *      modifier = Modifier,
 *      leadingIcon = painterResource(... "info_icon" ...),
 *      trailingIcon = painterResource(... "info_icon" ...),
 *      enabled = true,
 *      isLoading = false,
 *      size = ButtonSize.LARGE,
 *  )
 * ```
 */
@Composable
fun EDSAppPillTertiaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    size: ButtonSize = ButtonSize.MEDIUM,
    colors: EDSAppTertiaryButtonColors = EDSAppTertiaryButton.defaultColors(),
) {
    // The style depends only on size, so SMALL, MEDIUM and LARGE differ only in what
    // rememberPillButtonStyle returns for them; the default MEDIUM applies when callers omit size.
    val style = rememberPillButtonStyle(size)
    // Reading the shapes from the composition means the pill corner comes from whatever theme
    // encloses the call rather than a fixed value here.
    val shapes = LocalShapes.current

    // Only style and shape are set by this wrapper; text, click handling, icons, enabled, loading
    // and colors pass through untouched, so their behaviour is decided by the base button.
    EDSAppTertiaryBaseButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        isLoading = isLoading,
        style = style,
        shape = shapes.full,
        colors = colors,
    )
}

/**
 * One label shared by every preview keeps the text constant, so differences between previews come
 * only from the arguments each one changes.
 */
private const val TEST_TEXT = "Pill Tertiary Button"

/**
 * Each preview sits inside EDSAppTheme so that theme values read during composition, such as
 * LocalShapes, are taken from that theme when the preview renders.
 */
@Preview
@Composable
private fun Preview_EDSAppPillTertiaryButton_Enabled() {
    EDSAppTheme {
        EDSAppPillTertiaryButton(
            text = TEST_TEXT,
            onClick = {},
            enabled = true,
            isLoading = false
        )
    }
}

/**
 * Same as the enabled preview except enabled is false, showing the disabled look of plain text.
 */
@Preview
@Composable
private fun Preview_EDSAppPillTertiaryButton_Disabled() {
    EDSAppTheme {
        EDSAppPillTertiaryButton(
            text = TEST_TEXT,
            onClick = {},
            enabled = false,
            isLoading = false
        )
    }
}

/**
 * I_CONTENT_LEFT is used as a sample icon here and in the other icon previews.
 */
@Preview
@Composable
private fun Preview_EDSAppPillTertiaryButton_WithLeadingIcon_Enabled() {
    EDSAppTheme {
        EDSAppPillTertiaryButton(
            text = TEST_TEXT,
            onClick = {},
            enabled = true,
            isLoading = false,
            leadingIcon = MoaAssetIcons.I_CONTENT_LEFT
        )
    }
}

@Preview
@Composable
private fun Preview_EDSAppPillTertiaryButton_WithTrailingIcon_Enabled() {
    EDSAppTheme {
        EDSAppPillTertiaryButton(
            text = TEST_TEXT,
            onClick = {},
            enabled = true,
            isLoading = false,
            trailingIcon = MoaAssetIcons.I_CONTENT_LEFT
        )
    }
}

/**
 * Both icon slots filled at once, to check the layout when text sits between two icons.
 */
@Preview
@Composable
private fun Preview_EDSAppPillTertiaryButton_WithLeadingAndTrailingIcon_Enabled() {
    EDSAppTheme {
        EDSAppPillTertiaryButton(
            text = TEST_TEXT,
            onClick = {},
            enabled = true,
            isLoading = false,
            leadingIcon = MoaAssetIcons.I_CONTENT_LEFT,
            trailingIcon = MoaAssetIcons.I_CONTENT_LEFT
        )
    }
}

@Preview
@Composable
private fun Preview_EDSAppPillTertiaryButton_WithLeadingIcon_Disabled() {
    EDSAppTheme {
        EDSAppPillTertiaryButton(
            text = TEST_TEXT,
            onClick = {},
            enabled = false,
            isLoading = false,
            leadingIcon = MoaAssetIcons.I_CONTENT_LEFT
        )
    }
}

/**
 * The button stays enabled while isLoading is true, so this shows the loading state on its own,
 * apart from the disabled state.
 */
@Preview
@Composable
private fun Preview_EDSAppPillTertiaryButton_WithLeadingIcon_Loading() {
    EDSAppTheme {
        EDSAppPillTertiaryButton(
            text = TEST_TEXT,
            onClick = {},
            enabled = true,
            isLoading = true,
            leadingIcon = MoaAssetIcons.I_CONTENT_LEFT
        )
    }
}

/**
 * The three size previews leave every other argument at its enabled, not-loading value, so only
 * the size changes between them.
 */
@Preview
@Composable
private fun Preview_EDSAppPillTertiaryButton_SMALL() {
    EDSAppTheme {
        EDSAppPillTertiaryButton(
            text = TEST_TEXT,
            onClick = {},
            enabled = true,
            isLoading = false,
            size = ButtonSize.SMALL
        )
    }
}

@Preview
@Composable
private fun Preview_EDSAppPillTertiaryButton_MEDIUM() {
    EDSAppTheme {
        EDSAppPillTertiaryButton(
            text = TEST_TEXT,
            onClick = {},
            enabled = true,
            isLoading = false,
            size = ButtonSize.MEDIUM
        )
    }
}

@Preview
@Composable
private fun Preview_EDSAppPillTertiaryButton_LARGE() {
    EDSAppTheme {
        EDSAppPillTertiaryButton(
            text = TEST_TEXT,
            onClick = {},
            enabled = true,
            isLoading = false,
            size = ButtonSize.LARGE
        )
    }
}
