/*
 * Holds sample composable lambdas, each rendering one EDSAppPillTertiaryButton configuration:
 * plain, disabled, leading, trailing or both icons, disabled with icon, loading, and three sizes.
 * Each is stored as a @Composable () -> Unit value, so its body runs only when a composition
 * invokes it, which rememberVectorPainter requires. Every sample passes an empty onClick and
 * Modifier.wrapContentSize(), so the button measures to its own content. Any argument a sample
 * omits falls back to EDSAppPillTertiaryButton's own defaults.
 */
package com.dravirix.moa.android.core.ui.composables.button.styles.pill

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize

// Preview content for EDSAppPillTertiaryButton; each button gets a no-op click handler.
internal object ComposableSingletonsEDSAppPillTertiaryButtonKt {
    /**
     * Baseline sample that passes only text, click handler and modifier, so enabled, icons,
     * loading and size all come from the callee's defaults.
     */
    internal val `lambda$1174595003`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton("Button Enabled", onClick = {}, modifier = Modifier.wrapContentSize())
    }

    // enabled = false is the only difference from the enabled sample.
    internal val `lambda$_444367788`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton("Button Disabled", onClick = {}, modifier = Modifier.wrapContentSize(), enabled = false)
    }

    /**
     * Leading icon only; rememberVectorPainter keeps the painter across recompositions of this
     * lambda instead of rebuilding it.
     */
    internal val `lambda$1030066389`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
        )
    }

    /**
     * Same icon as the previous sample, placed on the trailing side, so the two samples differ
     * only in icon placement.
     */
    internal val `lambda$466663445`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            trailingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
        )
    }

    // Each icon gets its own painter, so the two sides are laid out independently.
    internal val `lambda$171043622`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            trailingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
        )
    }

    /**
     * Combines the leading icon with enabled = false, showing how the disabled state renders an
     * icon together with the text.
     */
    internal val `lambda$_629787526`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = false,
        )
    }

    /**
     * Keeps enabled = true while setting isLoading = true, so any difference from the leading-icon
     * sample comes from the loading flag alone.
     */
    internal val `lambda$_1059789552`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            isLoading = true,
        )
    }

    // The SMALL, MEDIUM and LARGE samples differ only in their ButtonSize.
    internal val `lambda$_14939071`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            isLoading = false,
            size = ButtonSize.SMALL,
        )
    }

    /**
     * Same arguments as the SMALL sample apart from the size, including the explicit isLoading =
     * false.
     */
    internal val `lambda$1956056493`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            isLoading = false,
            size = ButtonSize.MEDIUM,
        )
    }

    /**
     * Largest of the three sizes, with the same explicit enabled and isLoading values as the other
     * size samples.
     */
    internal val `lambda$_1481928331`: @Composable () -> Unit = {
        EDSAppPillTertiaryButton(
            "Button with Icon",
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = true,
            isLoading = false,
            size = ButtonSize.LARGE,
        )
    }
}
