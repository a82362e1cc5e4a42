package com.dravirix.moa.android.core.ui.composables.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Holds the single preview lambda for InfoDialogView.
 */
internal object `ComposableSingletons$InfoDialogViewKt` {
    private var lambda384940774: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-384940774, false) { composer: Composer, i: Int ->
            sourceInformation(
                composer,
                "C33@972L2,30@866L118:InfoDialogView.kt#58vu7a"
            )
            if (composer.shouldExecute(i and 3 != 2, i and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -384940774,
                        i,
                        -1,
                        "com.dravirix.moa.android.core.ui.composables.dialog.ComposableSingletons\$InfoDialogViewKt.lambda\$-384940774.<anonymous> (InfoDialogView.kt:30)"
                    )
                }
                // The dismiss no-op is stored once and reused, so it does not count as a new
                // argument on each recomposition.
                sourceInformationMarkerStart(composer, -560892644, "CC(remember):InfoDialogView.kt#9igjgp")
                var dismissAction = composer.rememberedValue()
                if (dismissAction === Composer.Empty) {
                    dismissAction = {}
                    composer.updateRememberedValue(dismissAction)
                }
                sourceInformationMarkerEnd(composer)
                // The empty string exercises InfoDialogView with no description text. The mask 438
                // follows the three value arguments, so adding or reordering one needs a new mask.
                InfoDialogView(dismissAction as () -> Unit, "Title", "", composer, 438)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * The minus sign in the key -384940774 becomes an underscore in this name.
     */
    internal val `lambda$_384940774`: Function2<Composer, Int, Unit>
        get() = com.dravirix.moa.android.core.ui.composables.dialog.`ComposableSingletons$InfoDialogViewKt`.lambda384940774
}
