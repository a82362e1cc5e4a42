package com.dravirix.moa.android.core.ui.composables.inputfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.ui.theme.tokens.icons.LocalIcons

/**
 * Holds the composable lambdas used by the EDSAppReadOnlyInputField previews; the lambdas are
 * created once and reused on every composition.
 */
object ComposableSingletonsEDSAppReadOnlyInputFieldKt {
    /**
     * Content for the default read-only preview: text "Test" with the drop-down icon and no error.
     */
    private val defaultPreviewContent: @Composable () -> Unit = {
        EDSAppReadOnlyTextField(
            "Test",
            modifier = Modifier.fillMaxWidth(),
            painter = LocalIcons.current.action.dropDown,
            hasError = false,
        )
    }

    /**
     * The Surface puts the theme's surface colour behind the field. No value callback is passed,
     * since this field takes none.
     */
    private val defaultPreview: @Composable () -> Unit = {
        Surface(content = defaultPreviewContent)
    }

    /**
     * "errormessage" with the flag true renders the error state.
     */
    private val errorPreviewContent: @Composable () -> Unit = {
        EDSAppReadOnlyTextField(
            "Test",
            modifier = Modifier.fillMaxWidth(),
            painter = LocalIcons.current.action.dropDown,
            hint = "errormessage",
            hasError = true,
        )
    }

    /**
     * The same wrapper, around the error content.
     */
    private val errorPreview: @Composable () -> Unit = {
        Surface(content = errorPreviewContent)
    }

    /**
     * Getter suffixes mirror the lambda ids; keep each pairing intact when ids change.
     */
    internal val `lambda$_241907877`: @Composable () -> Unit get() = errorPreview

    /**
     * The default preview, wrapped.
     */
    internal val `lambda$_417992622`: @Composable () -> Unit get() = defaultPreview

    /**
     * The default content, unwrapped.
     */
    internal val `lambda$_542737577`: @Composable () -> Unit get() = defaultPreviewContent

    /**
     * The error content, unwrapped.
     */
    internal val `lambda$1221606048`: @Composable () -> Unit get() = errorPreviewContent
}
