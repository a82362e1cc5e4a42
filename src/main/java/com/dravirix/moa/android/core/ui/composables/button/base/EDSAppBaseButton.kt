/*
 * Draws the inner content of a button, which is either a centered loading spinner or a label with
 * optional icons, sized by an EDSAppButtonStyle. AnimatedContent switches between the two layouts
 * whenever isLoading changes. Spacing, stroke and text styles come from theme locals, so
 * sampleButtonStyle and the button must be composed under EDSAppTheme, as every preview here is.
 * The previews cover the plain, leading-icon, trailing-icon, both-icon and loading states.
 */
package com.dravirix.moa.android.core.ui.composables.button.base

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.composables.loading.EDSAppLoadingCircleView
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

/**
 * Provides no click handling, background or padding; it lays out only what sits inside the button.
 * While loading, text and both icons are not drawn.
 */
@Composable
internal fun EDSAppBaseButton(
    text: String,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    edsAppButtonStyle: EDSAppButtonStyle,
    isLoading: Boolean = false,
    loadingSpinnerColor: Color,
) {
    // The lambda branches on isLoadingAnim rather than isLoading, so during a transition the
    // outgoing and incoming layouts each render the state they belong to.
    AnimatedContent(targetState = isLoading) { isLoadingAnim ->
        if (isLoadingAnim) {
            // widthIn(100.dp) sets only a minimum width, so the spinner row stays at least 100dp
            // wide instead of shrinking to the spinner's own size, but it can still grow.
            Row(
                modifier = Modifier.widthIn(100.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The spinner takes iconSize, so it matches the icons it replaces. Its track is
                // transparent, so only the indicator arc in loadingSpinnerColor is visible, drawn
                // with the border.s stroke token.
                EDSAppLoadingCircleView(
                    modifier = Modifier.size(edsAppButtonStyle.iconSize),
                    trackColor = EDSAppColorPrimitives.Base.transparent,
                    indicatorColor = loadingSpinnerColor,
                    stroke = localDimens.current.container.border.s,
                )
            }
        } else {
            // This row has no minimum width, so its width follows the icons and text it contains.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Icons are decorative (no content description). The gap is added only with the
                // icon, so text without a leading icon starts flush.
                leadingIcon?.let { icon ->
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.size(edsAppButtonStyle.iconSize),
                    )
                    Spacer(Modifier.width(localDimens.current.container.gap.xxxs))
                }

                EDSAppText(
                    style = edsAppButtonStyle.textStyle,
                    text = text,
                    textAlign = TextAlign.Center,
                )

                // The order is mirrored here, with the gap before the icon, so the xxxs gap always
                // sits between text and icon.
                trailingIcon?.let { icon ->
                    Spacer(Modifier.width(localDimens.current.container.gap.xxxs))
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.size(edsAppButtonStyle.iconSize),
                    )
                }
            }
        }
    }
}

/**
 * Reads localTextStyles.current and localDimens.current, so it can only be called during
 * composition. Start and end padding use the same md token, and icons are 24dp inside a 56dp
 * height.
 */
@Composable
internal fun sampleButtonStyle() = EDSAppButtonStyle(
    height = 56.dp,
    iconSize = 24.dp,
    textStyle = localTextStyles.current.label.emphasize.medium,
    startPadding = localDimens.current.container.padding.md,
    endPadding = localDimens.current.container.padding.md,
)

@Preview
@Composable
private fun Preview_EDSAppBaseButton_Default() {
    // The theme wrapper supplies the locals that the button and sampleButtonStyle read.
    EDSAppTheme {
        EDSAppBaseButton(
            text = "Button",
            edsAppButtonStyle = sampleButtonStyle(),
            isLoading = false,
            loadingSpinnerColor = EDSAppColorPrimitives.Base.dark500,
        )
    }
}

@Preview
@Composable
private fun Preview_EDSAppBaseButton_LeadingIcon() {
    EDSAppTheme {
        EDSAppBaseButton(
            text = "Button",
            leadingIcon = painterResource(id = R.drawable.eds_ic_person),
            edsAppButtonStyle = sampleButtonStyle(),
            isLoading = false,
            loadingSpinnerColor = EDSAppColorPrimitives.Base.dark500,
        )
    }
}

@Preview
@Composable
private fun Preview_EDSAppBaseButton_TrailingIcon() {
    EDSAppTheme {
        EDSAppBaseButton(
            text = "Button",
            trailingIcon = painterResource(id = R.drawable.eds_ic_person),
            edsAppButtonStyle = sampleButtonStyle(),
            isLoading = false,
            loadingSpinnerColor = EDSAppColorPrimitives.Base.dark500,
        )
    }
}

@Preview
@Composable
private fun Preview_EDSAppBaseButton_BothIcons() {
    EDSAppTheme {
        EDSAppBaseButton(
            text = "Button",
            leadingIcon = painterResource(id = R.drawable.eds_ic_person),
            trailingIcon = painterResource(id = R.drawable.eds_ic_person),
            edsAppButtonStyle = sampleButtonStyle(),
            isLoading = false,
            loadingSpinnerColor = EDSAppColorPrimitives.Base.dark500,
        )
    }
}

/**
 * Icons are passed here as well, which shows they are hidden while loading.
 */
@Preview
@Composable
private fun Preview_EDSAppBaseButton_Loading() {
    EDSAppTheme {
        EDSAppBaseButton(
            text = "Button",
            leadingIcon = painterResource(id = R.drawable.eds_ic_person),
            trailingIcon = painterResource(id = R.drawable.eds_ic_person),
            edsAppButtonStyle = sampleButtonStyle(),
            isLoading = true,
            loadingSpinnerColor = EDSAppColorPrimitives.Base.dark500,
        )
    }
}
