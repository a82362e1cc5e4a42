/*
 * Holds a fixed set of composable lambdas, each of which renders EDSAppPillSecondaryButton with a
 * no-op click handler and a wrapContentSize modifier. Each lambda changes only a few arguments:
 * text, enabled, leading or trailing icon, isLoading or size. Because they are vals on an object,
 * each lambda is built once when the object initializes, and every caller reuses that same
 * instance. The lambdas share no state, but the icon variants call rememberVectorPainter, so they
 * must be invoked from inside a composition.
 */
package com.dravirix.moa.android.core.ui.composables.button.styles.pill

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize

object ComposableSingletonsEDSAppPillSecondaryButtonKt {

    /**
     * The baseline variant: the parameters it leaves out, such as enabled, the icons, isLoading
     * and size, take the button's default values.
     */
    internal val buttonEnabled: @Composable () -> Unit = {
        EDSAppPillSecondaryButton(
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            text = "Button Enabled"
        )
    }

    /**
     * Differs from buttonEnabled only in its label and enabled = false, so it isolates the
     * disabled styling.
     */
    internal val buttonDisabled: @Composable () -> Unit = {
        EDSAppPillSecondaryButton(
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            text = "Button Disabled",
            enabled = false
        )
    }

    /**
     * rememberVectorPainter keeps its painter across recompositions and builds a new one only when
     * this lambda re-enters composition.
     */
    internal val buttonWithIconStart: @Composable () -> Unit = {
        EDSAppPillSecondaryButton(
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            text = "Button with Icon"
        )
    }

    /**
     * Mirrors buttonWithIconStart, with the same icon moved to the trailingIcon slot.
     */
    internal val buttonWithIconTrailing: @Composable () -> Unit = {
        EDSAppPillSecondaryButton(
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            trailingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            text = "Button with Icon"
        )
    }

    /**
     * Makes two separate rememberVectorPainter calls, so each slot keeps its own remembered
     * painter even though both draw the same vector.
     */
    internal val buttonWithTwoIcons: @Composable () -> Unit = {
        EDSAppPillSecondaryButton(
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            trailingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            text = "Button with Icon"
        )
    }

    /**
     * Pairs with buttonWithIconStart, differing only in enabled = false, so it shows how the icon
     * looks when disabled.
     */
    internal val buttonWithIconStartDisabled: @Composable () -> Unit = {
        EDSAppPillSecondaryButton(
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            text = "Button with Icon",
            enabled = false
        )
    }


    /**
     * This matches the enabled leading-icon variant except that isLoading is set, so that flag is the
     * only difference between them.
     */
    internal val buttonWithIconFlags: @Composable () -> Unit = {
        EDSAppPillSecondaryButton(
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            text = "Button with Icon",
            enabled = true,
            isLoading = true
        )
    }

    /**
     * The small, medium and large variants share every argument but size, so any difference
     * between them comes only from the size.
     */
    internal val buttonWithIconSmall: @Composable () -> Unit = {
        EDSAppPillSecondaryButton(
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            text = "Button with Icon",
            enabled = true,
            isLoading = false,
            size = ButtonSize.SMALL
        )
    }

    /**
     * The middle size of the three, passed explicitly rather than left to the size default.
     */
    internal val buttonWithIconMedium: @Composable () -> Unit = {
        EDSAppPillSecondaryButton(
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            text = "Button with Icon",
            enabled = true,
            isLoading = false,
            size = ButtonSize.MEDIUM
        )
    }

    /**
     * The largest of the three size variants.
     */
    internal val buttonWithIconLarge: @Composable () -> Unit = {
        EDSAppPillSecondaryButton(
            onClick = {},
            modifier = Modifier.wrapContentSize(),
            leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
            text = "Button with Icon",
            enabled = true,
            isLoading = false,
            size = ButtonSize.LARGE
        )
    }
}
