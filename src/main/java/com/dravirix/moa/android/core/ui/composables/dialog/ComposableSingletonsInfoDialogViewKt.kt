package com.dravirix.moa.android.core.ui.composables.dialog

import androidx.compose.runtime.Composable

/**
 * Holds the single preview lambda for InfoDialogView.
 */
internal object ComposableSingletonsInfoDialogViewKt {
    // The empty string shows InfoDialogView with no description text.
    private var lambda384940774: @Composable () -> Unit = {
        InfoDialogView({}, "Title", "")
    }

    /**
     * The minus sign in the key -384940774 becomes an underscore in this name.
     */
    internal val `lambda$_384940774`: @Composable () -> Unit
        get() = ComposableSingletonsInfoDialogViewKt.lambda384940774
}
