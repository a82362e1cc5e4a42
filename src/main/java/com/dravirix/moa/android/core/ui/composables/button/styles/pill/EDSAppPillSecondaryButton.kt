/*
 * Renders a secondary button with a pill look by fixing two choices, a style derived from the
 * requested size and the full shape from the current shapes, and passing everything else to
 * EDSAppSecondaryBaseButton. The public composable keeps no state of its own. Text, icons, the
 * enabled and loading flags, colors and the click callback go through unchanged. The private
 * previews wrap the button in EDSAppTheme and cover enabled and disabled states, leading, trailing
 * or both icons, a loading case and each ButtonSize value.
 */
package com.dravirix.moa.android.core.ui.composables.button.styles.pill

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.composables.button.base.secondary.EDSAppSecondaryBaseButton
import com.dravirix.moa.android.core.ui.composables.button.base.secondary.EDSAppSecondaryButton
import com.dravirix.moa.android.core.ui.composables.button.base.secondary.EDSAppSecondaryButtonColors
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes

/**
 * A pill secondary button.
 */
@Composable
public fun EDSAppPillSecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    size: ButtonSize = ButtonSize.MEDIUM,
    colors: EDSAppSecondaryButtonColors = EDSAppSecondaryButton.defaultColors(),
) {
    // Size is the only input that feeds the style. It falls back to MEDIUM when the caller passes
    // none, and every other parameter is forwarded as given.
    val style = rememberPillButtonStyle(size = size)
    // Reading LocalShapes.current ties the corner shape to whatever shapes the surrounding
    // composition provides, so the same call can look different under another provider.
    // shapes.full is picked whatever the size.
    val shapes = LocalShapes.current
    // Click handling, icon placement and the disabled and loading appearance all come from the
    // base button. This wrapper only supplies the shape and the size-based style.
    EDSAppSecondaryBaseButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        isLoading = isLoading,
        colors = colors,
        shape = shapes.full,
        style = style
    )
}

/**
 * The first previews place a single button inside a Row with 16 dp padding and 16 dp spacing, so
 * its edges are visible against the preview background.
 */
@Preview
@Composable
private fun Preview_EDSAppPillSecondaryButton_Enabled() {
    EDSAppTheme {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            EDSAppPillSecondaryButton(
                text = "Button",
                onClick = { },
            )
        }
    }
}

/**
 * This preview matches the enabled one except for enabled = false, so the two can be compared side
 * by side.
 */
@Preview
@Composable
private fun Preview_EDSAppPillSecondaryButton_Disabled() {
    EDSAppTheme {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            EDSAppPillSecondaryButton(
                enabled = false,
                text = "Button",
                onClick = { },
            )
        }
    }
}

/**
 * Icons use the ic_heart_24 drawable from the core ui resources. They are loaded with
 * painterResource, which has to be called inside composition, as it is here.
 */
@Preview
@Composable
private fun Preview_EDSAppPillSecondaryButton_WithLeadingIcon_Enabled() {
    EDSAppTheme {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            EDSAppPillSecondaryButton(
                enabled = true,
                text = "Button",
                leadingIcon = painterResource(R.drawable.ic_heart_24),
                onClick = { },
            )
        }
    }
}

@Preview
@Composable
private fun Preview_EDSAppPillSecondaryButton_WithTrailingIcon_Enabled() {
    EDSAppTheme {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            EDSAppPillSecondaryButton(
                enabled = true,
                text = "Button",
                trailingIcon = painterResource(R.drawable.ic_heart_24),
                onClick = { },
            )
        }
    }
}

/**
 * Passing both painters shows how the base button lays out a leading and a trailing icon together.
 */
@Preview
@Composable
private fun Preview_EDSAppPillSecondaryButton_WithLeadingAndTrailingIcon_Enabled() {
    EDSAppTheme {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            EDSAppPillSecondaryButton(
                enabled = true,
                text = "Button",
                leadingIcon = painterResource(R.drawable.ic_heart_24),
                trailingIcon = painterResource(R.drawable.ic_heart_24),
                onClick = { },
            )
        }
    }
}

@Preview
@Composable
private fun Preview_EDSAppPillSecondaryButton_WithLeadingIcon_Disabled() {
    EDSAppTheme {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            EDSAppPillSecondaryButton(
                enabled = false,
                text = "Button",
                leadingIcon = painterResource(R.drawable.ic_heart_24),
                onClick = { },
            )
        }
    }
}

/**
 * Here isLoading = true is combined with enabled = false, so this preview shows both flags at once
 * rather than loading on its own.
 */
@Preview
@Composable
private fun Preview_EDSAppPillSecondaryButton_WithLeadingIcon_Loading() {
    EDSAppTheme {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            EDSAppPillSecondaryButton(
                enabled = false,
                isLoading = true,
                text = "Button",
                leadingIcon = painterResource(R.drawable.ic_heart_24),
                onClick = { },
            )
        }
    }
}

/**
 * The size previews drop the Row and padding and render the bare button at SMALL, MEDIUM and
 * LARGE, so only the size-driven style changes between them.
 */
@Preview
@Composable
private fun Preview_EDSAppPillSecondaryButton_SMALL() {
    EDSAppTheme {
        EDSAppPillSecondaryButton(
            size = ButtonSize.SMALL,
            text = "Button",
            onClick = { },
        )
    }
}

/**
 * MEDIUM equals the parameter default, so this preview renders the same as a call with no size
 * argument.
 */
@Preview
@Composable
private fun Preview_EDSAppPillSecondaryButton_MEDIUM() {
    EDSAppTheme {
        EDSAppPillSecondaryButton(
            size = ButtonSize.MEDIUM,
            text = "Button",
            onClick = { },
        )
    }
}

/**
 * LARGE completes the three sizes, each built through the same rememberPillButtonStyle call.
 */
@Preview
@Composable
private fun Preview_EDSAppPillSecondaryButton_LARGE() {
    EDSAppTheme {
        EDSAppPillSecondaryButton(
            size = ButtonSize.LARGE,
            text = "Button",
            onClick = { },
        )
    }
}
