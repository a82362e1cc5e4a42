/*
 * Provides three fixed preview dialogs for EDSAppDialogView, one each for the WARNING, ERROR and
 * INFO types. Each is built once as a private lambda and read through an internal getter. All text
 * is passed through asTranslatable, and every callback does nothing.
 */
package com.dravirix.moa.android.core.ui.composables.dialog

import androidx.compose.runtime.Composable
import com.dravirix.moa.android.core.api.l10n.asTranslatable

internal object ComposableSingletonsEDSAppDialogViewKt {
    /**
     * The WARNING preview differs from the ERROR preview only in its description and dialogType,
     * so the two can be compared side by side.
     */
    private var lambda407241802: @Composable () -> Unit = {
        EDSAppDialogView(
            onDismissRequest = {},
            title = "Title".asTranslatable(),
            description = "DescriptionWarning".asTranslatable(),
            dialogType = DialogType.WARNING,
            onActionButtonClicked = {},
            actionButtonText = "ActionText".asTranslatable(),
        )
    }

    private var lambda1527290782: @Composable () -> Unit = {
        EDSAppDialogView(
            onDismissRequest = {},
            title = "Title".asTranslatable(),
            description = "DescriptionError".asTranslatable(),
            dialogType = DialogType.ERROR,
            onActionButtonClicked = {},
            actionButtonText = "ActionText".asTranslatable(),
        )
    }

    /**
     * The INFO preview supplies only a dismiss action, so it shows no action button.
     */
    private var lambda2129231599: @Composable () -> Unit = {
        EDSAppDialogView(
            onDismissRequest = {},
            title = "TitleInfo".asTranslatable(),
            description = "DescriptionInfo".asTranslatable(),
            dialogType = DialogType.INFO,
        )
    }

    /**
     * Each getter returns the stored lambda instead of building a new one, so every caller shares
     * one instance.
     */
    internal val `lambda$_2129231599`: @Composable () -> Unit
        get() = ComposableSingletonsEDSAppDialogViewKt.lambda2129231599

    internal val `lambda$1527290782`: @Composable () -> Unit
        get() = ComposableSingletonsEDSAppDialogViewKt.lambda1527290782

    internal val `lambda$407241802`: @Composable () -> Unit
        get() = ComposableSingletonsEDSAppDialogViewKt.lambda407241802
}
