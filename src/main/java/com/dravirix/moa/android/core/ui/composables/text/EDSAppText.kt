/*
 * Provides a thin app text composable that passes its arguments straight to Material3 Text, plus
 * two previews that render it inside the app theme. Style and color default to the surrounding
 * composition locals, so callers inherit the theme's text style and a parent's content color
 * unless they pass their own. Overflow defaults to ellipsis rather than Text's own default.
 */
package com.dravirix.moa.android.core.ui.composables.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.theme.EDSAppTheme

/**
 * Each parameter is forwarded unchanged, so changing a default here changes every call site that
 * relies on it.
 */
@Composable
fun EDSAppText(
    style: TextStyle = LocalTextStyle.current, text: String, modifier: Modifier = Modifier, maxLines: Int = Int.MAX_VALUE,
    color: Color = LocalContentColor.current, textAlign: TextAlign? = null, overflow: TextOverflow = TextOverflow.Ellipsis
) {
    // With maxLines left at Int.MAX_VALUE, the ellipsis overflow mostly matters once a caller
    // lowers the line limit.
    Text(
        modifier = modifier,
        text = text,
        style = style,
        maxLines = maxLines,
        overflow = overflow,
        textAlign = textAlign,
        color = color
    )
}

/**
 * Long repeated text inside 16dp padding shows how the body style wraps with default alignment.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_DravirixText() {
    EDSAppTheme {
        EDSAppText(
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.bodyLarge,
            text = "lorem ipsum dolor si amet, lorem ipsum dolor si amet, lorem ipsum dolor si amet, lorem ipsum dolor si amet,",
        )
    }
}

/**
 * A fixed 360dp width with padding before fillMaxWidth leaves a 328dp text box, and TextAlign.End
 * pushes each wrapped line to its right edge.
 */
@Preview(showBackground = true, widthDp = 360)
@Composable
private fun Preview_DravirixText_Overflow() {
    EDSAppTheme {
        EDSAppText(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            style = MaterialTheme.typography.bodyLarge,
            text = "lorem ipsum dolor si amet, lorem ipsum dolor si amet, lorem ipsum dolor si amet, lorem ipsum dolor si amet,",
            textAlign = TextAlign.End
        )
    }
}
