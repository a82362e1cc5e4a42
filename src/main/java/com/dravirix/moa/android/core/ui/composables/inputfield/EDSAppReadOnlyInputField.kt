/*
 * Renders a string in a non-editable, input-field-styled frame: an optional label on top, a
 * bordered flat card holding the text and an optional trailing icon, and an optional hint
 * underneath. Colors, shapes, spacings and text styles are read from composition locals, so their
 * values come from the enclosing theme, as in the previews wrapped in EDSAppTheme. The single
 * hasError flag drives both the border color and the hint color.
 */
package com.dravirix.moa.android.core.ui.composables.inputfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.spacer.HorizontalSpacer
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.localShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

/**
 * The caller's modifier goes to the Card, not the outer Column, so padding passed in (16.dp in the
 * previews) insets only the card while the label and hint stay flush with the Column, which always
 * fills the available width.
 */
@Composable
fun EDSAppReadOnlyTextField(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    label: String? = null,
    hint: String? = null,
    hasError: Boolean = false,
) {
    // The animation runs only when the target color changes between compositions; on the first
    // composition the border starts directly at the target color. Only a field with an error gets
    // the danger border.
    val borderColor by animateColorAsState(
        targetValue = if (hasError) localColors.current.container.border.danger else localColors.current.input.border.default,
        label = "borderColorAnimation",
    )
    // IntrinsicSize.Min sizes the Column to the smallest intrinsic height of its children instead
    // of letting it expand.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Without a label, neither the text nor its spacer is emitted, so the card starts at the
        // top of the Column.
        if (label != null) {
            EDSAppText(
                text = label,
                style = localTextStyles.current.label.default.medium,
                color = localColors.current.input.content.default,
            )
            VerticalSpacer(height = localDimens.current.container.gap.xxs)
        }

        // The card height is fixed at the Material text field minimum height, so it lines up with
        // editable fields and does not grow with longer text. Every elevation state is zero,
        // leaving the border as the only outline.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .height(TextFieldDefaults.MinHeight),
            shape = localShapes.current.xs,
            colors = CardDefaults.cardColors(
                containerColor = localColors.current.input.background.default,
                contentColor = localColors.current.input.content.default,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp,
                draggedElevation = 0.dp,
                disabledElevation = 0.dp,
            ),
            border = BorderStroke(
                width = localDimens.current.container.border.xs,
                color = borderColor,
            ),
        ) {
            // SpaceBetween together with the weighted text keeps the icon pinned to the trailing
            // edge.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(localDimens.current.container.padding.xs),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text all width left after the icon row is measured; with no
                // icon it takes the full row.
                EDSAppText(
                    text = text,
                    style = localTextStyles.current.paragraph.default.medium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                )
                // The md gap lives inside this branch, so no trailing space appears when there is
                // no icon. A null contentDescription marks the icon as decorative for
                // accessibility services.
                if (painter != null) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        HorizontalSpacer(width = localDimens.current.container.gap.md)
                        Icon(
                            painter = painter,
                            contentDescription = null,
                        )
                    }
                }
            }
        }
        // The hint is drawn in the input error content color only when the field has an error.
        if (hint != null) {
            // The xxs spacer is added only together with a hint, mirroring the gap under the
            // label.
            VerticalSpacer(height = localDimens.current.container.gap.xxs)
            EDSAppText(
                text = hint,
                style = localTextStyles.current.label.default.large,
                color = if (hasError) localColors.current.input.content.error else localColors.current.input.content.default,
            )
        }
    }
}

/**
 * Shows the default state: input border and default hint color, no icon.
 */
@Preview
@Composable
private fun Preview_ReadOnlyTextField() {
    EDSAppTheme {
        EDSAppReadOnlyTextField(
            text = "Text",
            modifier = Modifier.padding(16.dp),
            painter = null,
            label = "Label",
            hint = "Hint",
        )
    }
}

/**
 * Same content as the default preview but with hasError set, showing the danger border and the
 * error-colored hint.
 */
@Preview
@Composable
private fun Preview_ReadOnlyTextField_error() {
    EDSAppTheme {
        EDSAppReadOnlyTextField(
            text = "Text",
            modifier = Modifier.padding(16.dp),
            painter = null,
            label = "Label",
            hint = "Hint",
            hasError = true,
        )
    }
}
