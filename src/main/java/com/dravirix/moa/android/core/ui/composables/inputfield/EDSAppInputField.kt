/*
 * Draws a controlled text input: the caller holds the text in value and gets each edit through
 * onValueChanged, so the field shows only what the caller passes back. From top to bottom it
 * stacks an optional label, a bordered card around the editable text with an optional trailing
 * icon, and an optional hint. A local focus flag, set by the text field, works with hasError to
 * pick animated colors for the border and the typed text. The previews render three variants
 * inside EDSAppTheme.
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
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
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
 * The modifier argument is applied to the bordered Card inside the decoration box, not to the
 * outer Column, so callers size or pad the box itself while the label and hint column still fills
 * the width.
 */
@Composable
fun EDSAppInputField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    hint: String? = null,
    painter: Painter? = null,
    singleLine: Boolean = true,
    hasError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // Only the text field's onFocusChanged callback sets this flag. It starts false, so the first
    // frame uses the default colors.
    var focused by remember { mutableStateOf(false) }

    // hasError is checked before focus, so a field with an error keeps the error border even while
    // focused. animateColorAsState fades between colors instead of switching at once.
    val borderColor by animateColorAsState(
        label = "borderColorAnimation",
        targetValue = when {
            hasError -> localColors.current.input.border.error
            focused -> localColors.current.input.border.focus
            else -> localColors.current.input.border.default
        }
    )
    // This uses the same precedence as the border. The result goes into the text style below, so
    // the typed characters change color with focus and error.
    val contentColor by animateColorAsState(
        targetValue = when {
            hasError -> localColors.current.input.content.error
            focused -> localColors.current.input.content.focus
            else -> localColors.current.input.content.default
        },
        label = "contentColorAnimation"
    )
    // Min intrinsic height makes the column only as tall as its children need. Its width is always
    // the full width, whatever modifier is passed.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (label != null) {
            // The label always uses the default content color and does not follow focus or error.
            EDSAppText(
                style = localTextStyles.current.label.default.medium,
                text = label,
                color = localColors.current.input.content.default
            )
            VerticalSpacer(localDimens.current.container.gap.xxs)
        }
        // The decorationBox draws the card, border and icon around innerTextField, so the whole
        // card acts as the input's visual frame.
        BasicTextField(
            modifier = Modifier.onFocusChanged {
                focused = it.isFocused
            },
            textStyle = localTextStyles.current.paragraph.default.medium.copy(color = contentColor),
            value = value,
            onValueChange = onValueChanged,
            singleLine = singleLine,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            decorationBox = { innerTextField ->
                Card(
                    shape = localShapes.current.xs,
                    colors = CardDefaults.cardColors(
                        containerColor = localColors.current.input.background.default,
                        contentColor = localColors.current.input.content.default
                    ),
                    border = BorderStroke(
                        width = localDimens.current.container.border.s,
                        color = borderColor
                    ),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        focusedElevation = 0.dp,
                        hoveredElevation = 0.dp,
                        draggedElevation = 0.dp,
                        disabledElevation = 0.dp
                    ),
                    modifier = modifier
                        .fillMaxWidth()
                        .height(TextFieldDefaults.MinHeight),
                ) {
                    // SpaceBetween puts the text at the start and pushes the icon group to the
                    // trailing edge of the card.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(localDimens.current.container.padding.xs),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        innerTextField()
                        // The icon is drawn only when a painter is given. Its null
                        // contentDescription marks it as decorative for accessibility services.
                        painter?.let {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The spacer keeps a fixed gap between the text and the icon, so
                                // long text does not touch it.
                                HorizontalSpacer(localDimens.current.container.gap.md)
                                Icon(painter = painter, contentDescription = null)
                            }
                        }
                    }
                }
            }
        )

        // The hint and its spacer are composed only when hint is non-null. Its color follows
        // hasError alone, so focus does not tint it.
        hint?.let {
            val hintTextColor by animateColorAsState(
                targetValue = when {
                    hasError -> localColors.current.input.content.error
                    else -> localColors.current.input.content.default
                },
                label = "hintTextColorAnimation"
            )
            // The gap sits above the hint, so when there is no hint the column ends directly at
            // the card.
            VerticalSpacer(localDimens.current.container.gap.xxs)
            EDSAppText(
                text = hint,
                color = hintTextColor,
                style = localTextStyles.current.label.default.large
            )
        }
    }
}

/**
 * This preview shows the default state with a hint and no label.
 */
@Preview
@Composable
private fun Preview_DravirixTextField() {
    EDSAppTheme {
        EDSAppInputField(value = "aei", onValueChanged = {}, hint = "Hint)")
    }
}

/**
 * This preview shows the error state, with the error border, text and hint colors.
 */
@Preview
@Composable
private fun Preview_DravirixTextField_error() {
    EDSAppTheme {
        EDSAppInputField(value = "aei", onValueChanged = {}, hint = "Hint)", hasError = true)
    }
}

/**
 * This preview is the only one that passes a label, so it shows the label above the card.
 */
@Preview
@Composable
private fun Preview_DravirixTextField_hint() {
    EDSAppTheme {
        EDSAppInputField(value = "aei", onValueChanged = {}, label = "Label", hint = "Hint)")
    }
}
