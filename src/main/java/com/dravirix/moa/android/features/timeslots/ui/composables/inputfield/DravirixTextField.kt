/*
 * Draws a single text input as a flat, bordered card, with an optional placeholder, an optional
 * trailing icon and an optional error line underneath. The caller owns the text: each edit goes
 * out through onValueChanged, and the field shows whatever value is passed back in. Inside, a
 * BasicTextField supplies the editing, and its decoration box wraps the inner field in a Card. A
 * remembered focus flag, together with the current text, decides whether the inner field or the
 * hint is shown. The border colour animates between a danger colour and the default colour
 * depending on whether errorMessage is null.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.inputfield

import androidx.compose.animation.AnimatedContent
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.spacer.HorizontalSpacer
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

/**
 * Colours, shapes, spacing and the default textStyle are all read from the theme's composition
 * locals, so they resolve from whichever theme encloses the call, as the previews do with
 * DravirixAppDesignTheme.
 */
@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
@Composable
fun DravirixTextField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    errorMessage: String? = null,
    singleLine: Boolean = true,
    hint: String? = null,
    textStyle: TextStyle = LocalTypographies.current.paragraph.medium.copy(
        color = LocalColors.current.content.page.alternateDefault
    ),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // The flag is kept in remember so it survives recomposition; without that, every edit would
    // reset it to false and the hint logic would misread focus.
    val isFocused = remember { mutableStateOf(false) }
    // The border turns to the danger colour for any non-null errorMessage, including an empty
    // string. Changes fade through animateColorAsState instead of switching at once.
    val borderColor: Color by animateColorAsState(
        targetValue = if (errorMessage != null) {
            LocalColors.current.content.container.danger
        } else {
            LocalColors.current.border.container.alternateDefault
        },
        label = "borderColorAnimation"
    )

    // IntrinsicSize.Min makes the column exactly as tall as the card plus the optional error line.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    ) {
        // The caller's modifier is applied to the Card inside decorationBox, not to this Column.
        // The card height is fixed at TextFieldDefaults.MinHeight, whatever the text style.
        BasicTextField(
            value = value,
            onValueChange = onValueChanged,
            modifier = Modifier.onFocusChanged {
                // Each focus change writes into the remembered flag, which recomposes the
                // AnimatedContent below so the hint and the inner field swap.
                isFocused.value = it.isFocused
            },
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            decorationBox = { innerTextField ->
                Card(
                    modifier = modifier
                        .fillMaxWidth()
                        .height(TextFieldDefaults.MinHeight),
                    shape = LocalShapes.current.one,
                    colors = CardDefaults.cardColors(
                        containerColor = LocalColors.current.background.container.alternateListingDefault,
                        contentColor = LocalColors.current.content.page.alternateDefault
                    ),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        focusedElevation = 0.dp,
                        hoveredElevation = 0.dp,
                        draggedElevation = 0.dp,
                        disabledElevation = 0.dp
                    ),
                    border = BorderStroke(
                        width = LocalSpacing.current.s1,
                        color = borderColor
                    )
                ) {
                    // SpaceBetween puts the text at the start and the optional icon at the far
                    // end, and the s8 padding keeps both clear of the border.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(LocalSpacing.current.s8),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        if (hint != null) {
                            // The hint is shown until the field has text or focus
                            AnimatedContent(
                                targetState = value.isNotEmpty() || isFocused.value
                            ) {
                                // The flag is true when the text is non-empty or the field has
                                // focus. Example: value "" and unfocused gives false, so the hint
                                // shows; value "" and focused gives true, so the empty inner field
                                // shows.
                                if (it) {
                                    innerTextField()
                                } else {
                                    // The hint reuses the field's own text style at half opacity,
                                    // so it sits where typed text would appear.
                                    DravirixText(
                                        style = textStyle,
                                        text = hint,
                                        modifier = Modifier.alpha(0.5f)
                                    )
                                }
                            }
                        } else {
                            // With no hint, the inner field is always shown, even when the text is
                            // empty.
                            innerTextField()
                        }
                        // The icon has a null contentDescription, so accessibility services treat
                        // it as decorative. An s16 spacer keeps it away from the text.
                        if (painter != null) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                HorizontalSpacer(LocalSpacing.current.s16)
                                Icon(
                                    painter = painter,
                                    contentDescription = null
                                )
                            }
                        }
                    }
                }
            }
        )
        // The message and its s4 spacer appear only when errorMessage is non-null. An empty string
        // still adds the spacer and a blank line of text.
        errorMessage?.let {
            VerticalSpacer(LocalSpacing.current.s4)
            DravirixText(
                style = LocalTypographies.current.label.xSmall,
                text = it,
                color = LocalColors.current.content.container.danger
            )
        }
    }
}

/**
 * Preview with text and no hint, so the inner field is drawn directly with the default border.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_DravirixTextField() {
    DravirixAppDesignTheme(
        darkTheme = false
    ) {
        Column {
            DravirixTextField(
                value = "ABC",
                onValueChanged = {}
            )
        }
    }
}

/**
 * An empty value that is not focused, so this preview shows the half-opacity hint.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_DravirixTextField_hint() {
    DravirixAppDesignTheme(
        darkTheme = false
    ) {
        Column {
            DravirixTextField(
                value = "",
                onValueChanged = {},
                hint = "Enter a text"
            )
        }
    }
}

/**
 * Same as the hint preview, plus an error message, so the danger border and the red label below
 * both appear.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_DravirixTextField_error() {
    DravirixAppDesignTheme(
        darkTheme = false
    ) {
        Column {
            DravirixTextField(
                value = "",
                onValueChanged = {},
                hint = "Enter a text",
                errorMessage = "Error Message"
            )
        }
    }
}
