package com.dravirix.moa.android.core.ui.composables.dialog

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * Holds preview content for BaseDialogView as fixed composable lambdas, each built once and
 * shared.
 */
internal object ComposableSingletonsBaseDialogViewKt {
    // Without an icon.
    private var lambda1156782032: @Composable () -> Unit = {
        BaseDialogView(
            title = "title",
            description = "Description Text",
            closeButtonText = "cancelText",
            onDismissRequest = {},
            onActionButtonClicked = {},
            actionButtonText = "buttonText",
            icon = null,
        )
    }

    /**
     * This lambda is not exposed on its own. It runs only as the content of the Surface in
     * lambda1342411357. It keeps the default info icon.
     */
    private var lambda198479416: @Composable () -> Unit = {
        BaseDialogView(
            title = "title",
            description = "Description Text",
            closeButtonText = "cancelText",
            onDismissRequest = {},
            onActionButtonClicked = {},
            actionButtonText = "buttonText",
        )
    }

    /**
     * This wraps lambda198479416 in a Surface. It reads that field directly, so that field must be
     * set first, which declaration order above guarantees.
     */
    private var lambda1342411357: @Composable () -> Unit = {
        Surface(content = lambda198479416)
    }

    /**
     * This mirrors lambda1342411357 but wraps lambda1156782032. The negative key is why its
     * accessor name uses an underscore.
     */
    private var lambda1994253323: @Composable () -> Unit = {
        Surface(content = lambda1156782032)
    }

    /**
     * These accessors expose the private fields to the rest of the module. Renaming one breaks its
     * callers but not the lambda it returns.
     */
    internal val `lambda$1156782032`: @Composable () -> Unit
        get() = ComposableSingletonsBaseDialogViewKt.lambda1156782032

    internal val `lambda$1342411357`: @Composable () -> Unit
        get() = ComposableSingletonsBaseDialogViewKt.lambda1342411357

    /**
     * The minus sign in the key -1994253323 becomes an underscore in this name.
     */
    internal val `lambda$_1994253323`: @Composable () -> Unit
        get() = ComposableSingletonsBaseDialogViewKt.lambda1994253323

    internal val `lambda$198479416`: @Composable () -> Unit
        get() = ComposableSingletonsBaseDialogViewKt.lambda198479416
}
