/*
 * Holds five preview composables, each rendering HtmlTextView at full width with a fixed sample
 * HTML string. Style and color are read from LocalTextStyles and LocalContentColor when the lambda
 * composes, so each sample takes its values from whatever theme wraps it. The samples differ in
 * markup, in style (one passes null) and in the line limit.
 */
package com.dravirix.moa.android.core.ui.composables.text.html

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/**
 * Each lambda is stored once as a val, so the same instance is reused every time it is referenced.
 */
object ComposableSingletonsHtmlTextViewKt {
    /**
     * The escaped backslash-n yields the two characters backslash and n, not a line break, while
     * the later \n is a real newline; the text also mixes </br> and <br> tags and leading spaces.
     */
    internal val lambda_918073750: @Composable () -> Unit = {
        HtmlTextView(modifier = Modifier.fillMaxWidth(),
            html = "                BBM INT Overlay Text \\n neue Zeile mit backslash n? ^neue Zeile mit </br> <br> kleiner slash b r und danach nur br Overlay Text Overlay Text Overlay Text Overlay \n                Text Overlay Text Overlay Text Overlay Text Overlay Text Overlay Text Overlay Text Overlay Text Overlay Text",
            style = LocalTextStyles.current.paragraph.default.medium,
            color = LocalContentColor.current)
    }
    /**
     * Four-item unordered and ordered lists check bullet and number rendering.
     */
    internal val lambda_2086270005: @Composable () -> Unit = {
        HtmlTextView(modifier = Modifier.fillMaxWidth(),
            html = "<ul>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n</ul>\n<ol>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n</ol>",
            style = LocalTextStyles.current.paragraph.default.medium,
            color = LocalContentColor.current)
    }
    /**
     * A strong tag and a br inside long indented text with embedded newlines check inline
     * formatting and wrapping.
     */
    internal val lambda_895929662: @Composable () -> Unit = {
        HtmlTextView(modifier = Modifier.fillMaxWidth(),
            html = "                    This is a test HTML text with a <strong>bold text</strong>. <br> Lorem ipsum dolor sit amet, \n                    consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, \n                    sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. \n                    Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. \n                    At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet.",
            style = LocalTextStyles.current.paragraph.default.medium,
            color = LocalContentColor.current)
    }
    /**
     * This is the same list markup as lambda_2086270005 but with style null, so the two previews
     * show HtmlTextView with and without an explicit style.
     */
    internal val lambda_106323996: @Composable () -> Unit = {
        HtmlTextView(modifier = Modifier.fillMaxWidth(),
            html = "<ul>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n</ul>\n<ol>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n    <li>Moin</li>\n</ol>",
            style = null,
            color = LocalContentColor.current)
    }
    /**
     * A single unbroken run with maxLines = 2 shows how text that has no spaces is limited to two
     * lines.
     */
    internal val lambda_160649618: @Composable () -> Unit = {
        HtmlTextView(modifier = Modifier.fillMaxWidth(),
            html = "TestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestTextTestText",
            style = LocalTextStyles.current.paragraph.default.medium,
            color = LocalContentColor.current,
            maxLines = 2)
    }
}
