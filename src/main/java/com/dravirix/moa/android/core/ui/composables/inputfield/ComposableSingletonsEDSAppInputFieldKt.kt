package com.dravirix.moa.android.core.ui.composables.inputfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.ui.theme.tokens.icons.LocalIcons

/**
 * Holds the composable lambdas used by the EDSAppInputField previews.
 */
object ComposableSingletonsEDSAppInputFieldKt {
    /**
     * Content of the default preview: a filled field with text "Test", no message and the
     * drop-down action icon as the field's trailing graphic. The preview field ignores edits, so
     * typing never changes the shown text.
     */
    private val defaultPreviewContent: @Composable () -> Unit = {
        EDSAppInputField(
            "Test",
            onValueChanged = {},
            modifier = Modifier.fillMaxWidth(),
            painter = LocalIcons.current.action.dropDown,
            hasError = false,
        )
    }

    /**
     * Default preview; wraps its content in a Surface so the field is drawn on the theme's surface
     * colour.
     */
    private val defaultPreview: @Composable () -> Unit = {
        Surface(content = defaultPreviewContent)
    }

    /**
     * Content of the error preview; differs from the default one only in passing "errormessage"
     * and the error flag set to true.
     */
    private val errorPreviewContent: @Composable () -> Unit = {
        EDSAppInputField(
            "Test",
            onValueChanged = {},
            modifier = Modifier.fillMaxWidth(),
            hint = "errormessage",
            painter = LocalIcons.current.action.dropDown,
            hasError = true,
        )
    }

    /**
     * Same Surface wrapper as the default preview, around the error content.
     */
    private val errorPreview: @Composable () -> Unit = {
        Surface(content = errorPreviewContent)
    }

    /**
     * Content of the empty preview: no text, a hint and the error flag.
     */
    private val emptyTextPreviewContent: @Composable () -> Unit = {
        EDSAppInputField(
            "",
            onValueChanged = {},
            modifier = Modifier.fillMaxWidth(),
            hint = "my hint",
            painter = LocalIcons.current.action.dropDown,
            hasError = true,
        )
    }

    /**
     * Wraps the empty content in a Surface like the other previews.
     */
    private val emptyTextPreview: @Composable () -> Unit = {
        Surface(content = emptyTextPreviewContent)
    }

    /**
     * Each getter exposes one stored lambda under its numeric id; a getter must return the lambda
     * created with the matching id.
     */
    internal val `lambda$_1365692000`: @Composable () -> Unit get() = emptyTextPreview

    /**
     * The bare default content, without its Surface.
     */
    internal val `lambda$_2034921153`: @Composable () -> Unit get() = defaultPreviewContent

    /**
     * The default preview with its Surface.
     */
    internal val `lambda$_2123463196`: @Composable () -> Unit get() = defaultPreview

    /**
     * The error preview with its Surface.
     */
    internal val `lambda$_425182739`: @Composable () -> Unit get() = errorPreview

    /**
     * The bare empty-text content.
     */
    internal val `lambda$1045038885`: @Composable () -> Unit get() = emptyTextPreviewContent

    /**
     * The bare error content.
     */
    internal val `lambda$1293030664`: @Composable () -> Unit get() = errorPreviewContent
}
