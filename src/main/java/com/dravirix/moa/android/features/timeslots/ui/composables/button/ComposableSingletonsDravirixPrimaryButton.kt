/*
 * Holds five composable lambdas that each render DravirixPrimaryButton in one state: plain,
 * disabled, with the ic_shopping_cart leading icon, icon disabled, and icon while loading. Each is
 * built once when the object initializes, wrapped by composableLambdaInstance under its own
 * integer key, so every read of a field returns that same instance. The fields share no state and
 * may be read in any order.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource

import com.dravirix.moa.android.features.timeslots.R

internal object ComposableSingletonsDravirixPrimaryButton {
    /**
     * The cast narrows the value returned by composableLambdaInstance to the zero-argument
     * composable type that this field declares.
     */
    internal val `lambda$1364632717`: @Composable () -> Unit =
        composableLambdaInstance(
            1364632717,
            false,
            @Composable {
                // The second argument is an empty lambda, so nothing happens when the button
                // invokes it.
                DravirixPrimaryButton("Button Enabled", {})
            },
        ) as @Composable () -> Unit

    internal val `lambda$1376524296`: @Composable () -> Unit =
        composableLambdaInstance(
            1376524296,
            false,
            @Composable {
                DravirixPrimaryButton("Button Disabled", {}, enabled = false)
            },
        ) as @Composable () -> Unit

    internal val `lambda$1352545741`: @Composable () -> Unit =
        composableLambdaInstance(
            1352545741,
            false,
            @Composable {
                // painterResource is itself composable, so the icon is resolved inside the block
                // each time it composes, not when the object is set up.
                DravirixPrimaryButton(
                    "Button with Icon",
                    {},
                    leadingIcon = painterResource(R.drawable.ic_shopping_cart),
                )
            },
        ) as @Composable () -> Unit

    internal val `lambda$1001828040`: @Composable () -> Unit =
        composableLambdaInstance(
            1001828040,
            false,
            @Composable {
                DravirixPrimaryButton(
                    "Button with Icon",
                    {},
                    leadingIcon = painterResource(R.drawable.ic_shopping_cart),
                    enabled = false,
                )
            },
        ) as @Composable () -> Unit

    /**
     * The underscore in the name corresponds to the minus sign of the key -423928632.
     */
    internal val `lambda$_423928632`: @Composable () -> Unit =
        composableLambdaInstance(
            -423928632,
            false,
            @Composable {
                // isLoading is turned on while enabled stays true, so this case differs from the
                // disabled icon case above.
                DravirixPrimaryButton(
                    "Button with Icon",
                    {},
                    leadingIcon = painterResource(R.drawable.ic_shopping_cart),
                    isLoading = true,
                    enabled = true,
                )
            },
        ) as @Composable () -> Unit
}
