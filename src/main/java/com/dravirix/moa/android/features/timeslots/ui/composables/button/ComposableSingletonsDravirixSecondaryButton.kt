/*
 * Stores five composable lambdas that render DravirixSecondaryButton with the same five argument
 * sets used for the primary button: plain, disabled, with the ic_shopping_cart icon, icon
 * disabled, and icon while loading. Each is created once when the object initializes, keyed by its
 * own integer through composableLambdaInstance, then cast to a zero-argument composable. Reads
 * share no state and need no order.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource

import com.dravirix.moa.android.features.timeslots.R

/**
 * Same layout as the primary button singletons, but for DravirixSecondaryButton. Its keys must not
 * clash within this object.
 */
internal object ComposableSingletonsDravirixSecondaryButton {
    /**
     * The leading underscore stands for the minus sign of the key -1223627379 passed below.
     */
    internal val `lambda$_1223627379`: @Composable () -> Unit =
        composableLambdaInstance(
            -1223627379,
            false,
            @Composable {
                DravirixSecondaryButton("Button Enabled", {})
            },
        ) as @Composable () -> Unit

    internal val `lambda$_731949276`: @Composable () -> Unit =
        composableLambdaInstance(
            -731949276,
            false,
            @Composable {
                // enabled is passed by name, so the optional parameters omitted here keep their
                // defaults, as in the plain case above.
                DravirixSecondaryButton("Button Disabled", {}, enabled = false)
            },
        ) as @Composable () -> Unit

    internal val `lambda$_1626887767`: @Composable () -> Unit =
        composableLambdaInstance(
            -1626887767,
            false,
            @Composable {
                // The painter is looked up inside composition, because painterResource is a
                // composable call and cannot run when the object is initialized.
                DravirixSecondaryButton(
                    "Button with Icon",
                    {},
                    leadingIcon = painterResource(R.drawable.ic_shopping_cart),
                )
            },
        ) as @Composable () -> Unit

    internal val `lambda$_348119416`: @Composable () -> Unit =
        composableLambdaInstance(
            -348119416,
            false,
            @Composable {
                // Same icon as the case above, with only enabled switched off.
                DravirixSecondaryButton(
                    "Button with Icon",
                    {},
                    leadingIcon = painterResource(R.drawable.ic_shopping_cart),
                    enabled = false,
                )
            },
        ) as @Composable () -> Unit

    internal val `lambda$578223588`: @Composable () -> Unit =
        composableLambdaInstance(
            578223588,
            false,
            @Composable {
                // Loading is shown with the button still enabled, which keeps it apart from the
                // disabled icon case keyed -348119416.
                DravirixSecondaryButton(
                    "Button with Icon",
                    {},
                    leadingIcon = painterResource(R.drawable.ic_shopping_cart),
                    isLoading = true,
                    enabled = true,
                )
            },
        ) as @Composable () -> Unit
}
