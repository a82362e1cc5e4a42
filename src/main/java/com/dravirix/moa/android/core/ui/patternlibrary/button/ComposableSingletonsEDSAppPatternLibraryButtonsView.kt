package com.dravirix.moa.android.core.ui.patternlibrary.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.dravirix.moa.android.core.ui.composables.button.styles.pill.EDSAppPillPrimaryButton
import com.dravirix.moa.android.core.ui.composables.button.styles.pill.EDSAppPillSecondaryButton
import com.dravirix.moa.android.core.ui.composables.button.styles.pill.EDSAppPillTertiaryButton
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquarePrimaryButton
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareSecondaryButton
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareTertiaryButton
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

// Shared composable content for the pattern library buttons screen.
internal object ComposableSingletonsEDSAppPatternLibraryButtonsViewKt {
    // Pill button variants: primary, secondary and tertiary in default, loading and disabled state.
    internal val `lambda$1670033975`: @Composable ColumnScope.() -> Unit =
        {
                EDSAppText(
                    text = "Primary",
                    style = LocalTextStyles.current.label.emphasize.medium
                )
                EDSAppPillPrimaryButton(
                    text = "Primary Button Default",
                    leadingIcon = rememberVectorPainter(Icons.Default.Star),
                    trailingIcon = rememberVectorPainter(Icons.Default.Star),
                    onClick = { }
                )
                EDSAppPillPrimaryButton(
                    text = "Primary Button Loading",
                    leadingIcon = rememberVectorPainter(Icons.Default.Star),
                    trailingIcon = rememberVectorPainter(Icons.Default.Star),
                    onClick = { },
                    isLoading = true
                )
                EDSAppPillPrimaryButton(
                    text = "Primary Button Disabled",
                    leadingIcon = rememberVectorPainter(Icons.Default.Star),
                    trailingIcon = rememberVectorPainter(Icons.Default.Star),
                    onClick = { },
                    enabled = false
                )
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = LocalDimens.current.page.padding.xs)
                )
                EDSAppText(
                    text = "Secondary",
                    style = LocalTextStyles.current.label.emphasize.medium
                )
                EDSAppPillSecondaryButton(
                    text = "Secondary Button Default",
                    leadingIcon = rememberVectorPainter(Icons.Default.Star),
                    trailingIcon = rememberVectorPainter(Icons.Default.Star),
                    onClick = { }
                )
                EDSAppPillSecondaryButton(
                    text = "Secondary Button Loading",
                    leadingIcon = rememberVectorPainter(Icons.Default.Star),
                    trailingIcon = rememberVectorPainter(Icons.Default.Star),
                    onClick = { },
                    isLoading = true
                )
                EDSAppPillSecondaryButton(
                    text = "Secondary Button Disabled",
                    leadingIcon = rememberVectorPainter(Icons.Default.Star),
                    trailingIcon = rememberVectorPainter(Icons.Default.Star),
                    onClick = { },
                    enabled = false
                )
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = LocalDimens.current.page.padding.xs)
                )
                EDSAppText(
                    text = "Tertiary",
                    style = LocalTextStyles.current.label.emphasize.medium
                )
                EDSAppPillTertiaryButton(
                    text = "Tertiary Button Default",
                    leadingIcon = rememberVectorPainter(Icons.Default.Star),
                    trailingIcon = rememberVectorPainter(Icons.Default.Star),
                    onClick = { }
                )
                EDSAppPillTertiaryButton(
                    text = "Tertiary Button Loading",
                    leadingIcon = rememberVectorPainter(Icons.Default.Star),
                    trailingIcon = rememberVectorPainter(Icons.Default.Star),
                    onClick = { },
                    isLoading = true
                )
                EDSAppPillTertiaryButton(
                    text = "Tertiary Button Disabled",
                    leadingIcon = rememberVectorPainter(Icons.Default.Star),
                    trailingIcon = rememberVectorPainter(Icons.Default.Star),
                    onClick = { },
                    enabled = false
                )
        }

    // Square button variants: primary, secondary and tertiary in default, loading and disabled state.
    internal val `lambda$_99128768`: @Composable ColumnScope.() -> Unit =
        {
                EDSAppText(
                    text = "Primary",
                    style = LocalTextStyles.current.label.emphasize.medium
                )
                EDSAppSquarePrimaryButton(
                    text = "Primary Button Default",
                    leadingIcon = rememberVectorPainter(Icons.Default.Star),
                    trailingIcon = rememberVectorPainter(Icons.Default.Star),
                    onClick = { }
                )
                EDSAppSquarePrimaryButton(
                    text = "Primary Button Loading",
                    leadingIcon = rememberVectorPainter(Icons.Default.Star),
                    trailingIcon = rememberVectorPainter(Icons.Default.Star),
                    onClick = { },
                    isLoading = true
                )
                EDSAppSquarePrimaryButton(
                    text = "Primary Button Disabled",
                    leadingIcon = rememberVectorPainter(Icons.Default.Star),
                    trailingIcon = rememberVectorPainter(Icons.Default.Star),
                    onClick = { },
                    enabled = false
                )
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = LocalDimens.current.page.padding.xs)
                )
                EDSAppText(
                    text = "Secondary",
                    style = LocalTextStyles.current.label.emphasize.medium
                )
                EDSAppSquareSecondaryButton(
                    text = "Secondary Button Default",
                    leadingIcon = rememberVectorPainter(Icons.Default.Star),
                    trailingIcon = rememberVectorPainter(Icons.Default.Star),
                    onClick = { }
                )
                EDSAppSquareSecondaryButton(
                    text = "Secondary Button Loading",
                    leadingIcon = rememberVectorPainter(Icons.Default.Star),
                    trailingIcon = rememberVectorPainter(Icons.Default.Star),
                    onClick = { },
                    isLoading = true
                )
                EDSAppSquareSecondaryButton(
                    text = "Secondary Button Disabled",
                    leadingIcon = rememberVectorPainter(Icons.Default.Star),
                    trailingIcon = rememberVectorPainter(Icons.Default.Star),
                    onClick = { },
                    enabled = false
                )
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = LocalDimens.current.page.padding.xs)
                )
                EDSAppText(
                    text = "Tertiary",
                    style = LocalTextStyles.current.label.emphasize.medium
                )
                EDSAppSquareTertiaryButton(
                    text = "Tertiary Button Default",
                    leadingIcon = rememberVectorPainter(Icons.Default.Star),
                    trailingIcon = rememberVectorPainter(Icons.Default.Star),
                    onClick = { }
                )
                EDSAppSquareTertiaryButton(
                    text = "Tertiary Button Loading",
                    leadingIcon = rememberVectorPainter(Icons.Default.Star),
                    trailingIcon = rememberVectorPainter(Icons.Default.Star),
                    onClick = { },
                    isLoading = true
                )
                EDSAppSquareTertiaryButton(
                    text = "Tertiary Button Disabled",
                    leadingIcon = rememberVectorPainter(Icons.Default.Star),
                    trailingIcon = rememberVectorPainter(Icons.Default.Star),
                    onClick = { },
                    enabled = false
                )
        }

    // Content showing the whole buttons view with its default modifier.
    internal val `lambda$_1379521705`: @Composable () -> Unit =
        {
                EDSAppPatternLibraryButtonsView()
        }
}
