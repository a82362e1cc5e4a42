/*
 * Declares a tertiary-style button whose shape is the theme's `sm` shape, along with design
 * previews of its states. The public composable does not lay anything out itself. It turns the
 * requested `ButtonSize` into a style, reads the `sm` shape from `LocalShapes`, and passes these
 * with every caller argument unchanged to `EDSAppTertiaryBaseButton`. The private previews each
 * wrap one configuration in `EDSAppTheme` so the theme locals resolve.
 */
package com.dravirix.moa.android.core.ui.composables.button.styles.square

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.composables.button.base.tertiary.EDSAppTertiaryBaseButton
import com.dravirix.moa.android.core.ui.composables.button.base.tertiary.EDSAppTertiaryButton
import com.dravirix.moa.android.core.ui.composables.button.base.tertiary.EDSAppTertiaryButtonColors
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes

/**
 * With only `text` and `onClick` given, it renders enabled, not loading, at MEDIUM size, with no
 * icons and `EDSAppTertiaryButton.defaultColors()`.
 */
@Composable
fun EDSAppSquareTertiaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    size: ButtonSize = ButtonSize.MEDIUM,
    colors: EDSAppTertiaryButtonColors = EDSAppTertiaryButton.defaultColors()
) {
    // Only this style and the shape below are added here, so any size-specific spacing or
    // typography comes from `rememberSquareButtonStyle`.
    val style = rememberSquareButtonStyle(size)

    // The shape is read from the `LocalShapes` composition local at call time, so it follows
    // whichever theme encloses the caller. The previews supply one through `EDSAppTheme`.
    EDSAppTertiaryBaseButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        isLoading = isLoading,
        style = style,
        shape = LocalShapes.current.sm,
        colors = colors
    )
}

/**
 * Previews sharing a `name` are told apart by `group`. "Square", "Square - Disabled" and "Square -
 * Loading" separate the normal, disabled and loading variants.
 */
@Preview(
    name = "Tertiary Button",
    group = "Square",
    showBackground = true
)
@Composable
private fun Preview_EDSAppSquareTertiaryButton_Enabled() {
    // Without this wrapper, `LocalShapes` and the theme-dependent default colors would not come
    // from `EDSAppTheme`.
    EDSAppTheme {
        EDSAppSquareTertiaryButton(
            text = "Button Label",
            onClick = { }
        )
    }
}

/**
 * `enabled = false` is the only change from the enabled preview, so the two show the disabled
 * colors side by side.
 */
@Preview(
    name = "Tertiary Button",
    group = "Square - Disabled",
    showBackground = true
)
@Composable
private fun Preview_EDSAppSquareTertiaryButton_Disabled() {
    EDSAppTheme {
        EDSAppSquareTertiaryButton(
            text = "Button Label",
            onClick = { },
            enabled = false,
        )
    }
}

@Preview(
    name = "Tertiary Button with leading icon",
    group = "Square",
    showBackground = true
)
@Composable
private fun Preview_EDSAppSquareTertiaryButton_WithLeadingIcon_Enabled() {
    EDSAppTheme {
        // `painterResource` is itself composable, so the icon is resolved inside the theme block
        // rather than passed in from outside.
        EDSAppSquareTertiaryButton(
            text = "Button Label",
            leadingIcon = painterResource(id = R.drawable.ic_add),
            onClick = { }
        )
    }
}

@Preview(
    name = "Tertiary Button with trailing icon",
    group = "Square",
    showBackground = true
)
@Composable
private fun Preview_EDSAppSquareTertiaryButton_WithTrailingIcon_Enabled() {
    EDSAppTheme {
        EDSAppSquareTertiaryButton(
            text = "Button Label",
            trailingIcon = painterResource(id = R.drawable.ic_arrow_forward),
            onClick = { }
        )
    }
}

@Preview(
    name = "Tertiary Button with leading and trailing icon",
    group = "Square",
    showBackground = true
)
@Composable
private fun Preview_EDSAppSquareTertiaryButton_WithLeadingAndTrailingIcon_Enabled() {
    EDSAppTheme {
        // Both icon slots are filled here, showing how the base button places a leading and a
        // trailing painter around the same label.
        EDSAppSquareTertiaryButton(
            text = "Button Label",
            leadingIcon = painterResource(id = R.drawable.ic_search),
            trailingIcon = painterResource(id = R.drawable.ic_filter),
            onClick = { }
        )
    }
}

@Preview(
    name = "Tertiary Button with leading icon",
    group = "Square - Disabled",
    showBackground = true
)
@Composable
private fun Preview_EDSAppSquareTertiaryButton_WithLeadingIcon_Disabled() {
    EDSAppTheme {
        EDSAppSquareTertiaryButton(
            text = "Button Label",
            leadingIcon = painterResource(id = R.drawable.ic_add),
            onClick = { },
            enabled = false,
        )
    }
}

/**
 * `isLoading` is set while `enabled` stays at its default `true`, so this preview shows loading
 * separately from the disabled state.
 */
@Preview(
    name = "Tertiary Button with leading icon",
    group = "Square - Loading",
    showBackground = true
)
@Composable
private fun Preview_EDSAppSquareTertiaryButton_WithLeadingIcon_Loading() {
    EDSAppTheme {
        EDSAppSquareTertiaryButton(
            text = "Button Label",
            leadingIcon = painterResource(id = R.drawable.ic_add),
            onClick = { },
            isLoading = true,
        )
    }
}

/**
 * The three size previews differ only in `size`, which reaches the base button through the style
 * from `rememberSquareButtonStyle`.
 */
@Preview(
    name = "Tertiary Button, Small Size",
    group = "Square",
    showBackground = true
)
@Composable
private fun Preview_EDSAppSquareTertiaryButton_SMALL() {
    EDSAppTheme {
        EDSAppSquareTertiaryButton(
            text = "Button Label",
            size = ButtonSize.SMALL,
            onClick = { }
        )
    }
}

@Preview(
    name = "Tertiary Button, Medium Size",
    group = "Square",
    showBackground = true
)
@Composable
private fun Preview_EDSAppSquareTertiaryButton_MEDIUM() {
    EDSAppTheme {
        EDSAppSquareTertiaryButton(
            text = "Button Label",
            size = ButtonSize.MEDIUM,
            onClick = { }
        )
    }
}

@Preview(
    name = "Tertiary Button, Large Size",
    group = "Square",
    showBackground = true
)
/**
 * LARGE completes the set, and MEDIUM renders the same as the default-size preview.
 */
@Composable
private fun Preview_EDSAppSquareTertiaryButton_LARGE() {
    EDSAppTheme {
        EDSAppSquareTertiaryButton(
            text = "Button Label",
            size = ButtonSize.LARGE,
            onClick = { }
        )
    }
}
