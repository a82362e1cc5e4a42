package com.dravirix.moa.android.core.ui.composables.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.dravirix.moa.android.core.api.l10n.asTranslatable

/**
 * Preview lambdas for EDSAppDialogView, one for each DialogType shown: WARNING, ERROR and INFO.
 */
internal object `ComposableSingletons$EDSAppDialogViewKt` {
    private var lambda407241802: Function2<Composer, Int, Unit> =
        composableLambdaInstance(407241802, false) { composer: Composer, i: Int ->
            sourceInformation(
                composer,
                "C112@4756L15,116@4965L21,111@4707L351:EDSAppDialogView.kt#58vu7a"
            )
            // This uses the same skip rule as the other singletons. When the low bits of i are 2
            // and shouldExecute is false, the dialog is not rebuilt.
            if (composer.shouldExecute(i and 3 != 2, i and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        407241802,
                        i,
                        -1,
                        "com.dravirix.moa.android.core.ui.composables.dialog.ComposableSingletons\$EDSAppDialogViewKt.lambda\$407241802.<anonymous> (EDSAppDialogView.kt:111)"
                    )
                }
                sourceInformationMarkerStart(composer, 517349689, "CC(remember):EDSAppDialogView.kt#9igjgp")
                var dismissAction = composer.rememberedValue()
                // The no-op is stored only on the first pass, so dismissAction keeps its identity
                // on every later recomposition.
                if (dismissAction === Composer.Empty) {
                    dismissAction = {}
                    composer.updateRememberedValue(dismissAction)
                }
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 517356383, "CC(remember):EDSAppDialogView.kt#9igjgp")
                var buttonAction = composer.rememberedValue()
                if (buttonAction === Composer.Empty) {
                    buttonAction = {}
                    composer.updateRememberedValue(buttonAction)
                }
                sourceInformationMarkerEnd(composer)
                // These arguments are positional. The translatable strings are built on each
                // execution and are not remembered, unlike the two actions. The masks 199686 and
                // 144 match the null in slots five and eight, so filling either slot needs new
                // masks.
                EDSAppDialogView(
                    dismissAction as () -> Unit,
                    "Title".asTranslatable(),
                    "DescriptionWarning".asTranslatable(),
                    DialogType.WARNING,
                    null,
                    buttonAction as () -> Unit,
                    "ActionText".asTranslatable(),
                    null,
                    composer,
                    199686,
                    144
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    private var lambda1527290782: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1527290782, false) { composer: Composer, i: Int ->
            sourceInformation(
                composer,
                "C127@5269L15,131@5474L21,126@5220L347:EDSAppDialogView.kt#58vu7a"
            )
            if (composer.shouldExecute(i and 3 != 2, i and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1527290782,
                        i,
                        -1,
                        "com.dravirix.moa.android.core.ui.composables.dialog.ComposableSingletons\$EDSAppDialogViewKt.lambda\$1527290782.<anonymous> (EDSAppDialogView.kt:126)"
                    )
                }
                sourceInformationMarkerStart(composer, -1152371827, "CC(remember):EDSAppDialogView.kt#9igjgp")
                var dismissAction = composer.rememberedValue()
                if (dismissAction === Composer.Empty) {
                    dismissAction = {}
                    composer.updateRememberedValue(dismissAction)
                }
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, -1152365261, "CC(remember):EDSAppDialogView.kt#9igjgp")
                var buttonAction = composer.rememberedValue()
                if (buttonAction === Composer.Empty) {
                    buttonAction = {}
                    composer.updateRememberedValue(buttonAction)
                }
                sourceInformationMarkerEnd(composer)
                // This differs from the WARNING preview only in the description text and
                // DialogType.ERROR. It uses the same masks because the null and lambda positions
                // are the same.
                EDSAppDialogView(
                    dismissAction as () -> Unit,
                    "Title".asTranslatable(),
                    "DescriptionError".asTranslatable(),
                    DialogType.ERROR,
                    null,
                    buttonAction as () -> Unit,
                    "ActionText".asTranslatable(),
                    null,
                    composer,
                    199686,
                    144
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * The INFO preview supplies only a dismiss action, so it needs one remembered block, not two.
     */
    private var lambda2129231599: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2129231599, false) { composer: Composer, i: Int ->
            sourceInformation(
                composer,
                "C98@4290L15,97@4241L300:EDSAppDialogView.kt#58vu7a"
            )
            if (composer.shouldExecute(i and 3 != 2, i and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2129231599,
                        i,
                        -1,
                        "com.dravirix.moa.android.core.ui.composables.dialog.ComposableSingletons\$EDSAppDialogViewKt.lambda\$-2129231599.<anonymous> (EDSAppDialogView.kt:97)"
                    )
                }
                sourceInformationMarkerStart(composer, -1787131840, "CC(remember):EDSAppDialogView.kt#9igjgp")
                var dismissAction = composer.rememberedValue()
                if (dismissAction === Composer.Empty) {
                    dismissAction = {}
                    composer.updateRememberedValue(dismissAction)
                }
                sourceInformationMarkerEnd(composer)
                // Three extra nulls leave the button action, its text and the last parameter
                // unset. That is why the masks differ from the other two previews (3078 and 240
                // against 199686 and 144).
                EDSAppDialogView(
                    dismissAction as () -> Unit,
                    "TitleInfo".asTranslatable(),
                    "DescriptionInfo".asTranslatable(),
                    DialogType.INFO,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    3078,
                    240
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * The minus sign in the key -2129231599 becomes an underscore in this name.
     */
    internal val `lambda$_2129231599`: Function2<Composer, Int, Unit>
        get() = com.dravirix.moa.android.core.ui.composables.dialog.`ComposableSingletons$EDSAppDialogViewKt`.lambda2129231599

    internal val `lambda$1527290782`: Function2<Composer, Int, Unit>
        get() = com.dravirix.moa.android.core.ui.composables.dialog.`ComposableSingletons$EDSAppDialogViewKt`.lambda1527290782

    internal val `lambda$407241802`: Function2<Composer, Int, Unit>
        get() = com.dravirix.moa.android.core.ui.composables.dialog.`ComposableSingletons$EDSAppDialogViewKt`.lambda407241802
}
