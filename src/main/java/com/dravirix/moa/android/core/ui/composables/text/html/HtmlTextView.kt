package com.dravirix.moa.android.core.ui.composables.text.html

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Shows HTML text (bold, italics, line breaks, lists, links) as styled text; a null style takes
 * the surrounding text style. Without [enableLinks] the links are plain text, so a tap reaches
 * what lies beneath.
 */
@Composable
fun HtmlTextView(
    html: String,
    modifier: Modifier = Modifier,
    style: TextStyle? = null,
    color: Color = LocalContentColor.current,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    enableLinks: Boolean = true,
) {
    // Parsed again only when html or enableLinks changes, not on every recomposition.
    val text = remember(html, enableLinks) {
        // Rebuilding from the text, span and paragraph styles drops the link annotations but keeps
        // bold, italics and lists.
        AnnotatedString.fromHtml(html).let { if (enableLinks) it else AnnotatedString(it.text, it.spanStyles, it.paragraphStyles) }
    }
    // Text past maxLines ends in an ellipsis; the default of Int.MAX_VALUE means no limit in
    // practice.
    Text(
        text = text,
        modifier = modifier,
        style = style ?: LocalTextStyle.current,
        color = color,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        textAlign = textAlign,
    )
}
