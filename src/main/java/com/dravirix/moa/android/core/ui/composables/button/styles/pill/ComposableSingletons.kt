/*
 * Defines a fixed set of composable lambdas, each rendering one EDSAppPillPrimaryButton with a
 * no-op onClick and Modifier.wrapContentSize(). The entries differ in label, enabled, loading,
 * leading or trailing icon, and size. Every icon is a painter from rememberVectorPainter on
 * Icons.Filled.ShoppingCart. The lambdas share no state, so they can be invoked in any order.
 */
package com.dravirix.moa.android.core.ui.composables.button.styles.pill

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize

/**
 * Being an object, each lambda is created once at initialization and the same instance is reused
 * by every caller.
 */
internal object ComposableSingletonsEDSAppPillPrimaryButtonKt {
    /**
     * Passes only label, onClick and modifier, so every other parameter takes the default declared
     * by EDSAppPillPrimaryButton.
     */
    internal val `lambda$389953859`: @Composable () -> Unit = {
        EDSAppPillPrimaryButton("Button Enabled", onClick = { }, modifier = Modifier.wrapContentSize())
    }

    /**
     * Differs from the previous entry only in its label and enabled = false.
     */
    internal val `lambda$-1718043910`: @Composable () -> Unit = {
        EDSAppPillPrimaryButton("Button Disabled", onClick = { }, modifier = Modifier.wrapContentSize(), enabled = false)
    }

    internal val `lambda$-2045103383`: @Composable () -> Unit = {
        EDSAppPillPrimaryButton("Button with Icon", onClick = { }, modifier = Modifier.wrapContentSize(), leadingIcon = rememberVectorPainter(
            image = Icons.Filled.ShoppingCart
        ))
    }

    /**
     * Uses the same label as the leading-icon entry, so the icon position, not the text, is what
     * tells these entries apart.
     */
    internal val `lambda$-1106963687`: @Composable () -> Unit = {
        EDSAppPillPrimaryButton("Button with Icon", onClick = { }, modifier = Modifier.wrapContentSize(), trailingIcon = rememberVectorPainter(
            image = Icons.Filled.ShoppingCart
        ))
    }

    /**
     * Calls rememberVectorPainter twice, giving the leading and trailing slots separate painters
     * for the same vector.
     */
    internal val `lambda$-1571105816`: @Composable () -> Unit = {
        EDSAppPillPrimaryButton("Button with Icon", onClick = { }, modifier = Modifier.wrapContentSize(), leadingIcon = rememberVectorPainter(
            image = Icons.Filled.ShoppingCart
        ), trailingIcon = rememberVectorPainter(
            image = Icons.Filled.ShoppingCart
        ))
    }

    /**
     * Leading icon with enabled = false shows the disabled look when an icon is present.
     */
    internal val `lambda$104592916`: @Composable () -> Unit = {
        EDSAppPillPrimaryButton("Button with Icon", onClick = { }, modifier = Modifier.wrapContentSize(), leadingIcon = rememberVectorPainter(
            image = Icons.Filled.ShoppingCart
        ), enabled = false)
    }

    /**
     * Loading is combined with enabled = true, so this shows the loading state on its own rather
     * than mixed with the disabled look.
     */
    internal val `lambda$-1281234098`: @Composable () -> Unit = {
        EDSAppPillPrimaryButton("Button with Icon", onClick = { }, modifier = Modifier.wrapContentSize(), leadingIcon = rememberVectorPainter(
            image = Icons.Filled.ShoppingCart
        ), enabled = true, isLoading = true)
    }

    /**
     * The SMALL, MEDIUM and LARGE entries pass the same label, icon and flags and change only
     * size, so any difference between them comes from ButtonSize alone.
     */
    internal val `lambda$1350941693`: @Composable () -> Unit = {
        EDSAppPillPrimaryButton("Button with Icon", onClick = { }, modifier = Modifier.wrapContentSize(), leadingIcon = rememberVectorPainter(
            image = Icons.Filled.ShoppingCart
        ), enabled = true, isLoading = false, size = ButtonSize.SMALL)
    }

    /**
     * Matches the SMALL entry except for ButtonSize.MEDIUM.
     */
    internal val `lambda$1075890305`: @Composable () -> Unit = {
        EDSAppPillPrimaryButton("Button with Icon", onClick = { }, modifier = Modifier.wrapContentSize(), leadingIcon = rememberVectorPainter(
            image = Icons.Filled.ShoppingCart
        ), enabled = true, isLoading = false, size = ButtonSize.MEDIUM)
    }

    /**
     * Matches the SMALL entry except for ButtonSize.LARGE.
     */
    internal val `lambda$-636043191`: @Composable () -> Unit = {
        EDSAppPillPrimaryButton("Button with Icon", onClick = { }, modifier = Modifier.wrapContentSize(), leadingIcon = rememberVectorPainter(
            image = Icons.Filled.ShoppingCart
        ), enabled = true, isLoading = false, size = ButtonSize.LARGE)
    }
}
