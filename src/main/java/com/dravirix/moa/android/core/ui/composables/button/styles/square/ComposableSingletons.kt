/*
 * Holds ten parameterless composable lambdas. Each one draws a single EDSAppSquarePrimaryButton
 * with an empty onClick and wrapContentSize, and changes only a few arguments: enabled, leading or
 * trailing icon, isLoading or size. The icon samples create their painter with
 * rememberVectorPainter inside the lambda, so they must be invoked from a composition. The fields
 * share no state and can be used independently in any order.
 */
package com.dravirix.moa.android.core.ui.composables.button.styles.square

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize

// Shared composable contents showing EDSAppSquarePrimaryButton in its different variants.
object ComposableSingletonsEDSAppSquarePrimaryButtonKt {
    /**
     * Baseline sample that passes only text, onClick and modifier, so every other option keeps the
     * button's own default.
     */
    internal val `lambda$1159858351`: @Composable () -> Unit =
        {
            EDSAppSquarePrimaryButton(
                text = "Button Enabled",
                onClick = {},
                modifier = Modifier.wrapContentSize()
            )
        }
    /**
     * Differs from the baseline only by enabled = false.
     */
    internal val `lambda$1317345054`: @Composable () -> Unit =
        {
            EDSAppSquarePrimaryButton(
                text = "Button Disabled",
                onClick = {},
                modifier = Modifier.wrapContentSize(),
                enabled = false
            )
        }
    /**
     * rememberVectorPainter keeps the painter across recompositions, so this lambda only works
     * when called inside a composition.
     */
    internal val `lambda$370931541`: @Composable () -> Unit =
        {
            val icon = rememberVectorPainter(Icons.Default.ShoppingCart)

            EDSAppSquarePrimaryButton(
                text = "Button with Icon",
                onClick = {},
                modifier = Modifier.wrapContentSize(),
                leadingIcon = icon
            )
        }
    /**
     * Same as the leading-icon sample, but the painter goes to trailingIcon, which places the icon
     * after the text instead of before it.
     */
    internal val `lambda$_519958595`: @Composable () -> Unit =
        {
            val icon = rememberVectorPainter(Icons.Default.ShoppingCart)

            EDSAppSquarePrimaryButton(
                text = "Button with Icon",
                onClick = {},
                modifier = Modifier.wrapContentSize(),
                trailingIcon = icon
            )
        }

    /**
     * Both slots draw ShoppingCart, but rememberVectorPainter is called twice, so each slot gets
     * its own remembered painter.
     */
    internal val `lambda$206081548`: @Composable () -> Unit =
        {
            val leading = rememberVectorPainter(Icons.Default.ShoppingCart)
            val trailing = rememberVectorPainter(Icons.Default.ShoppingCart)

            EDSAppSquarePrimaryButton(
                text = "Button with Icon",
                onClick = {},
                modifier = Modifier.wrapContentSize(),
                leadingIcon = leading,
                trailingIcon = trailing
            )
        }

    /**
     * Pairs a leading icon with enabled = false, to show the icon in the disabled state.
     */
    internal val `lambda$_1664549576`: @Composable () -> Unit =
        {
            val icon = rememberVectorPainter(Icons.Default.ShoppingCart)

            EDSAppSquarePrimaryButton(
                text = "Button with Icon",
                onClick = {},
                modifier = Modifier.wrapContentSize(),
                leadingIcon = icon,
                enabled = false
            )
        }

    /**
     * Only this sample sets isLoading = true while leaving enabled = true, so the loading state is
     * shown apart from the disabled one.
     */
    internal val `lambda$1318516026`: @Composable () -> Unit =
        {
            val icon = rememberVectorPainter(Icons.Default.ShoppingCart)
            EDSAppSquarePrimaryButton(
                text = "Button with Icon",
                onClick = {},
                modifier = Modifier.wrapContentSize(),
                leadingIcon = icon,
                enabled = true,
                isLoading = true
            )
        }
    /**
     * This sample and the next two keep the same icon, enabled and isLoading values and change
     * only size, so the three can be compared side by side. This one uses SMALL.
     */
    internal val `lambda$553113449`: @Composable () -> Unit =
        {
            val icon = rememberVectorPainter(Icons.Default.ShoppingCart)
            EDSAppSquarePrimaryButton(
                text = "Button with Icon",
                onClick = {},
                modifier = Modifier.wrapContentSize(),
                leadingIcon = icon,
                enabled = true,
                isLoading = false,
                size = ButtonSize.SMALL
            )
        }
    /**
     * MEDIUM step of the size series, with the same other arguments as the SMALL and LARGE
     * samples.
     */
    internal val `lambda$1074917413`: @Composable () -> Unit =
        {
            val icon = rememberVectorPainter(Icons.Default.ShoppingCart)
            EDSAppSquarePrimaryButton(
                text = "Button with Icon",
                onClick = {},
                modifier = Modifier.wrapContentSize(),
                leadingIcon = icon,
                enabled = true,
                isLoading = false,
                size = ButtonSize.MEDIUM
            )
        }
    /**
     * LARGE end of the size series. Change any shared argument in all three samples so that only
     * size differs between them.
     */
    internal val `lambda$_1231694411`: @Composable () -> Unit =
        {
            val icon = rememberVectorPainter(Icons.Default.ShoppingCart)
            EDSAppSquarePrimaryButton(
                text = "Button with Icon",
                onClick = {},
                modifier = Modifier.wrapContentSize(),
                leadingIcon = icon,
                enabled = true,
                isLoading = false,
                size = ButtonSize.LARGE
            )
        }
}
