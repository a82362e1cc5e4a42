package com.dravirix.moa.walletui.ui.common.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/** A text of the wallet: body style and text colour unless given. */
@Composable
fun WalletText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColorScheme.current.typo,
    style: TextStyle = LocalAppTypography.current.bodyMedium,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // By default there is no line limit and overflow clips, so nothing is cut off unless maxLines
    // is set.
    Text(text, modifier, color = color, style = style, textAlign = textAlign, maxLines = maxLines, overflow = overflow)
}

/** A text with its own spans. */
@Composable
fun WalletText(
    attributedText: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColorScheme.current.typo,
    style: TextStyle = LocalAppTypography.current.bodyMedium,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // Spans in attributedText that set their own colour or style override color and style.
    Text(attributedText, modifier, color = color, style = style, textAlign = textAlign, maxLines = maxLines, overflow = overflow)
}
