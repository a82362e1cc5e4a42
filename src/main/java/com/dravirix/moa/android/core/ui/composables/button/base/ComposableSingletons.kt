/*
 * Defines five preview lambdas, each composing one EDSAppBaseButton variant: plain, leading icon,
 * trailing icon, both icons and loading. All of them pass sampleButtonStyle() and read the spinner
 * color from localColors.current each time they compose, so they follow whatever colors the
 * surrounding tree provides.
 */
package com.dravirix.moa.android.core.ui.composables.button.base

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors

// Sample button contents shared by the button previews.
internal object ComposableSingletons {
    /**
     * Only text, style and spinner color are passed, so every other button parameter keeps its
     * default.
     */
    val defaultButtonLambda: @Composable () -> Unit = {
        EDSAppBaseButton(
            text = "Default Button",
            edsAppButtonStyle = sampleButtonStyle(),
            loadingSpinnerColor = localColors.current.button.content.secondary.default
        )
    }

    /**
     * rememberVectorPainter keeps the Star painter across recompositions instead of building a new
     * one each time.
     */
    val leadingIconButtonLambda: @Composable () -> Unit = {
        EDSAppBaseButton(
            text = "With Leading Icon",
            leadingIcon = rememberVectorPainter(
                image = Icons.Filled.Star
            ),
            edsAppButtonStyle = sampleButtonStyle(),
            loadingSpinnerColor = localColors.current.button.content.secondary.default
        )
    }

    /**
     * Mirrors the leading-icon sample, with the painter passed as trailingIcon.
     */
    val trailingIconButtonLambda: @Composable () -> Unit = {
        EDSAppBaseButton(
            text = "With Trailing Icon",
            trailingIcon = rememberVectorPainter(
                image = Icons.Filled.Star
            ),
            edsAppButtonStyle = sampleButtonStyle(),
            loadingSpinnerColor = localColors.current.button.content.secondary.default
        )
    }

    /**
     * Two separately remembered painters are built from the same Star vector, one for each icon
     * slot.
     */
    val bothIconsButtonLambda: @Composable () -> Unit = {
        EDSAppBaseButton(
            text = "Both Icons",
            leadingIcon = rememberVectorPainter(
                image = Icons.Filled.Star
            ),
            trailingIcon = rememberVectorPainter(
                image = Icons.Filled.Star
            ),
            edsAppButtonStyle = sampleButtonStyle(),
            loadingSpinnerColor = localColors.current.button.content.secondary.default
        )
    }

    /**
     * Differs from the default sample only by isLoading = true.
     */
    val loadingButtonLambda: @Composable () -> Unit = {
        EDSAppBaseButton(
            text = "Loading...",
            edsAppButtonStyle = sampleButtonStyle(),
            isLoading = true,
            loadingSpinnerColor = localColors.current.button.content.secondary.default
        )
    }

}
