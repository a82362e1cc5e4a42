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
 * This object holds composable lambdas as single shared instances, so each preview body is created
 * once and reused for every composition instead of being rebuilt on each call.
 */
@Suppress("ktlint:standard:argument-list-wrapping", "ktlint:standard:discouraged-comment-location", "UNCHECKED_CAST")
internal object `ComposableSingletons$Landscape3RowsSwiperXSGridKt` {
    /**
     * This preview body draws the grid with the first set of dummy items on a PETROLBLUE layout.
     * The Surface wrapper further down invokes it as its content.
     */
    internal val `lambda$-568087525`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -568087525,
            false,
            { composer: Composer, changed: Int ->
                sourceInformation(
                    composer,
                    "C205@9709L11,201@9518L8,200@9471L11,203@9599L2,202@9561L2,198@9330L404:Landscape3RowsSwiperXSGrid.kt#hogktu",
                )
                // When the low two bits of changed equal 2 and bit 0 is clear, the body is skipped
                // and Compose keeps the previous output. Bit 0 can force execution even when
                // nothing changed, so both values are passed.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Trace calls run only while a trace is recording, so normal previews pay
                    // nothing for them. Start and end must stay paired inside this branch.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -568087525,
                            changed,
                            -1,
                            "com.dravirix.moa.android.features.explorefeed.ui.composables.grids.ComposableSingletons\$Landscape3RowsSwiperXSGridKt.lambda\$-568087525.<anonymous> (Landscape3RowsSwiperXSGrid.kt:198)",
                        )
                    }

                    // The items come from the preview data provider, not from a live feed.
                    // Changing the provider method changes every preview that shares it.
                    val list: List<ExploreFeedEventItem> = ExploreFeedPreviewDataProvider.INSTANCE.provideDummyItemsForGrid()
                    val type: ExploreFeedSwimGroupLayoutType = ExploreFeedSwimGroupLayoutType.PETROLBLUE

                    // No-op preview callbacks, remembered across recompositions
                    sourceInformationMarkerStart(composer, -471252346, "CC(remember):Landscape3RowsSwiperXSGrid.kt#9igjgp")
                    // Each remember slot is matched by its position in the group. Adding, removing
                    // or reordering these blocks shifts which stored lambda each variable receives
                    // on recomposition.
                    var indexedItemAction: Any? = composer.rememberedValue()
                    // Composer.Empty marks a slot that has never been filled. Only that first pass
                    // allocates the lambda, so later recompositions pass the same instance and the
                    // grid sees stable callbacks.
                    if (indexedItemAction == Composer.Empty) {
                        indexedItemAction = { _: Int, _: ExploreFeedExperienceItem -> }
                        composer.updateRememberedValue(indexedItemAction)
                    }
                    sourceInformationMarkerEnd(composer)

                    sourceInformationMarkerStart(composer, -471258461, "CC(remember):Landscape3RowsSwiperXSGrid.kt#9igjgp")
                    var itemAction: Any? = composer.rememberedValue()
                    if (itemAction == Composer.Empty) {
                        itemAction = { _: ExploreFeedExperienceItem -> }
                        composer.updateRememberedValue(itemAction)
                    }
                    sourceInformationMarkerEnd(composer)

                    sourceInformationMarkerStart(composer, -471259962, "CC(remember):Landscape3RowsSwiperXSGrid.kt#9igjgp")
                    var secondIndexedItemAction: Any? = composer.rememberedValue()
                    if (secondIndexedItemAction == Composer.Empty) {
                        secondIndexedItemAction = { _: Int, _: ExploreFeedExperienceItem -> }
                        composer.updateRememberedValue(secondIndexedItemAction)
                    }
                    sourceInformationMarkerEnd(composer)

                    sourceInformationMarkerStart(composer, -471255875, "CC(remember):Landscape3RowsSwiperXSGrid.kt#9igjgp")
                    var firstAction: Any? = composer.rememberedValue()
                    if (firstAction == Composer.Empty) {
                        firstAction = { }
                        composer.updateRememberedValue(firstAction)
                    }
                    sourceInformationMarkerEnd(composer)

                    sourceInformationMarkerStart(composer, -471257091, "CC(remember):Landscape3RowsSwiperXSGrid.kt#9igjgp")
                    var secondAction: Any? = composer.rememberedValue()
                    if (secondAction == Composer.Empty) {
                        secondAction = { }
                        composer.updateRememberedValue(secondAction)
                    }
                    sourceInformationMarkerEnd(composer)

                    // The arguments are positional, so their order must match the grid's parameter
                    // list exactly. The two false flags and the 0 are passed as they stand. The
                    // last two integers are change and default bitmasks that must stay consistent
                    // with the arguments supplied.
                    Landscape3RowsSwiperXSGrid(
                        list,
                        indexedItemAction as (Int, ExploreFeedExperienceItem) -> Unit,
                        false,
                        false,
                        itemAction as (ExploreFeedExperienceItem) -> Unit,
                        secondIndexedItemAction as (Int, ExploreFeedExperienceItem) -> Unit,
                        firstAction as () -> Unit,
                        secondAction as () -> Unit,
                        type,
                        0,
                        composer,
                        115040304,
                        524,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // On the skip path the composer jumps over this group's stored slots. This
                    // keeps the remembered callbacks in place for the next run that does execute.
                    composer.skipToGroupEnd()
                }

                Unit
            },
        ) as Function2<Composer, Int, Unit>

    /**
     * This outer preview body reads the theme colors and wraps the grid preview in a Surface. It
     * runs that preview as the Surface content.
     */
    internal val `lambda$1348821718`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1348821718,
            false,
            { composer: Composer, changed: Int ->
                sourceInformation(composer, "C197@9281L7,197@9253L491:Landscape3RowsSwiperXSGrid.kt#hogktu")
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1348821718,
                            changed,
                            -1,
                            "com.dravirix.moa.android.features.explorefeed.ui.composables.grids.ComposableSingletons\$Landscape3RowsSwiperXSGridKt.lambda\$1348821718.<anonymous> (Landscape3RowsSwiperXSGrid.kt:197)",
                        )
                    }

                    // The colors come from the composition local, so this preview needs a theme
                    // provider above it. Without one, the local's default value is used.
                    val colorsLocal: CompositionLocal<EDSAppColorScheme> = localColors
                    sourceInformationMarkerStart(composer, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
                    // Reading the local through consume records a dependency, so a change in the
                    // theme colors recomposes this body.
                    val colors = composer.consume(colorsLocal)
                    sourceInformationMarkerEnd(composer)
                    // The null and zero arguments leave Surface settings at their defaults, as the
                    // trailing default mask indicates. Only the background color and the content
                    // lambda are set explicitly.
                    Surface(
                        null,
                        null,
                        colors.page.background.secondary,
                        0L,
                        0.0F,
                        0.0F,
                        null,
                        `lambda$-568087525`,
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
     * This preview body draws the second dummy item set on the same PETROLBLUE layout. It lets the
     * two data sets be compared side by side.
     */
    internal val `lambda$-453733814`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -453733814,
            false,
            { composer: Composer, changed: Int ->
                sourceInformation(
                    composer,
                    "C222@10230L11,218@10055L8,217@10012L11,220@10128L2,219@10094L2,215@9878L373:Landscape3RowsSwiperXSGrid.kt#hogktu",
                )
                // The skip rule matches the first body: it executes when inputs may have changed
                // or execution is forced.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -453733814,
                            changed,
                            -1,
                            "com.dravirix.moa.android.features.explorefeed.ui.composables.grids.ComposableSingletons\$Landscape3RowsSwiperXSGridKt.lambda\$-453733814.<anonymous> (Landscape3RowsSwiperXSGrid.kt:215)",
                        )
                    }

                    // This uses the second dummy set, which is the only difference from the first
                    // Landscape body besides slot keys.
                    val list: List<ExploreFeedEventItem> = ExploreFeedPreviewDataProvider.INSTANCE.provideDummyItemsForGrid2()
                    val type: ExploreFeedSwimGroupLayoutType = ExploreFeedSwimGroupLayoutType.PETROLBLUE

                    // No-op preview callbacks, remembered across recompositions
                    sourceInformationMarkerStart(composer, 2048480533, "CC(remember):Landscape3RowsSwiperXSGrid.kt#9igjgp")
                    // These five remembered no-op callbacks follow the same fixed slot order as
                    // the first body, and that order must be preserved.
                    var indexedItemAction: Any? = composer.rememberedValue()
                    if (indexedItemAction == Composer.Empty) {
                        indexedItemAction = { _: Int, _: ExploreFeedExperienceItem -> }
                        composer.updateRememberedValue(indexedItemAction)
                    }
                    sourceInformationMarkerEnd(composer)

                    sourceInformationMarkerStart(composer, 2048474930, "CC(remember):Landscape3RowsSwiperXSGrid.kt#9igjgp")
                    var itemAction: Any? = composer.rememberedValue()
                    if (itemAction == Composer.Empty) {
                        itemAction = { _: ExploreFeedExperienceItem -> }
                        composer.updateRememberedValue(itemAction)
                    }
                    sourceInformationMarkerEnd(composer)

                    sourceInformationMarkerStart(composer, 2048473557, "CC(remember):Landscape3RowsSwiperXSGrid.kt#9igjgp")
                    var secondIndexedItemAction: Any? = composer.rememberedValue()
                    if (secondIndexedItemAction == Composer.Empty) {
                        secondIndexedItemAction = { _: Int, _: ExploreFeedExperienceItem -> }
                        composer.updateRememberedValue(secondIndexedItemAction)
                    }
                    sourceInformationMarkerEnd(composer)

                    sourceInformationMarkerStart(composer, 2048477260, "CC(remember):Landscape3RowsSwiperXSGrid.kt#9igjgp")
                    var firstAction: Any? = composer.rememberedValue()
                    if (firstAction == Composer.Empty) {
                        firstAction = { }
                        composer.updateRememberedValue(firstAction)
                    }
                    sourceInformationMarkerEnd(composer)

                    sourceInformationMarkerStart(composer, 2048476172, "CC(remember):Landscape3RowsSwiperXSGrid.kt#9igjgp")
                    var secondAction: Any? = composer.rememberedValue()
                    if (secondAction == Composer.Empty) {
                        secondAction = { }
                        composer.updateRememberedValue(secondAction)
                    }
                    sourceInformationMarkerEnd(composer)

                    // The argument order and bitmasks are identical to the first call. If the grid
                    // signature changes, both call sites must change together.
                    Landscape3RowsSwiperXSGrid(
                        list,
                        indexedItemAction as (Int, ExploreFeedExperienceItem) -> Unit,
                        false,
                        false,
                        itemAction as (ExploreFeedExperienceItem) -> Unit,
                        secondIndexedItemAction as (Int, ExploreFeedExperienceItem) -> Unit,
                        firstAction as () -> Unit,
                        secondAction as () -> Unit,
                        type,
                        0,
                        composer,
                        115040304,
                        524,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the stored callback slots intact.
                    composer.skipToGroupEnd()
                }

                Unit
            },
        ) as Function2<Composer, Int, Unit>
}
