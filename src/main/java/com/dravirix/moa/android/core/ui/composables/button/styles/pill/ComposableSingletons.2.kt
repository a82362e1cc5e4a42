package com.dravirix.moa.android.core.ui.composables.button.styles.pill

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize

// Preview content for EDSAppPillTertiaryButton; each button gets a remembered no-op click handler.
internal object `ComposableSingletons$EDSAppPillTertiaryButtonKt` {
    internal val `lambda$1174595003`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1174595003,
        false,
        { composer: Composer, changed: Int ->
            sourceInformation(composer, "C67@2964L2,65@2865L149:EDSAppPillTertiaryButton.kt#c6d4kn");
            // Bit 0 of changed forces the body to run. Bits 1–2 equal to 0b10 mean the caller's
            // inputs are unchanged, so the whole body can be skipped.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Tracing calls are paired with the ones below. Both sides check
                // isTraceInProgress, so a start is never left without its end when tracing is off.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1174595003,
                        changed,
                        -1,
                        "com.dravirix.moa.android.core.ui.composables.button.styles.pill.ComposableSingletons\$EDSAppPillTertiaryButtonKt.lambda\$1174595003.<anonymous> (EDSAppPillTertiaryButton.kt:65)"
                    );
                }
                // Only the wrapped size is set, so the button reports its intrinsic size in the
                // preview.
                val modifier = Modifier.wrapContentSize();
                // The marker pair around the remember block must stay balanced, or the slot table
                // groups will not line up on recomposition.
                sourceInformationMarkerStart(composer, -790597475, "CC(remember):EDSAppPillTertiaryButton.kt#9igjgp");
                var onClick = composer.rememberedValue();
                // Composer.Empty means this slot has never been written. The lambda is created
                // once and reused, so the button never sees a new onClick identity.
                if (onClick === Composer.Empty) {
                    onClick = {};
                    composer.updateRememberedValue(onClick);
                }
                sourceInformationMarkerEnd(composer);

                // Arguments are passed by position: text, onClick, modifier, two painters, two
                // flags, size, and one more. The first int is the changed mask, with 3 bits per
                // argument from bit 1. 438 is 0x1b6, which marks the first three arguments as
                // static (0b110 each). The last int is the default mask. 504 is 0x1F8, with bits
                // 3–8 set, so every argument after the modifier falls back to its default and the
                // literals passed there are ignored.
                EDSAppPillTertiaryButton(
                    "Button Enabled",
                    onClick as () -> Unit,
                    modifier,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    composer,
                    438,
                    504
                );
                if (isTraceInProgress()) {
                    traceEventEnd();
                }
            } else {
                // When skipped, the group is closed without running the body. The previous
                // composition for this slot stays as it is.
                composer.skipToGroupEnd();
            }
        }
    ) as Function2<Composer, Int, Unit>;

    internal val `lambda$_444367788`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -444367788,
            false,
            { composer: Composer, changed: Int ->
                sourceInformation(composer, "C79@3244L2,77@3145L178:EDSAppPillTertiaryButton.kt#c6d4kn");
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -444367788,
                            changed,
                            -1,
                            "com.dravirix.moa.android.core.ui.composables.button.styles.pill.ComposableSingletons\$EDSAppPillTertiaryButtonKt.lambda\$-444367788.<anonymous> (EDSAppPillTertiaryButton.kt:77)"
                        );
                    }
                    val modifier = Modifier.wrapContentSize();
                    sourceInformationMarkerStart(composer, -1835678474, "CC(remember):EDSAppPillTertiaryButton.kt#9igjgp");
                    var onClick = composer.rememberedValue();
                    if (onClick === Composer.Empty) {
                        onClick = {};
                        composer.updateRememberedValue(onClick);
                    }
                    sourceInformationMarkerEnd(composer);

                    // The default mask 472 (0x1D8) leaves bit 5 clear, so the false in the sixth
                    // position is used as given rather than the default. That is the only
                    // difference from the enabled sample. The changed mask 197046 (0x301B6) also
                    // marks that argument as static.
                    EDSAppPillTertiaryButton(
                        "Button Disabled",
                        onClick as () -> Unit,
                        modifier,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        composer,
                        197046,
                        472
                    );
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
            }
        ) as Function2<Composer, Int, Unit>;

    internal val `lambda$1030066389`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1030066389,
            false,
            { composer: Composer, changed: Int ->
                sourceInformation(composer, "C94@3637L49,92@3568L2,90@3469L227:EDSAppPillTertiaryButton.kt#c6d4kn");
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1030066389,
                            changed,
                            -1,
                            "com.dravirix.moa.android.core.ui.composables.button.styles.pill.ComposableSingletons\$EDSAppPillTertiaryButtonKt.lambda\$1030066389.<anonymous> (EDSAppPillTertiaryButton.kt:90)"
                        );
                    }
                    val modifier = Modifier.wrapContentSize();
                    // The painter is remembered for this call site, so recomposition reuses the
                    // same VectorPainter instead of building a new one.
                    val painter = rememberVectorPainter(
                        Icons.Default.ShoppingCart,
                        composer,
                        0
                    );
                    sourceInformationMarkerStart(composer, 2051325239, "CC(remember):EDSAppPillTertiaryButton.kt#9igjgp");
                    var onClick = composer.rememberedValue();
                    if (onClick === Composer.Empty) {
                        onClick = {};
                        composer.updateRememberedValue(onClick);
                    }
                    sourceInformationMarkerEnd(composer);

                    // Default mask 496 (0x1F0) clears bit 3, so the painter in the fourth position
                    // is used. Its changed bits come from VectorPainter's stability flag shifted
                    // to that argument's slot: 3 bits × 3 + 1 from the force bit = 9, plus 0x1b6
                    // for the first three arguments.
                    EDSAppPillTertiaryButton(
                        "Button with Icon",
                        onClick as () -> Unit,
                        modifier,
                        painter,
                        null,
                        false,
                        false,
                        null,
                        null,
                        composer,
                        (VectorPainter.`$stable` shl 9) or 0x1b6,
                        496
                    );
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
            }
        ) as Function2<Composer, Int, Unit>;

    internal val `lambda$466663445`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            466663445,
            false,
            { composer: Composer, changed: Int ->
                sourceInformation(composer, "C107@4012L49,105@3942L2,103@3843L228:EDSAppPillTertiaryButton.kt#c6d4kn");
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            466663445,
                            changed,
                            -1,
                            "com.dravirix.moa.android.core.ui.composables.button.styles.pill.ComposableSingletons\$EDSAppPillTertiaryButtonKt.lambda\$466663445.<anonymous> (EDSAppPillTertiaryButton.kt:103)"
                        );
                    }
                    val modifier = Modifier.wrapContentSize();
                    val painter = rememberVectorPainter(
                        Icons.Default.ShoppingCart,
                        composer,
                        0
                    );
                    sourceInformationMarkerStart(composer, 1786975351, "CC(remember):EDSAppPillTertiaryButton.kt#9igjgp");
                    var onClick = composer.rememberedValue();
                    if (onClick === Composer.Empty) {
                        onClick = {};
                        composer.updateRememberedValue(onClick);
                    }
                    sourceInformationMarkerEnd(composer);

                    // Here the painter goes in the fifth position. Default mask 488 (0x1E8) clears
                    // bit 4 instead of bit 3. The stability flag is shifted by 12 to match that
                    // slot.
                    EDSAppPillTertiaryButton(
                        "Button with Icon",
                        onClick as () -> Unit,
                        modifier,
                        null,
                        painter,
                        false,
                        false,
                        null,
                        null,
                        composer,
                        (VectorPainter.`$stable` shl 12) or 0x1b6,
                        488
                    );
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
            }
        ) as Function2<Composer, Int, Unit>;

    internal val `lambda$171043622`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            171043622,
            false,
            { composer: Composer, changed: Int ->
                sourceInformation(composer, "C120@4396L49,121@4474L49,118@4327L2,116@4228L305:EDSAppPillTertiaryButton.kt#c6d4kn");
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            171043622,
                            changed,
                            -1,
                            "com.dravirix.moa.android.core.ui.composables.button.styles.pill.ComposableSingletons\$EDSAppPillTertiaryButtonKt.lambda\$171043622.<anonymous> (EDSAppPillTertiaryButton.kt:116)"
                        );
                    }
                    val modifier = Modifier.wrapContentSize();
                    val painter = rememberVectorPainter(
                        Icons.Default.ShoppingCart,
                        composer,
                        0
                    );
                    // A second remembered painter takes its own slot, even though the icon is the
                    // same. Reordering these two calls would swap their remembered values on
                    // recomposition.
                    val secondPainter = rememberVectorPainter(
                        Icons.Default.ShoppingCart,
                        composer,
                        0
                    );
                    sourceInformationMarkerStart(composer, 1164166984, "CC(remember):EDSAppPillTertiaryButton.kt#9igjgp");
                    var onClick = composer.rememberedValue();
                    if (onClick === Composer.Empty) {
                        onClick = {};
                        composer.updateRememberedValue(onClick);
                    }
                    sourceInformationMarkerEnd(composer);

                    // Both painter slots are supplied. Default mask 480 (0x1E0) clears bits 3 and
                    // 4, and both stability flags are OR-ed in at shifts 9 and 12.
                    EDSAppPillTertiaryButton(
                        "Button with Icon",
                        onClick as () -> Unit,
                        modifier,
                        painter,
                        secondPainter,
                        false,
                        false,
                        null,
                        null,
                        composer,
                        (VectorPainter.`$stable` shl 9) or 0x1b6 or (VectorPainter.`$stable` shl 12),
                        480
                    );
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
            }
        ) as Function2<Composer, Int, Unit>;

    internal val `lambda$_629787526`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -629787526,
            false,
            { composer: Composer, changed: Int ->
                sourceInformation(composer, "C135@4877L49,132@4779L2,130@4680L256:EDSAppPillTertiaryButton.kt#c6d4kn");
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -629787526,
                            changed,
                            -1,
                            "com.dravirix.moa.android.core.ui.composables.button.styles.pill.ComposableSingletons\$EDSAppPillTertiaryButtonKt.lambda\$-629787526.<anonymous> (EDSAppPillTertiaryButton.kt:130)"
                        );
                    }
                    val modifier = Modifier.wrapContentSize();
                    val painter = rememberVectorPainter(
                        Icons.Default.ShoppingCart,
                        composer,
                        0
                    );
                    sourceInformationMarkerStart(composer, 364579740, "CC(remember):EDSAppPillTertiaryButton.kt#9igjgp");
                    var onClick = composer.rememberedValue();
                    if (onClick === Composer.Empty) {
                        onClick = {};
                        composer.updateRememberedValue(onClick);
                    }
                    sourceInformationMarkerEnd(composer);

                    // Default mask 464 (0x1D0) keeps bit 5 clear as well, so the explicit false is
                    // used for the sixth argument. 0x301b6 marks that argument as static.
                    EDSAppPillTertiaryButton(
                        "Button with Icon",
                        onClick as () -> Unit,
                        modifier,
                        painter,
                        null,
                        false,
                        false,
                        null,
                        null,
                        composer,
                        (VectorPainter.`$stable` shl 9) or 0x301b6,
                        464
                    );
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
            }
        ) as Function2<Composer, Int, Unit>;

    internal val `lambda$_1059789552`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1059789552,
            false,
            { composer: Composer, changed: Int ->
                sourceInformation(composer, "C149@5278L49,146@5181L2,144@5082L285:EDSAppPillTertiaryButton.kt#c6d4kn");
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1059789552,
                            changed,
                            -1,
                            "com.dravirix.moa.android.core.ui.composables.button.styles.pill.ComposableSingletons\$EDSAppPillTertiaryButtonKt.lambda\$-1059789552.<anonymous> (EDSAppPillTertiaryButton.kt:144)"
                        );
                    }
                    val modifier = Modifier.wrapContentSize();
                    val painter = rememberVectorPainter(
                        Icons.Default.ShoppingCart,
                        composer,
                        0
                    );
                    sourceInformationMarkerStart(composer, -550506830, "CC(remember):EDSAppPillTertiaryButton.kt#9igjgp");
                    var onClick = composer.rememberedValue();
                    if (onClick === Composer.Empty) {
                        onClick = {};
                        composer.updateRememberedValue(onClick);
                    }
                    sourceInformationMarkerEnd(composer);

                    // Both flags are true and used as given. Default mask 400 (0x190) leaves only
                    // bits 4, 7 and 8 defaulted, and 0x1b01b6 marks the two flags as static.
                    EDSAppPillTertiaryButton(
                        "Button with Icon",
                        onClick as () -> Unit,
                        modifier,
                        painter,
                        null,
                        true,
                        true,
                        null,
                        null,
                        composer,
                        (VectorPainter.`$stable` shl 9) or 0x1b01b6,
                        400
                    );
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
            }
        ) as Function2<Composer, Int, Unit>;

    internal val `lambda$_14939071`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -14939071,
            false,
            { composer: Composer, changed: Int ->
                sourceInformation(composer, "C164@5691L49,161@5594L2,159@5495L323:EDSAppPillTertiaryButton.kt#c6d4kn");
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -14939071,
                            changed,
                            -1,
                            "com.dravirix.moa.android.core.ui.composables.button.styles.pill.ComposableSingletons\$EDSAppPillTertiaryButtonKt.lambda\$-14939071.<anonymous> (EDSAppPillTertiaryButton.kt:159)"
                        );
                    }
                    val modifier = Modifier.wrapContentSize();
                    val painter = rememberVectorPainter(
                        Icons.Default.ShoppingCart,
                        composer,
                        0
                    );
                    sourceInformationMarkerStart(composer, -1471541853, "CC(remember):EDSAppPillTertiaryButton.kt#9igjgp");
                    var onClick = composer.rememberedValue();
                    if (onClick === Composer.Empty) {
                        onClick = {};
                        composer.updateRememberedValue(onClick);
                    }
                    sourceInformationMarkerEnd(composer);

                    // The size is given explicitly. Default mask 272 (0x110) leaves only the
                    // second painter and the last argument defaulted. 0xdb01b6 marks the two flags
                    // and the size as static, because an enum constant does not change.
                    EDSAppPillTertiaryButton(
                        "Button with Icon",
                        onClick as () -> Unit,
                        modifier,
                        painter,
                        null,
                        true,
                        false,
                        ButtonSize.SMALL,
                        null,
                        composer,
                        (VectorPainter.`$stable` shl 9) or 0xdb01b6,
                        272
                    );
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
            }
        ) as Function2<Composer, Int, Unit>;

    internal val `lambda$1956056493`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1956056493,
            false,
            { composer: Composer, changed: Int ->
                sourceInformation(composer, "C180@6143L49,177@6046L2,175@5947L324:EDSAppPillTertiaryButton.kt#c6d4kn");
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1956056493,
                            changed,
                            -1,
                            "com.dravirix.moa.android.core.ui.composables.button.styles.pill.ComposableSingletons\$EDSAppPillTertiaryButtonKt.lambda\$1956056493.<anonymous> (EDSAppPillTertiaryButton.kt:175)"
                        );
                    }
                    val modifier = Modifier.wrapContentSize();
                    val painter = rememberVectorPainter(
                        Icons.Default.ShoppingCart,
                        composer,
                        0
                    );
                    sourceInformationMarkerStart(composer, -1425382385, "CC(remember):EDSAppPillTertiaryButton.kt#9igjgp");
                    var onClick = composer.rememberedValue();
                    if (onClick === Composer.Empty) {
                        onClick = {};
                        composer.updateRememberedValue(onClick);
                    }
                    sourceInformationMarkerEnd(composer);

                    // Same masks as the SMALL sample. Only the ButtonSize value differs, so
                    // comparing these previews isolates the effect of size.
                    EDSAppPillTertiaryButton(
                        "Button with Icon",
                        onClick as () -> Unit,
                        modifier,
                        painter,
                        null,
                        true,
                        false,
                        ButtonSize.MEDIUM,
                        null,
                        composer,
                        (VectorPainter.`$stable` shl 9) or 0xdb01b6,
                        272
                    );
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
            }
        ) as Function2<Composer, Int, Unit>;

    internal val `lambda$_1481928331`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1481928331,
            false,
            { composer: Composer, changed: Int ->
                sourceInformation(composer, "C196@6595L49,193@6498L2,191@6399L323:EDSAppPillTertiaryButton.kt#c6d4kn");
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1481928331,
                            changed,
                            -1,
                            "com.dravirix.moa.android.core.ui.composables.button.styles.pill.ComposableSingletons\$EDSAppPillTertiaryButtonKt.lambda\$-1481928331.<anonymous> (EDSAppPillTertiaryButton.kt:191)"
                        );
                    }
                    val modifier = Modifier.wrapContentSize();
                    val painter = rememberVectorPainter(
                        Icons.Default.ShoppingCart,
                        composer,
                        0
                    );
                    sourceInformationMarkerStart(composer, 1796019671, "CC(remember):EDSAppPillTertiaryButton.kt#9igjgp");
                    var onClick = composer.rememberedValue();
                    if (onClick === Composer.Empty) {
                        onClick = {};
                        composer.updateRememberedValue(onClick);
                    }
                    sourceInformationMarkerEnd(composer);

                    // Same masks again, with LARGE. The sixth argument is true here and the
                    // seventh stays false.
                    EDSAppPillTertiaryButton(
                        "Button with Icon",
                        onClick as () -> Unit,
                        modifier,
                        painter,
                        null,
                        true,
                        false,
                        ButtonSize.LARGE,
                        null,
                        composer,
                        (VectorPainter.`$stable` shl 9) or 0xdb01b6,
                        272
                    );
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
            }
        ) as Function2<Composer, Int, Unit>;
}
