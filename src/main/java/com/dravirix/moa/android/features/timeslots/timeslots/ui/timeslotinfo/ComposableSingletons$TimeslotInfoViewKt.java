/*
 * Holds three preview lambdas, one each for FeeHint.PRICE_HINT, FeeHint.WITHOUT and
 * FeeHint.COMMISSION, and each one renders Preview_TimeslotsInfoview_Base with its hint. Each
 * lambda is built once in a static field through composableLambdaInstance. Callers reach it
 * through a getter whose name carries the same number as the lambda's key. Every body has the same
 * shape: it records source information, runs or skips its group based on the changed flags, and
 * wraps the render call in an optional trace span.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo.FeeHint;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared composable lambdas rendering the timeslot info preview for each fee hint.
 */
public final class ComposableSingletons$TimeslotInfoViewKt {
    public static final ComposableSingletons$TimeslotInfoViewKt INSTANCE = new ComposableSingletons$TimeslotInfoViewKt();

    /**
     * Built once when the class loads, so every caller gets the same lambda instance. The number
     * -1527311094 is reused as the trace key below and in the name getLambda$_1527311094.
     */
    private static Function2<Composer, Integer, Unit> priceHintPreview = (Function2) ComposableLambdaKt.composableLambdaInstance(-1527311094,
            false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        int flags = changed;
        ComposerKt.sourceInformation(composer, "C320@11783L82:TimeslotInfoView.kt#o8z4n5");
        // Skip when the parameters are unchanged and skipping is allowed
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // traceEventStart runs only while a trace is active. The matching traceEventEnd is
            // guarded by the same check, so start and end stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1527311094, flags, -1,
                        "com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.ComposableSingletons$TimeslotInfoViewKt.lambda$-1527311094.<anonymous> (TimeslotInfoView.kt:320)");
            }
            // Renders the base preview with the price hint. The other two lambdas differ only in
            // the hint and the key.
            TimeslotInfoViewKt.Preview_TimeslotsInfoview_Base(FeeHint.PRICE_HINT, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path the composer jumps past this group and keeps what it emitted
            // before, so no render call runs.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    private static Function2<Composer, Integer, Unit> withoutPreview = (Function2) ComposableLambdaKt.composableLambdaInstance(-1264733807,
            false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        int flags = changed;
        ComposerKt.sourceInformation(composer, "C330@11995L79:TimeslotInfoView.kt#o8z4n5");
        // Same test as above. With changed = 2, (2 & 3) == 2, so the first argument is false and
        // the body may be skipped. With changed = 0 the first argument is true and the body runs.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1264733807, flags, -1,
                        "com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.ComposableSingletons$TimeslotInfoViewKt.lambda$-1264733807.<anonymous> (TimeslotInfoView.kt:330)");
            }
            // Differs from the price hint preview only in passing FeeHint.WITHOUT.
            TimeslotInfoViewKt.Preview_TimeslotsInfoview_Base(FeeHint.WITHOUT, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    private static Function2<Composer, Integer, Unit> commissionPreview = (Function2) ComposableLambdaKt.composableLambdaInstance(-1762705384,
            false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        int flags = changed;
        ComposerKt.sourceInformation(composer, "C340@12207L82:TimeslotInfoView.kt#o8z4n5");
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1762705384, flags, -1,
                        "com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.ComposableSingletons$TimeslotInfoViewKt.lambda$-1762705384.<anonymous> (TimeslotInfoView.kt:340)");
            }
            // Differs from the price hint preview only in passing FeeHint.COMMISSION.
            TimeslotInfoViewKt.Preview_TimeslotsInfoview_Base(FeeHint.COMMISSION, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    /**
     * The getters are tied to fields by key, not by declaration order: _1264733807 returns
     * withoutPreview, whose lambda was built with that key.
     */
    public final Function2<Composer, Integer, Unit> getLambda$_1264733807$timeslots_release() {
        return withoutPreview;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_1527311094$timeslots_release() {
        return priceHintPreview;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_1762705384$timeslots_release() {
        return commissionPreview;
    }
}
