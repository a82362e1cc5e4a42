/*
 * Builds one preview lambda that fills the available width and shows
 * TimeslotsAdditionalInfoLinksView with four sample links, in this order: event info, venue info,
 * ticket selection info and dispatch info. Each link pairs a translatable title and description
 * with a click handler that does nothing. Each handler is stored in the composer's remember slots,
 * so recompositions get back the same instance instead of a new lambda. The lambda is created once
 * in a static field and reached through the getter named after its key.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.dravirix.moa.android.core.api.l10n.TextRes;
import com.dravirix.moa.android.core.api.l10n.Translatable;
import com.dravirix.moa.android.core.api.l10n.TranslatableKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shared composable lambda rendering the additional info links preview.
 */
public final class ComposableSingletons$TimeslotsAdditionalInfoLinksViewKt {
    public static final ComposableSingletons$TimeslotsAdditionalInfoLinksViewKt INSTANCE = new ComposableSingletons$TimeslotsAdditionalInfoLinksViewKt();

    /**
     * Follows the same run-or-skip and tracing shape as the fee hint previews. The body runs only
     * when shouldExecute allows it; otherwise the whole group is skipped.
     */
    private static Function2<Composer, Integer, Unit> linksPreview = (Function2) ComposableLambdaKt.composableLambdaInstance(-1478381117,
            false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        int flags = changed;
        ComposerKt.sourceInformation(composer,
                "C140@5326L2,145@5631L2,150@5956L2,155@6267L2,134@4933L1378:TimeslotsAdditionalInfoLinksView.kt#v7gr4n");
        // Skip when the parameters are unchanged and skipping is allowed
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1478381117, flags, -1,
                        "com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.ComposableSingletons$TimeslotsAdditionalInfoLinksViewKt.lambda$-1478381117.<anonymous> (TimeslotsAdditionalInfoLinksView.kt:134)");
            }
            // A fraction of 1.0F makes the list take the full available width.
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // The array has a fixed size of four, and every slot is filled below before the array
            // becomes a list.
            TimeslotsAdditionalInfoLinkData[] links = new TimeslotsAdditionalInfoLinkData[4];

            Translatable eventInfoTitle = TranslatableKt.asTranslatable(TextRes.Timeslots.ADDITIONAL_INFO_EVENTINFO_TITLE);
            Translatable eventInfoDescription = TranslatableKt.asTranslatable(TextRes.Timeslots.ADDITIONAL_INFO_EVENTINFO_DESCRIPTION);
            // The start and end markers bracket each remember block. They only record source
            // information and do not change what is stored.
            ComposerKt.sourceInformationMarkerStart(composer, 909934437,
                    "CC(remember):TimeslotsAdditionalInfoLinksView.kt#9igjgp");
            // On first composition the slot holds Composer.Companion.getEmpty(), so a no-op lambda
            // is created and stored. Later passes read back that stored instance, which keeps
            // onClick identical across recompositions.
            Object eventInfoRemembered = composer.rememberedValue();
            if (eventInfoRemembered == Composer.Companion.getEmpty()) {
                eventInfoRemembered = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(eventInfoRemembered);
            }
            Function0<Unit> eventInfoOnClick = (Function0<Unit>) eventInfoRemembered;
            ComposerKt.sourceInformationMarkerEnd(composer);
            links[0] = new TimeslotsAdditionalInfoLinkData(eventInfoTitle, eventInfoDescription, eventInfoOnClick);

            Translatable venueInfoTitle = TranslatableKt.asTranslatable(TextRes.Timeslots.ADDITIONAL_INFO_VENUEINFO_TITLE);
            Translatable venueInfoDescription = TranslatableKt.asTranslatable(TextRes.Timeslots.ADDITIONAL_INFO_VENUEINFO_DESCRIPTION);
            // Remember slots are matched by call order, so these four blocks must run in the same
            // sequence on every pass. Adding a block before this one, or making one conditional,
            // would shift which stored value each read returns.
            ComposerKt.sourceInformationMarkerStart(composer, 909944197,
                    "CC(remember):TimeslotsAdditionalInfoLinksView.kt#9igjgp");
            Object venueInfoRemembered = composer.rememberedValue();
            if (venueInfoRemembered == Composer.Companion.getEmpty()) {
                venueInfoRemembered = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(venueInfoRemembered);
            }
            Function0<Unit> venueInfoOnClick = (Function0<Unit>) venueInfoRemembered;
            ComposerKt.sourceInformationMarkerEnd(composer);
            links[1] = new TimeslotsAdditionalInfoLinkData(venueInfoTitle, venueInfoDescription, venueInfoOnClick);

            Translatable ticketSelectionTitle = TranslatableKt.asTranslatable(TextRes.Timeslots.ADDITIONAL_INFO_TICKETSELECTIONINFO_TITLE);
            Translatable ticketSelectionDescription = TranslatableKt.asTranslatable(TextRes.Timeslots.ADDITIONAL_INFO_TICKETSELECTIONINFO_DESCRIPTION);
            // The third link, ticket selection info, is built the same way as the first two.
            ComposerKt.sourceInformationMarkerStart(composer, 909954597,
                    "CC(remember):TimeslotsAdditionalInfoLinksView.kt#9igjgp");
            Object ticketSelectionRemembered = composer.rememberedValue();
            if (ticketSelectionRemembered == Composer.Companion.getEmpty()) {
                ticketSelectionRemembered = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(ticketSelectionRemembered);
            }
            Function0<Unit> ticketSelectionOnClick = (Function0<Unit>) ticketSelectionRemembered;
            ComposerKt.sourceInformationMarkerEnd(composer);
            links[2] = new TimeslotsAdditionalInfoLinkData(ticketSelectionTitle, ticketSelectionDescription, ticketSelectionOnClick);

            Translatable dispatchInfoTitle = TranslatableKt.asTranslatable(TextRes.Timeslots.ADDITIONAL_INFO_DISPATCHINFO_TITLE);
            Translatable dispatchInfoDescription = TranslatableKt.asTranslatable(TextRes.Timeslots.ADDITIONAL_INFO_DISPATCHINFO_DESCRIPTION);
            // The fourth and last link, dispatch info, fills index 3, which is the final slot of
            // the array.
            ComposerKt.sourceInformationMarkerStart(composer, 909964549,
                    "CC(remember):TimeslotsAdditionalInfoLinksView.kt#9igjgp");
            Object dispatchInfoRemembered = composer.rememberedValue();
            if (dispatchInfoRemembered == Composer.Companion.getEmpty()) {
                dispatchInfoRemembered = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(dispatchInfoRemembered);
            }
            Function0<Unit> dispatchInfoOnClick = (Function0<Unit>) dispatchInfoRemembered;
            ComposerKt.sourceInformationMarkerEnd(composer);
            links[3] = new TimeslotsAdditionalInfoLinkData(dispatchInfoTitle, dispatchInfoDescription, dispatchInfoOnClick);

            // listOf keeps the array order, so the view receives the event, venue, ticket
            // selection and dispatch links in that sequence.
            TimeslotsAdditionalInfoLinksViewKt.TimeslotsAdditionalInfoLinksView(CollectionsKt.listOf(links), modifier,
                    composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skipped group keeps its earlier output, and none of the four remember slots are
            // read on this path.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    /**
     * Returns the single linksPreview instance built when the class loads.
     */
    public final Function2<Composer, Integer, Unit> getLambda$_1478381117$timeslots_release() {
        return linksPreview;
    }
}
