package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.dravirix.moa.android.core.ui.theme.tokens.color.EDSAppColorScheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.features.explorefeed.ui.preview.ExploreFeedPreviewDataProvider
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

/**
 * This object holds shared single instances of the Portrait1RowSwiperMRow preview lambdas, so each
 * one is created once per process.
 */
@Suppress("ktlint:standard:argument-list-wrapping", "ktlint:standard:discouraged-comment-location", "UNCHECKED_CAST")
internal object `ComposableSingletons$Portrait1RowSwiperMRowKt` {
    /**
     * This preview body draws the row with the first dummy items on a LIGHT layout. It takes four
     * callbacks, one fewer than the Landscape grid.
     */
    internal val `lambda$-270538467`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -270538467,
            false,
            { composer: Composer, changed: Int ->
                sourceInformation(
                    composer,
                    "C167@7840L11,163@7651L11,165@7735L2,164@7697L2,161@7514L351:Portrait1RowSwiperMRow.kt#hogktu",
                )
                // The body is skipped when the low two bits of changed are 2 and no forced
                // execution is requested.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -270538467,
                            changed,
                            -1,
                            "com.dravirix.moa.android.features.explorefeed.ui.composables.grids.ComposableSingletons\$Portrait1RowSwiperMRowKt.lambda\$-270538467.<anonymous> (Portrait1RowSwiperMRow.kt:161)",
                        )
                    }

                    // The first dummy item set is the same source the Landscape preview uses.
                    val list: List<ExploreFeedEventItem> = ExploreFeedPreviewDataProvider.INSTANCE.provideDummyItemsForGrid()
                    val type: ExploreFeedSwimGroupLayoutType = ExploreFeedSwimGroupLayoutType.LIGHT

                    // No-op preview callbacks, remembered across recompositions
                    sourceInformationMarkerStart(composer, 2005549160, "CC(remember):Portrait1RowSwiperMRow.kt#9igjgp")
                    // The remember slots are positional. Only Composer.Empty triggers creation, so
                    // each callback instance survives recomposition unchanged.
                    var indexedItemAction: Any? = composer.rememberedValue()
                    if (indexedItemAction == Composer.Empty) {
                        indexedItemAction = { _: Int, _: ExploreFeedExperienceItem -> }
                        composer.updateRememberedValue(indexedItemAction)
                    }
                    sourceInformationMarkerEnd(composer)

                    sourceInformationMarkerStart(composer, 2005543112, "CC(remember):Portrait1RowSwiperMRow.kt#9igjgp")
                    var secondIndexedItemAction: Any? = composer.rememberedValue()
                    if (secondIndexedItemAction == Composer.Empty) {
                        secondIndexedItemAction = { _: Int, _: ExploreFeedExperienceItem -> }
                        composer.updateRememberedValue(secondIndexedItemAction)
                    }
                    sourceInformationMarkerEnd(composer)

                    sourceInformationMarkerStart(composer, 2005545791, "CC(remember):Portrait1RowSwiperMRow.kt#9igjgp")
                    var firstAction: Any? = composer.rememberedValue()
                    if (firstAction == Composer.Empty) {
                        firstAction = { }
                        composer.updateRememberedValue(firstAction)
                    }
                    sourceInformationMarkerEnd(composer)

                    sourceInformationMarkerStart(composer, 2005544575, "CC(remember):Portrait1RowSwiperMRow.kt#9igjgp")
                    var secondAction: Any? = composer.rememberedValue()
                    if (secondAction == Composer.Empty) {
                        secondAction = { }
                        composer.updateRememberedValue(secondAction)
                    }
                    sourceInformationMarkerEnd(composer)

                    // The positional order must match Portrait1RowSwiperMRow's parameters. The
                    // trailing integers are change and default masks tied to exactly these
                    // arguments.
                    Portrait1RowSwiperMRow(
                        list,
                        indexedItemAction as (Int, ExploreFeedExperienceItem) -> Unit,
                        secondIndexedItemAction as (Int, ExploreFeedExperienceItem) -> Unit,
                        firstAction as () -> Unit,
                        secondAction as () -> Unit,
                        type,
                        0,
                        composer,
                        224688,
                        64,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping preserves this group's remembered slots.
                    composer.skipToGroupEnd()
                }

                Unit
            },
        ) as Function2<Composer, Int, Unit>

    /**
     * This outer body provides the themed Surface background and hosts the LIGHT row preview as
     * its content.
     */
    internal val `lambda$1331006168`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1331006168,
            false,
            { composer: Composer, changed: Int ->
                sourceInformation(composer, "C160@7465L7,160@7437L438:Portrait1RowSwiperMRow.kt#hogktu")
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1331006168,
                            changed,
                            -1,
                            "com.dravirix.moa.android.features.explorefeed.ui.composables.grids.ComposableSingletons\$Portrait1RowSwiperMRowKt.lambda\$1331006168.<anonymous> (Portrait1RowSwiperMRow.kt:160)",
                        )
                    }

                    val colorsLocal: CompositionLocal<EDSAppColorScheme> = localColors
                    sourceInformationMarkerStart(composer, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
                    // Consuming the color local subscribes this body to theme changes.
                    val colors = composer.consume(colorsLocal)
                    sourceInformationMarkerEnd(composer)
                    // Only the background color and the content are set here. The remaining
                    // Surface parameters fall back to their defaults through the default mask.
                    Surface(
                        null,
                        null,
                        colors.page.background.secondary,
                        0L,
                        0.0F,
                        0.0F,
                        null,
                        `lambda$-270538467`,
                        composer,
                        12582912,
                        123,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }

                Unit
            },
        ) as Function2<Composer, Int, Unit>

    /**
     * This is the second LIGHT preview, fed with the alternate dummy item set.
     */
    internal val `lambda$646434474`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            646434474,
            false,
            { composer: Composer, changed: Int ->
                sourceInformation(
                    composer,
                    "C183@8308L11,179@8135L11,181@8211L2,180@8177L2,177@8005L324:Portrait1RowSwiperMRow.kt#hogktu",
                )
                // The skip rule is the same: run when changed or forced, otherwise reuse the prior
                // output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            646434474,
                            changed,
                            -1,
                            "com.dravirix.moa.android.features.explorefeed.ui.composables.grids.ComposableSingletons\$Portrait1RowSwiperMRowKt.lambda\$646434474.<anonymous> (Portrait1RowSwiperMRow.kt:177)",
                        )
                    }

                    // Only the data source differs from the first Portrait body. Keep the slot
                    // blocks below in the same order.
                    val list: List<ExploreFeedEventItem> = ExploreFeedPreviewDataProvider.INSTANCE.provideDummyItemsForGrid2()
                    val type: ExploreFeedSwimGroupLayoutType = ExploreFeedSwimGroupLayoutType.LIGHT

                    // No-op preview callbacks, remembered across recompositions
                    sourceInformationMarkerStart(composer, -1546718379, "CC(remember):Portrait1RowSwiperMRow.kt#9igjgp")
                    // The first pass stores a no-op lambda, and later passes read back the
                    // identical instance.
                    var indexedItemAction: Any? = composer.rememberedValue()
                    if (indexedItemAction == Composer.Empty) {
                        indexedItemAction = { _: Int, _: ExploreFeedExperienceItem -> }
                        composer.updateRememberedValue(indexedItemAction)
                    }
                    sourceInformationMarkerEnd(composer)

                    sourceInformationMarkerStart(composer, -1546723915, "CC(remember):Portrait1RowSwiperMRow.kt#9igjgp")
                    var secondIndexedItemAction: Any? = composer.rememberedValue()
                    if (secondIndexedItemAction == Composer.Empty) {
                        secondIndexedItemAction = { _: Int, _: ExploreFeedExperienceItem -> }
                        composer.updateRememberedValue(secondIndexedItemAction)
                    }
                    sourceInformationMarkerEnd(composer)

                    sourceInformationMarkerStart(composer, -1546721492, "CC(remember):Portrait1RowSwiperMRow.kt#9igjgp")
                    var firstAction: Any? = composer.rememberedValue()
                    if (firstAction == Composer.Empty) {
                        firstAction = { }
                        composer.updateRememberedValue(firstAction)
                    }
                    sourceInformationMarkerEnd(composer)

                    sourceInformationMarkerStart(composer, -1546722580, "CC(remember):Portrait1RowSwiperMRow.kt#9igjgp")
                    var secondAction: Any? = composer.rememberedValue()
                    if (secondAction == Composer.Empty) {
                        secondAction = { }
                        composer.updateRememberedValue(secondAction)
                    }
                    sourceInformationMarkerEnd(composer)

                    // The argument order and masks must stay in step with the other Portrait call
                    // whenever the row's signature changes.
                    Portrait1RowSwiperMRow(
                        list,
                        indexedItemAction as (Int, ExploreFeedExperienceItem) -> Unit,
                        secondIndexedItemAction as (Int, ExploreFeedExperienceItem) -> Unit,
                        firstAction as () -> Unit,
                        secondAction as () -> Unit,
                        type,
                        0,
                        composer,
                        224688,
                        64,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // On the skip path, the stored callbacks are left untouched for the next run.
                    composer.skipToGroupEnd()
                }

                Unit
            },
        ) as Function2<Composer, Int, Unit>
}
