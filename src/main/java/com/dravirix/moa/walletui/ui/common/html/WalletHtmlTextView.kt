package com.dravirix.moa.walletui.ui.common.html

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme

/**
 * [html] as styled text; its links open in the browser, [onNoBrowserAvailable] where no app can
 * open them.
 */
@Composable
fun WalletHtmlTextView(html: String, modifier: Modifier = Modifier, onNoBrowserAvailable: () -> Unit = {}) {
    val context = LocalContext.current
    val linkColor = LocalAppColorScheme.current.primary
    val text = remember(html, linkColor) {
        // Only URL links open; other link annotations do nothing.
        AnnotatedString.fromHtml(
            html,
            linkStyles = TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)),
            linkInteractionListener = { link ->
                val url = (link as? LinkAnnotation.Url)?.url ?: return@fromHtml
                try {
                    // Opens the URL in any app that handles ACTION_VIEW for it, not only a
                    // browser.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    // With no app for the URL the caller decides what to show; the exception goes
                    // no further.
                    onNoBrowserAvailable()
                }
            },
        )
    }
    WalletText(text, modifier)
}
