/*
 * Provides two pairs of Compose lambdas for previewing EDSAppReadOnlyTextField, a default case and
 * an error case. The outer lambda of each pair places the inner one as the content of a material3
 * Surface. The inner lambda reads the drop-down painter from the current icon set and calls
 * EDSAppReadOnlyTextField with fixed arguments. No change handler is remembered, so nothing is
 * stored in the composer. The lambdas sit in static fields built once and are reached through the
 * shared instance's getters, each named after its lambda's key.
 */
package com.dravirix.moa.android.core.ui.composables.inputfield;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.dravirix.moa.android.core.ui.theme.tokens.icons.EDSAppIcons;
import com.dravirix.moa.android.core.ui.theme.tokens.icons.EDSAppIconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the composable lambdas used by the EDSAppReadOnlyInputField previews.
 */
public final class ComposableSingletons$EDSAppReadOnlyInputFieldKt {
    /**
     * Single shared instance for calling the getters; the static lambda fields are created once at
     * class initialization and every composition shares them.
     */
    public static final ComposableSingletons$EDSAppReadOnlyInputFieldKt INSTANCE = new ComposableSingletons$EDSAppReadOnlyInputFieldKt();
    /**
     * Inner default content, with key -542737577; it is returned by getLambda$_542737577, where
     * the underscore stands for the minus sign.
     */
    private static Function2<Composer, Integer, Unit> defaultPreviewContent = (Function2) ComposableLambdaKt.composableLambdaInstance(-542737577,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C150@5578L7,147@5433L216:EDSAppReadOnlyInputField.kt#kaa7g2");
        // The body runs only when shouldExecute allows it, based on whether the two low bits of
        // changed equal 2; otherwise skipToGroupEnd keeps the group's earlier content.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-542737577, changed, -1,
                        "com.dravirix.moa.android.core.ui.composables.inputfield.ComposableSingletons$EDSAppReadOnlyInputFieldKt.lambda$-542737577.<anonymous> (EDSAppReadOnlyInputField.kt:147)");
            }
            Modifier modifier = SizeKt.fillMaxWidth((Modifier) Modifier.Companion, 1.0F);
            CompositionLocal<EDSAppIcons> localIcons = (CompositionLocal) EDSAppIconsKt.getLocalIcons();
            ComposerKt.sourceInformationMarkerStart(composer, 2023513938,
                    "CC(<get-current>):CompositionLocal.kt#9igjgp");
            // consume returns the icon set currently provided through LocalIcons, and it stays
            // bracketed by the paired marker calls.
            Object icons = composer.consume(localIcons);
            ComposerKt.sourceInformationMarkerEnd(composer);
            // The drop-down painter is read from the icon set inline and passed as the third
            // argument; the error slot is null and the boolean is false.
            EDSAppReadOnlyInputFieldKt.EDSAppReadOnlyTextField("Test", modifier,
                    ((EDSAppIcons) icons).getAction().getDropDown(), null, null, false, composer, 196662, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });
    /**
     * Outer default preview, which hands defaultPreviewContent to a material3 Surface as its
     * content and leaves the other Surface arguments null or zero.
     */
    private static Function2<Composer, Integer, Unit> defaultPreview = (Function2) ComposableLambdaKt.composableLambdaInstance(-417992622,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C146@5411L248:EDSAppReadOnlyInputField.kt#kaa7g2");
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-417992622, changed, -1,
                        "com.dravirix.moa.android.core.ui.composables.inputfield.ComposableSingletons$EDSAppReadOnlyInputFieldKt.lambda$-417992622.<anonymous> (EDSAppReadOnlyInputField.kt:146)");
            }
            SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0F, 0.0F, null,
                    ComposableSingletons$EDSAppReadOnlyInputFieldKt.defaultPreviewContent, composer, 12582912, 127);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });
    /**
     * Error variant of the inner content, with key 1221606048 and the same steps as
     * defaultPreviewContent.
     */
    private static Function2<Composer, Integer, Unit> errorPreviewContent = (Function2) ComposableLambdaKt.composableLambdaInstance(1221606048,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C165@5940L7,162@5795L254:EDSAppReadOnlyInputField.kt#kaa7g2");
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1221606048, changed, -1,
                        "com.dravirix.moa.android.core.ui.composables.inputfield.ComposableSingletons$EDSAppReadOnlyInputFieldKt.lambda$1221606048.<anonymous> (EDSAppReadOnlyInputField.kt:162)");
            }
            Modifier modifier = SizeKt.fillMaxWidth((Modifier) Modifier.Companion, 1.0F);
            CompositionLocal<EDSAppIcons> localIcons = (CompositionLocal) EDSAppIconsKt.getLocalIcons();
            ComposerKt.sourceInformationMarkerStart(composer, 2023513938,
                    "CC(<get-current>):CompositionLocal.kt#9igjgp");
            Object icons = composer.consume(localIcons);
            ComposerKt.sourceInformationMarkerEnd(composer);
            // Compared with the default, the fifth argument is the string errormessage and the
            // boolean is true; the trailing numbers change along with them.
            EDSAppReadOnlyInputFieldKt.EDSAppReadOnlyTextField("Test", modifier,
                    ((EDSAppIcons) icons).getAction().getDropDown(), null, "errormessage", true, composer, 221238, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });
    /**
     * Outer error preview, which wraps errorPreviewContent in a Surface in the same way as
     * defaultPreview.
     */
    private static Function2<Composer, Integer, Unit> errorPreview = (Function2) ComposableLambdaKt.composableLambdaInstance(-241907877,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C161@5773L286:EDSAppReadOnlyInputField.kt#kaa7g2");
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-241907877, changed, -1,
                        "com.dravirix.moa.android.core.ui.composables.inputfield.ComposableSingletons$EDSAppReadOnlyInputFieldKt.lambda$-241907877.<anonymous> (EDSAppReadOnlyInputField.kt:161)");
            }
            SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0F, 0.0F, null,
                    ComposableSingletons$EDSAppReadOnlyInputFieldKt.errorPreviewContent, composer, 12582912, 127);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    /**
     * Getters are matched to fields by key rather than by order: this one returns errorPreview,
     * which was built with -241907877.
     */
    public final Function2<Composer, Integer, Unit> getLambda$_241907877$core_ui_release() {
        return errorPreview;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_417992622$core_ui_release() {
        return defaultPreview;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_542737577$core_ui_release() {
        return defaultPreviewContent;
    }

    /**
     * A positive key has no underscore, so this getter returns errorPreviewContent, built with
     * 1221606048.
     */
    public final Function2<Composer, Integer, Unit> getLambda$1221606048$core_ui_release() {
        return errorPreviewContent;
    }
}
