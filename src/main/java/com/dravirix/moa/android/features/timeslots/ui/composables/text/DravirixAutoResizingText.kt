package com.dravirix.moa.android.features.timeslots.ui.composables.text

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlin.math.floor

// TODO revisit settings -> where to place (here visible)
private const val TEXT_SCALE_REDUCTION_INTERVAL = 0.9f // 0.9F = reduce by 10% each time
/**
 * Default lower bound for shrinking. The loop stops once the size is at or below it and never goes
 * under it.
 */
private val MIN_FONT_SIZE = 4.sp

/**
 * Text wrapper that automatically adjusts the text size to fit the given
 * [constraints].
 *
 *
 * When the [text] does not fit inside the given [constraints] (it overflows),
 * this component keeps decreasing the [style] of the text until it fits. If at
 * some point it can't be decreased further (even with sizes like 4sp - e.g. the
 * text is too large) then the text will be truncated based on the
 * [singleLine] and [overflow] attributes.
 *
 *
 * <b>NOTE: </b>when this component is inside a scrollable UI like a lazy
 * column or a column with vertical scroll then the full text size will be
 * available and it will be used to fill the relevant [constraints]. To solve
 * this, use a specific height for this component.
 *
 *
 * @param text                    The text to be displayed.
 * @param style                   The style to apply to the text.
 * @param modifier                The [Modifier] to be applied to the layout.
 * @param overflow                How visual overflow should be handled.
 * @param singleLine              Whether the text is limited to a single line. If false, the text may span
 * any number of lines.
 * @param minFontSize             The minimum text size to allow.
 * @param color                   The text color.
 * @param textAlign               The alignment of the text within the lines of the paragraph. See
 * [TextAlign].
 *
 */
@Deprecated("Replace With DRAVIRIX.Arc implementation")
@Composable
fun AutoResizingText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    singleLine: Boolean = true,
    minFontSize: TextUnit = MIN_FONT_SIZE,
    color: Color = LocalContentColor.current,
    textAlign: TextAlign? = null
) {
    val textMeasurer = rememberTextMeasurer()

    // Keyed on style so that a new base style resets the shown size before the effect re-measures.
    // Until the effect finishes, the unshrunk style is drawn.
    var shrunkStyle by remember(style) { mutableStateOf(style) }

    // Space the Text below was laid out in, reported after each layout.
    var layoutConstraints by remember { mutableStateOf<Constraints?>(null) }

    // Re-runs the shrink search whenever the text, the base style, the line mode or the available
    // space changes. The result only reaches the screen through shrunkStyle.
    LaunchedEffect(text, style, singleLine, layoutConstraints) {
        val constraints = layoutConstraints ?: return@LaunchedEffect
        var newStyle = style

        while (true) {
            // Also covers a base style that already starts at or below the minimum: no measuring
            // happens and it is used as is.
            if (newStyle.fontSize <= minFontSize) {
                break
            }

            // Measures with the same maxLines rule, wrapping and space as the Text below, so the
            // overflow check matches what is drawn.
            val textLayoutResult = textMeasurer.measure(
                text = text,
                style = newStyle,
                softWrap = false,
                maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                constraints = constraints
            )

            if (textLayoutResult.hasVisualOverflow.not()) {
                break
            }

            // Flooring to whole sp guarantees each step drops at least 1sp for sizes of 1sp or
            // more, so the loop always ends. For example, 16sp goes 14, 12, 10, 9, 8, 7, 6, 5, 4.
            val fontSize = floor(newStyle.fontSize.value * TEXT_SCALE_REDUCTION_INTERVAL)
            // Clamps the last step to the minimum instead of stepping below it. For example, 4.5sp
            // with a 4sp minimum becomes 4sp rather than 4sp floored from 4.05.
            if (fontSize < minFontSize.value) {
                newStyle = newStyle.copy(fontSize = minFontSize)
                break
            }

            newStyle = newStyle.copy(fontSize = fontSize.sp)
        }

        shrunkStyle = newStyle
    }

    // softWrap is off, so line breaks come only from explicit newlines, even when singleLine is
    // false.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = false,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        onTextLayout = { layoutConstraints = it.layoutInput.constraints },
        style = shrunkStyle
    )
}
