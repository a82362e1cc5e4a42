/*
 * Provides three pairs of Compose lambdas for previewing EDSAppInputField: a default case, an
 * error case and an empty-text case. In each pair, the outer lambda places the inner one as the
 * content of a material3 Surface. The inner lambda reads the drop-down painter from the current
 * icon set, remembers a do-nothing change handler and calls EDSAppInputField with fixed arguments.
 * The lambdas are built once in static fields of one shared instance and are reached through
 * getters whose names carry each lambda's key. Each lambda either runs its body or skips to the
 * end of its group, and it emits trace events around the body only while tracing is on.
 */
package com.dravirix.moa.android.core.ui.composables.inputfield;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.dravirix.moa.android.core.ui.theme.tokens.icons.EDSAppIcons;
import com.dravirix.moa.android.core.ui.theme.tokens.icons.EDSAppIconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the composable lambdas used by the EDSAppInputField previews.
 */
public final class ComposableSingletons$EDSAppInputFieldKt {
    /**
     * Single shared instance through which the getters below are called; the lambdas live in
     * static fields, so they are created once when the class initializes and every composition
     * reuses the same objects.
     */
    public static final ComposableSingletons$EDSAppInputFieldKt INSTANCE = new ComposableSingletons$EDSAppInputFieldKt();
    /**
     * Inner content of the default preview. The key given to composableLambdaInstance,
     * -2034921153, is the number in the matching getter name getLambda$_2034921153, where the
     * underscore stands in place of the minus sign.
     */
    private static Function2<Composer, Integer, Unit> defaultPreviewContent = (Function2) ComposableLambdaKt.composableLambdaInstance(-2034921153,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        // The change flags arrive boxed; they are unboxed once and then used both for the skip
        // decision and for the trace event.
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C200@8081L7,199@8040L2,196@7905L248:EDSAppInputField.kt#kaa7g2");
        // The body runs only when shouldExecute allows it, given whether the two low bits of
        // changed equal 2 and given the lowest bit; when it declines, skipToGroupEnd in the else
        // branch keeps this group's content from the previous run in place.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Start and end trace events sit under the same isTraceInProgress check, so with
            // tracing off neither is emitted and they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2034921153, changed, -1,
                        "com.dravirix.moa.android.core.ui.composables.inputfield.ComposableSingletons$EDSAppInputFieldKt.lambda$-2034921153.<anonymous> (EDSAppInputField.kt:196)");
            }
            // A fraction of 1.0 makes the field span the full width the Surface gives it.
            Modifier modifier = SizeKt.fillMaxWidth((Modifier) Modifier.Companion, 1.0F);
            CompositionLocal<EDSAppIcons> localIcons = (CompositionLocal) EDSAppIconsKt.getLocalIcons();
            ComposerKt.sourceInformationMarkerStart(composer, 2023513938,
                    "CC(<get-current>):CompositionLocal.kt#9igjgp");
            // consume returns the icon set currently provided through LocalIcons; the marker start
            // and end calls around it must stay paired with it.
            Object icons = composer.consume(localIcons);
            ComposerKt.sourceInformationMarkerEnd(composer);
            // Only the action drop-down painter is taken from the set; it goes in as the sixth
            // argument of EDSAppInputField.
            Painter dropDown = ((EDSAppIcons) icons).getAction().getDropDown();
            ComposerKt.sourceInformationMarkerStart(composer, -1349103583, "CC(remember):EDSAppInputField.kt#9igjgp");
            // rememberedValue equals Composer.Companion.getEmpty() only when nothing is stored at
            // this position yet, so the handler is built on the first run and the stored instance
            // is reused on later runs.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                // The handler rejects a null string and otherwise ignores its input, so typing in
                // the preview never changes the shown text.
                remembered = (Function1<String, Unit>) it -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return Unit.INSTANCE;
                };
                // Storing the handler keeps its identity the same across recompositions, so
                // EDSAppInputField receives an unchanged onValueChange each time.
                composer.updateRememberedValue(remembered);
            }
            Function1 onValueChange = (Function1) remembered;
            ComposerKt.sourceInformationMarkerEnd(composer);
            // Here the text is Test, the fourth and fifth slots are null and both boolean slots
            // are false; the other two previews change the text, the fifth slot and the second
            // boolean.
            EDSAppInputFieldKt.EDSAppInputField("Test", onValueChange, modifier, null, null, dropDown, false, false, null,
                    null, composer, 12583350, 856);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });
    /**
     * Outer default preview: it hands defaultPreviewContent to a material3 Surface as its content
     * and leaves every other Surface argument null or zero. The static field is read when this
     * lambda runs, not when it is created.
     */
    private static Function2<Composer, Integer, Unit> defaultPreview = (Function2) ComposableLambdaKt.composableLambdaInstance(-2123463196,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C195@7883L280:EDSAppInputField.kt#kaa7g2");
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2123463196, changed, -1,
                        "com.dravirix.moa.android.core.ui.composables.inputfield.ComposableSingletons$EDSAppInputFieldKt.lambda$-2123463196.<anonymous> (EDSAppInputField.kt:195)");
            }
            SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0F, 0.0F, null,
                    ComposableSingletons$EDSAppInputFieldKt.defaultPreviewContent, composer, 12582912, 127);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });
    /**
     * Error variant of the inner content. It repeats the steps of defaultPreviewContent but uses
     * its own remember key, so its handler is stored separately.
     */
    private static Function2<Composer, Integer, Unit> errorPreviewContent = (Function2) ComposableLambdaKt.composableLambdaInstance(1293030664,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C216@8474L7,215@8433L2,212@8298L285:EDSAppInputField.kt#kaa7g2");
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1293030664, changed, -1,
                        "com.dravirix.moa.android.core.ui.composables.inputfield.ComposableSingletons$EDSAppInputFieldKt.lambda$1293030664.<anonymous> (EDSAppInputField.kt:212)");
            }
            Modifier modifier = SizeKt.fillMaxWidth((Modifier) Modifier.Companion, 1.0F);
            CompositionLocal<EDSAppIcons> localIcons = (CompositionLocal) EDSAppIconsKt.getLocalIcons();
            ComposerKt.sourceInformationMarkerStart(composer, 2023513938,
                    "CC(<get-current>):CompositionLocal.kt#9igjgp");
            Object icons = composer.consume(localIcons);
            ComposerKt.sourceInformationMarkerEnd(composer);
            Painter dropDown = ((EDSAppIcons) icons).getAction().getDropDown();
            ComposerKt.sourceInformationMarkerStart(composer, 1356924330, "CC(remember):EDSAppInputField.kt#9igjgp");
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function1<String, Unit>) it -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(remembered);
            }
            Function1 onValueChange = (Function1) remembered;
            ComposerKt.sourceInformationMarkerEnd(composer);
            // Compared with the default preview, the fifth slot holds the string errormessage and
            // the second boolean is true.
            EDSAppInputFieldKt.EDSAppInputField("Test", onValueChange, modifier, null, "errormessage", dropDown, false, true,
                    null, null, composer, 12607926, 840);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });
    /**
     * Outer error preview, which places errorPreviewContent in a Surface in the same way that
     * defaultPreview does.
     */
    private static Function2<Composer, Integer, Unit> errorPreview = (Function2) ComposableLambdaKt.composableLambdaInstance(-425182739,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C211@8276L317:EDSAppInputField.kt#kaa7g2");
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-425182739, changed, -1,
                        "com.dravirix.moa.android.core.ui.composables.inputfield.ComposableSingletons$EDSAppInputFieldKt.lambda$-425182739.<anonymous> (EDSAppInputField.kt:211)");
            }
            SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0F, 0.0F, null,
                    ComposableSingletons$EDSAppInputFieldKt.errorPreviewContent, composer, 12582912, 127);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });
    /**
     * Empty-text variant of the inner content, built with the same steps and its own remember key.
     */
    private static Function2<Composer, Integer, Unit> emptyTextPreviewContent = (Function2) ComposableLambdaKt.composableLambdaInstance(1045038885,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C233@8899L7,232@8858L2,229@8727L277:EDSAppInputField.kt#kaa7g2");
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1045038885, changed, -1,
                        "com.dravirix.moa.android.core.ui.composables.inputfield.ComposableSingletons$EDSAppInputFieldKt.lambda$1045038885.<anonymous> (EDSAppInputField.kt:229)");
            }
            Modifier modifier = SizeKt.fillMaxWidth((Modifier) Modifier.Companion, 1.0F);
            CompositionLocal<EDSAppIcons> localIcons = (CompositionLocal) EDSAppIconsKt.getLocalIcons();
            ComposerKt.sourceInformationMarkerStart(composer, 2023513938,
                    "CC(<get-current>):CompositionLocal.kt#9igjgp");
            Object icons = composer.consume(localIcons);
            ComposerKt.sourceInformationMarkerEnd(composer);
            Painter dropDown = ((EDSAppIcons) icons).getAction().getDropDown();
            ComposerKt.sourceInformationMarkerStart(composer, -739974137, "CC(remember):EDSAppInputField.kt#9igjgp");
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function1<String, Unit>) it -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(remembered);
            }
            Function1 onValueChange = (Function1) remembered;
            ComposerKt.sourceInformationMarkerEnd(composer);
            // Only the empty text and the string my hint in the fifth slot differ from
            // errorPreviewContent; the booleans and the trailing numbers match it.
            EDSAppInputFieldKt.EDSAppInputField("", onValueChange, modifier, null, "my hint", dropDown, false, true, null,
                    null, composer, 12607926, 840);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });
    /**
     * Outer empty-text preview, which wraps emptyTextPreviewContent in a Surface.
     */
    private static Function2<Composer, Integer, Unit> emptyTextPreview = (Function2) ComposableLambdaKt.composableLambdaInstance(-1365692000,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C228@8705L309:EDSAppInputField.kt#kaa7g2");
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1365692000, changed, -1,
                        "com.dravirix.moa.android.core.ui.composables.inputfield.ComposableSingletons$EDSAppInputFieldKt.lambda$-1365692000.<anonymous> (EDSAppInputField.kt:228)");
            }
            SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0F, 0.0F, null,
                    ComposableSingletons$EDSAppInputFieldKt.emptyTextPreviewContent, composer, 12582912, 127);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    /**
     * Getters are not in field order, so each one is matched to its field by key:
     * getLambda$_1365692000 returns emptyTextPreview, which was built with key -1365692000.
     */
    public final Function2<Composer, Integer, Unit> getLambda$_1365692000$core_ui_release() {
        return emptyTextPreview;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_2034921153$core_ui_release() {
        return defaultPreviewContent;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_2123463196$core_ui_release() {
        return defaultPreview;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_425182739$core_ui_release() {
        return errorPreview;
    }

    /**
     * A name without an underscore carries a positive key: this getter returns
     * emptyTextPreviewContent, which was built with 1045038885.
     */
    public final Function2<Composer, Integer, Unit> getLambda$1045038885$core_ui_release() {
        return emptyTextPreviewContent;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1293030664$core_ui_release() {
        return errorPreviewContent;
    }
}
