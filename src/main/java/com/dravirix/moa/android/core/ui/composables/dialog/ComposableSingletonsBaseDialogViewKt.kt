package com.dravirix.moa.android.core.ui.composables.dialog

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Holds preview content for BaseDialogView as fixed composable lambdas, each built once and
 * shared. Their keys and source strings point at positions in BaseDialogView.kt, so moving that
 * code makes the trace labels wrong.
 */
internal object `ComposableSingletons$BaseDialogViewKt` {
    private var lambda1156782032: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1156782032, false) { composer: Composer, i: Int ->
            sourceInformation(
                composer,
                "C140@5104L2,139@5065L2,133@4800L320:BaseDialogView.kt#58vu7a"
            )
            // When the low two bits of i equal 2, the body is skipped unless shouldExecute still
            // asks for it with bit 0. Changing the mask changes when the dialog is re-emitted.
            if (composer.shouldExecute(i and 3 != 2, i and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1156782032,
                        i,
                        -1,
                        "com.dravirix.moa.android.core.ui.composables.dialog.ComposableSingletons\$BaseDialogViewKt.lambda\$1156782032.<anonymous> (BaseDialogView.kt:133)"
                    )
                }
                // The start and end markers must stay paired around each remember block. The two
                // blocks carry different keys, so their slots stay apart.
                sourceInformationMarkerStart(composer, -728986734, "CC(remember):BaseDialogView.kt#9igjgp")
                var cancelAction = composer.rememberedValue()
                // Composer.Empty marks a slot that has not been filled. Only that first pass
                // stores the no-op, so later passes keep the same lambda instance and equal
                // arguments can let BaseDialogView skip.
                if (cancelAction === Composer.Empty) {
                    cancelAction = {}
                    composer.updateRememberedValue(cancelAction)
                }
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, -728987982, "CC(remember):BaseDialogView.kt#9igjgp")
                var buttonAction = composer.rememberedValue()
                if (buttonAction === Composer.Empty) {
                    buttonAction = {}
                    composer.updateRememberedValue(buttonAction)
                }
                sourceInformationMarkerEnd(composer)
                // The arguments are positional. The trailing two integers are bit masks tied to
                // this exact parameter order, so reordering or inserting an argument needs both
                // masks recomputed.
                BaseDialogView(
                    "title",
                    "Description Text",
                    "cancelText",
                    cancelAction as () -> Unit,
                    buttonAction as () -> Unit,
                    "buttonText",
                    null,
                    0L,
                    0,
                    composer,
                    1797558,
                    384
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // The skip path must still move the composer past this group, or the slot table
                // falls out of step with the next sibling.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This lambda is not exposed on its own. It runs only as the content of the Surface in
     * lambda1342411357.
     */
    private var lambda198479416: Function2<Composer, Int, Unit> =
        composableLambdaInstance(198479416, false) { composer: Composer, i: Int ->
            sourceInformation(
                composer,
                "C161@5570L2,160@5531L2,155@5295L291:BaseDialogView.kt#58vu7a"
            )
            if (composer.shouldExecute(i and 3 != 2, i and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        198479416,
                        i,
                        -1,
                        "com.dravirix.moa.android.core.ui.composables.dialog.ComposableSingletons\$BaseDialogViewKt.lambda\$198479416.<anonymous> (BaseDialogView.kt:155)"
                    )
                }
                sourceInformationMarkerStart(composer, 1760167002, "CC(remember):BaseDialogView.kt#9igjgp")
                var cancelAction = composer.rememberedValue()
                if (cancelAction === Composer.Empty) {
                    cancelAction = {}
                    composer.updateRememberedValue(cancelAction)
                }
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 1760165754, "CC(remember):BaseDialogView.kt#9igjgp")
                var buttonAction = composer.rememberedValue()
                if (buttonAction === Composer.Empty) {
                    buttonAction = {}
                    composer.updateRememberedValue(buttonAction)
                }
                sourceInformationMarkerEnd(composer)
                // This call passes the same values as lambda1156782032, but the trailing masks
                // differ (224694 and 448 against 1797558 and 384). The two previews can therefore
                // recompose differently.
                BaseDialogView(
                    "title",
                    "Description Text",
                    "cancelText",
                    cancelAction as () -> Unit,
                    buttonAction as () -> Unit,
                    "buttonText",
                    null,
                    0L,
                    0,
                    composer,
                    224694,
                    448
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This wraps lambda198479416 in a Surface. It reads that field directly, so that field must be
     * set first, which declaration order above guarantees.
     */
    private var lambda1342411357: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1342411357, false) { composer: Composer, i: Int ->
            sourceInformation(
                composer,
                "C154@5273L323:BaseDialogView.kt#58vu7a"
            )
            if (composer.shouldExecute(i and 3 != 2, i and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1342411357,
                        i,
                        -1,
                        "com.dravirix.moa.android.core.ui.composables.dialog.ComposableSingletons\$BaseDialogViewKt.lambda\$1342411357.<anonymous> (BaseDialogView.kt:154)"
                    )
                }
                // The nulls and zeros are placeholders whose defaults are chosen by the trailing
                // mask 127. Only the content slot and composer are real here, so passing a real
                // value in any other slot also means changing that mask.
                Surface(
                    null,
                    null,
                    0L,
                    0L,
                    0f,
                    0f,
                    null,
                    lambda198479416,
                    composer,
                    12582912,
                    127
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * This mirrors lambda1342411357 but wraps lambda1156782032. The negative key is why its
     * accessor name uses an underscore.
     */
    private var lambda1994253323: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1994253323, false) { composer: Composer, i: Int ->
            sourceInformation(
                composer,
                "C132@4778L352:BaseDialogView.kt#58vu7a"
            )
            if (composer.shouldExecute(i and 3 != 2, i and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1994253323,
                        i,
                        -1,
                        "com.dravirix.moa.android.core.ui.composables.dialog.ComposableSingletons\$BaseDialogViewKt.lambda\$-1994253323.<anonymous> (BaseDialogView.kt:132)"
                    )
                }
                Surface(
                    null,
                    null,
                    0L,
                    0L,
                    0f,
                    0f,
                    null,
                    lambda1156782032,
                    composer,
                    12582912,
                    127
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * These accessors expose the private fields to the rest of the module. Renaming one breaks its
     * callers but not the lambda it returns.
     */
    internal val `lambda$1156782032`: Function2<Composer, Int, Unit>
        get() = com.dravirix.moa.android.core.ui.composables.dialog.`ComposableSingletons$BaseDialogViewKt`.lambda1156782032

    internal val `lambda$1342411357`: Function2<Composer, Int, Unit>
        get() = com.dravirix.moa.android.core.ui.composables.dialog.`ComposableSingletons$BaseDialogViewKt`.lambda1342411357

    /**
     * The minus sign in the key -1994253323 becomes an underscore in this name.
     */
    internal val `lambda$_1994253323`: Function2<Composer, Int, Unit>
        get() = com.dravirix.moa.android.core.ui.composables.dialog.`ComposableSingletons$BaseDialogViewKt`.lambda1994253323

    internal val `lambda$198479416`: Function2<Composer, Int, Unit>
        get() = com.dravirix.moa.android.core.ui.composables.dialog.`ComposableSingletons$BaseDialogViewKt`.lambda198479416
}
