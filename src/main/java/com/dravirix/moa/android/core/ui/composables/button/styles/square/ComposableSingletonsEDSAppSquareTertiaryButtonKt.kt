/*
 * Holds ten composable lambdas, each rendering one EDSAppSquareTertiaryButton with fixed
 * arguments, a wrapContentSize modifier and an onClick that does nothing. The lambdas take no
 * input and share no state, so they can be invoked in any order without affecting one another.
 * They change a few settings against a plain enabled button: enabled, leading and trailing icons,
 * loading and size. Icons are ShoppingCart painters from rememberVectorPainter, which needs a
 * composition, so these lambdas can only be run from composable code.
 */
package com.dravirix.moa.android.core.ui.composables.button.styles.square

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize

/**
 * Each val is initialised once, when the object is first accessed, so every read returns the same
 * lambda instance.
 */
internal object ComposableSingletonsEDSAppSquareTertiaryButtonKt {

    /**
     * Only text, modifier and onClick are passed, so every other parameter keeps the default
     * declared by EDSAppSquareTertiaryButton.
     */
    internal val `lambda$1957144215`: @Composable () -> Unit = {
        EDSAppSquareTertiaryButton(
            text = "Button Enabled",
            modifier = Modifier.wrapContentSize(),
            onClick = { },
        )
    }

    /**
     * This matches the baseline except that enabled is false, so the disabled appearance is the
     * only difference.
     */
    internal val `lambda$803756776`: @Composable () -> Unit = {
        EDSAppSquareTertiaryButton(
            text = "Button Disabled",
            modifier = Modifier.wrapContentSize(),
            onClick = { },
            enabled = false,
        )
    }

    /**
     * Leading icon only; rememberVectorPainter keeps the same painter across recompositions of
     * this lambda.
     */
    internal val `lambda$_186880847`: @Composable () -> Unit = {
        EDSAppSquareTertiaryButton(
            text = "Button with Icon",
            modifier = Modifier.wrapContentSize(),
            onClick = { },
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
        )
    }

    /**
     * This mirrors the previous lambda with the icon moved to the trailing slot, and the text is
     * unchanged so icon placement is the only difference.
     */
    internal val `lambda$_113928663`: @Composable () -> Unit = {
        EDSAppSquareTertiaryButton(
            text = "Button with Icon",
            modifier = Modifier.wrapContentSize(),
            onClick = { },
            trailingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
        )
    }

    /**
     * Both slots get a ShoppingCart painter, and each rememberVectorPainter call remembers its own
     * painter.
     */
    internal val `lambda$254105018`: @Composable () -> Unit = {
        EDSAppSquareTertiaryButton(
            text = "Button with Icon",
            modifier = Modifier.wrapContentSize(),
            onClick = { },
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            trailingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
        )
    }

    /**
     * This combines a leading icon with enabled set to false, to show the disabled state while an
     * icon is present.
     */
    internal val `lambda$_1236510706`: @Composable () -> Unit = {
        EDSAppSquareTertiaryButton(
            text = "Button with Icon",
            modifier = Modifier.wrapContentSize(),
            onClick = { },
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            enabled = false,
        )
    }

    /**
     * Only this variant sets isLoading to true; compare it with the next three, which pass false,
     * to see what the toggle changes.
     */
    internal val `lambda$_876532884`: @Composable () -> Unit = {
        EDSAppSquareTertiaryButton(
            text = "Button with Icon",
            modifier = Modifier.wrapContentSize(),
            onClick = { },
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            isLoading = true,
            enabled = true,
        )
    }

    /**
     * This lambda and the two after it differ only in size (SMALL, MEDIUM, LARGE), so the
     * sizes can be compared with the same text and leading icon.
     */
    internal val `lambda$341185309`: @Composable () -> Unit = {
        EDSAppSquareTertiaryButton(
            text = "Button with Icon",
            size = ButtonSize.SMALL,
            modifier = Modifier.wrapContentSize(),
            onClick = { },
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            isLoading = false,
            enabled = true,
        )
    }

    internal val `lambda$_2005352767`: @Composable () -> Unit = {
        EDSAppSquareTertiaryButton(
            text = "Button with Icon",
            size = ButtonSize.MEDIUM,
            modifier = Modifier.wrapContentSize(),
            onClick = { },
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            isLoading = false,
            enabled = true,
        )
    }

    /**
     * Only the three lambdas starting at SMALL pass a size, so every lambda above them renders at
     * the function's default size.
     */
    internal val `lambda$846716497`: @Composable () -> Unit = {
        EDSAppSquareTertiaryButton(
            text = "Button with Icon",
            size = ButtonSize.LARGE,
            modifier = Modifier.wrapContentSize(),
            onClick = { },
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            isLoading = false,
            enabled = true,
        )
    }
}
