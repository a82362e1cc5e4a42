/*
 * Supplies three ready-made composable lambdas, and each one renders TimeslotsBottomButton with
 * fixed sample data: three TimeslotsProcessIndicator steps, a call-to-action label, an enabled
 * flag, a no-op click handler, a loading flag and a full-width modifier. Each lambda builds its
 * label lambdas and its click handler through the composer's remember slots. That way the same
 * function objects are reused on every recomposition, and only then are the three steps built and
 * handed to TimeslotsBottomButton in a single call. Their sample data differs only in the CTA
 * label, whether the CTA is enabled, whether loading is shown, and the fulfilled label of the
 * third step.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.api.l10n.Translatable
import com.dravirix.moa.android.core.api.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes

/**
 * Each property is created once, when the object is initialised, and wrapped by
 * composableLambdaInstance with its own fixed key. Callers therefore share one instance instead of
 * getting a new lambda for every composition.
 */
object `ComposableSingletons$TimeslotsBottomButtonKt` {
  /**
   * Disabled state: the CTA text comes from CTA_SELECT_TICKETS, ctaEnabled is false and no loading
   * is shown. The date and timeslot steps are marked fulfilled and the tickets step is not.
   */
  internal val `lambda$_1525484806`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1525484806, false) { composer: Composer, changed: Int
        ->
        sourceInformation(composer,
            "C155@5865L58,156@5959L35,160@6141L62,161@6239L40,165@6428L61,166@6525L61,171@6720L62,169@6662L2,152@5700L1123:TimeslotsBottomButton.kt#do8tci")
        // The body runs only when shouldExecute allows it. When changed and 3 equals 2, the caller
        // reports that no inputs changed, so the composer may skip, and the else branch then jumps
        // past this group instead of rebuilding it.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // The matching traceEventEnd at the end of the body is guarded by the same check, so
          // with tracing off neither call is made.
          if (isTraceInProgress()) {
            traceEventStart(-1525484806, changed, -1,
                "com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection.ComposableSingletons\$TimeslotsBottomButtonKt.lambda$-1525484806.<anonymous> (TimeslotsBottomButton.kt:152)")
          }
          // The button spans the full width its parent allows in all three samples.
          val width = Modifier.Companion.fillMaxWidth()
          val ctaEnabled = false
          sourceInformationMarkerStart(composer, -1407044940,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          // Remember slot: on first composition the slot holds Composer.Empty (compared by
          // identity), so the lambda is created and stored, and on later recompositions the stored
          // instance is returned. Slots are read by position, so the order of these remember
          // blocks and of the rememberLocalizedTextRes call must stay the same on every run, or a
          // block would read another block's value.
          val rememberedValue = composer.rememberedValue()
          val storedValue = if ((rememberedValue === Composer.Companion.Empty)) {
            // The lambda is only stored here, not invoked; the Translatable is built only when
            // something calls it.
            val newValue = {
              TextRes.Timeslots.CTA_STEP_LABEL_DATE.asTranslatable()
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue
          }
          // The slot holds values typed as Any, so the stored lambda is cast back to a function
          // returning Translatable.
          val labelDefault: Function0<Translatable> = storedValue as Function0<Translatable>
          // Each sourceInformationMarkerStart is closed by an End call before the next group
          // opens, and the pairs must stay balanced.
          sourceInformationMarkerEnd(composer)
          sourceInformationMarkerStart(composer, -1407041955,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue1 = composer.rememberedValue()
          val storedValue1 = if ((rememberedValue1 === Composer.Companion.Empty)) {
            val newValue = {
              "5. July 2024".asTranslatable()
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue1
          }
          val labelFulFilled: Function0<Translatable> = storedValue1 as Function0<Translatable>
          sourceInformationMarkerEnd(composer)
          // Steps 1 and 2 are marked fulfilled; step 3 below is not.
          val isFulFilled: Boolean = true
          // Reusing the same lambda instances matters because TimeslotsProcessIndicator is a data
          // class whose equality compares these function references. Fresh lambdas would make
          // step1 unequal to its previous value on each recomposition.
          val step1: TimeslotsProcessIndicator =
            TimeslotsProcessIndicator(labelDefault, labelFulFilled, isFulFilled)
          sourceInformationMarkerStart(composer, -1407036104,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue2 = composer.rememberedValue()
          val storedValue2 = if ((rememberedValue2 === Composer.Companion.Empty)) {
            val newValue = {
              TextRes.Timeslots.CTA_STEP_LABEL_TIMESLOT.asTranslatable()
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue2
          }
          val labelDefault1: Function0<Translatable> = storedValue2 as Function0<Translatable>
          sourceInformationMarkerEnd(composer)
          sourceInformationMarkerStart(composer, -1407032990,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue3 = composer.rememberedValue()
          val storedValue3 = if ((rememberedValue3 === Composer.Companion.Empty)) {
            val newValue = {
              "05:00 - 08:00 Uhr".asTranslatable()
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue3
          }
          val labelFulFilled1: Function0<Translatable> = storedValue3 as Function0<Translatable>
          sourceInformationMarkerEnd(composer)
          val isFulFilled1: Boolean = true
          val step2: TimeslotsProcessIndicator =
            TimeslotsProcessIndicator(labelDefault1, labelFulFilled1, isFulFilled1)
          sourceInformationMarkerStart(composer, -1407026921,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue4 = composer.rememberedValue()
          val storedValue4 = if ((rememberedValue4 === Composer.Companion.Empty)) {
            val newValue = {
              TextRes.Timeslots.CTA_STEP_LABEL_TICKETS.asTranslatable()
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue4
          }
          val labelDefault2: Function0<Translatable> = storedValue4 as Function0<Translatable>
          sourceInformationMarkerEnd(composer)
          sourceInformationMarkerStart(composer, -1407023817,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue5 = composer.rememberedValue()
          val storedValue5 = if ((rememberedValue5 === Composer.Companion.Empty)) {
            // In this lambda the fulfilled label of step 3 reuses the same tickets resource as its
            // default label. The other two lambdas use the literal Tickets instead.
            val newValue = {
              TextRes.Timeslots.CTA_STEP_LABEL_TICKETS.asTranslatable()
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue5
          }
          val labelFulFilled2: Function0<Translatable> = storedValue5 as Function0<Translatable>
          sourceInformationMarkerEnd(composer)
          // Step 3 stays unfulfilled, so both of its labels are set even though only one state
          // applies.
          val isFulFilled2: Boolean = false
          val step3: TimeslotsProcessIndicator =
            TimeslotsProcessIndicator(labelDefault2, labelFulFilled2, isFulFilled2)
          // The CTA text is resolved into a plain String now, through the composer, and not
          // wrapped in a lambda like the step labels.
          val ctaLabel: String =
            rememberLocalizedTextRes(TextRes.Timeslots.CTA_SELECT_TICKETS, composer, 6)
          sourceInformationMarkerStart(composer, -1407019492,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue6 = composer.rememberedValue()
          val storedValue6 = if ((rememberedValue6 === Composer.Companion.Empty)) {
            // An empty click handler, remembered like the labels so that TimeslotsBottomButton
            // gets the same instance every time and tapping the CTA does nothing.
            val newValue = {
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue6
          }
          val onCtaClick: Function0<Unit> = storedValue6 as Function0<Unit>
          sourceInformationMarkerEnd(composer)
          // No loading is shown in this state, which matches the disabled CTA.
          val isLoading: Boolean = false
          // The three steps, the label, the flags, the handler and the modifier are passed in
          // declaration order. The two trailing integers are passed unchanged by all three
          // lambdas.
          TimeslotsBottomButton(step1, step2, step3, ctaLabel, ctaEnabled, onCtaClick, isLoading,
              width, composer, 14376960, 0)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        else {
          // Skipping moves the composer past this group's recorded content, so the button from the
          // last run stays, and none of the remember slots above are read or written.
          composer.skipToGroupEnd()
        }
      } as Function2<Composer, Int, Unit>

  /**
   * Enabled cart state: the CTA label comes from CTA_CART with sample arguments, the CTA is
   * enabled and loading is off. The steps match the first lambda, except that the fulfilled label
   * of step 3 is the literal Tickets.
   */
  internal val `lambda$_1264482279`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1264482279, false) { composer: Composer, changed: Int
        ->
        sourceInformation(composer,
            "C184@7109L58,185@7203L35,189@7385L62,190@7483L40,194@7672L61,195@7769L30,200@7932L63,198@7875L2,181@6944L1092:TimeslotsBottomButton.kt#do8tci")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(-1264482279, changed, -1,
                "com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection.ComposableSingletons\$TimeslotsBottomButtonKt.lambda$-1264482279.<anonymous> (TimeslotsBottomButton.kt:181)")
          }
          val width = Modifier.Companion.fillMaxWidth()
          // Enabled here, unlike the first lambda, so the CTA can be used.
          val ctaEnabled = true
          // The remember blocks follow the same order as in the first lambda, but under this
          // lambda's own group keys, so its slots stay apart from those of the other two.
          sourceInformationMarkerStart(composer, 308280307,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue = composer.rememberedValue()
          val storedValue = if ((rememberedValue === Composer.Companion.Empty)) {
            val newValue = {
              TextRes.Timeslots.CTA_STEP_LABEL_DATE.asTranslatable()
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue
          }
          val labelDefault: Function0<Translatable> = storedValue as Function0<Translatable>
          sourceInformationMarkerEnd(composer)
          sourceInformationMarkerStart(composer, 308283292,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue1 = composer.rememberedValue()
          val storedValue1 = if ((rememberedValue1 === Composer.Companion.Empty)) {
            val newValue = {
              "5. July 2024".asTranslatable()
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue1
          }
          val labelFulFilled: Function0<Translatable> = storedValue1 as Function0<Translatable>
          sourceInformationMarkerEnd(composer)
          val isFulFilled: Boolean = true
          val step1: TimeslotsProcessIndicator =
            TimeslotsProcessIndicator(labelDefault, labelFulFilled, isFulFilled)
          sourceInformationMarkerStart(composer, 308289143,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue2 = composer.rememberedValue()
          val storedValue2 = if ((rememberedValue2 === Composer.Companion.Empty)) {
            val newValue = {
              TextRes.Timeslots.CTA_STEP_LABEL_TIMESLOT.asTranslatable()
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue2
          }
          val labelDefault1: Function0<Translatable> = storedValue2 as Function0<Translatable>
          sourceInformationMarkerEnd(composer)
          sourceInformationMarkerStart(composer, 308292257,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue3 = composer.rememberedValue()
          val storedValue3 = if ((rememberedValue3 === Composer.Companion.Empty)) {
            val newValue = {
              "05:00 - 08:00 Uhr".asTranslatable()
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue3
          }
          val labelFulFilled1: Function0<Translatable> = storedValue3 as Function0<Translatable>
          sourceInformationMarkerEnd(composer)
          val isFulFilled1: Boolean = true
          val step2: TimeslotsProcessIndicator =
            TimeslotsProcessIndicator(labelDefault1, labelFulFilled1, isFulFilled1)
          sourceInformationMarkerStart(composer, 308298326,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue4 = composer.rememberedValue()
          val storedValue4 = if ((rememberedValue4 === Composer.Companion.Empty)) {
            val newValue = {
              TextRes.Timeslots.CTA_STEP_LABEL_TICKETS.asTranslatable()
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue4
          }
          val labelDefault2: Function0<Translatable> = storedValue4 as Function0<Translatable>
          sourceInformationMarkerEnd(composer)
          sourceInformationMarkerStart(composer, 308301399,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue5 = composer.rememberedValue()
          val storedValue5 = if ((rememberedValue5 === Composer.Companion.Empty)) {
            // A literal label instead of the tickets resource that the first lambda uses here.
            val newValue = {
              "Tickets".asTranslatable()
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue5
          }
          val labelFulFilled2: Function0<Translatable> = storedValue5 as Function0<Translatable>
          sourceInformationMarkerEnd(composer)
          val isFulFilled2: Boolean = false
          val step3: TimeslotsProcessIndicator =
            TimeslotsProcessIndicator(labelDefault2, labelFulFilled2, isFulFilled2)
          // Here rememberLocalizedTextRes also gets an array holding 2 and the price text, to be
          // combined with the CTA_CART resource. The array is built anew on every run of this
          // body.
          val ctaLabel: String =
            rememberLocalizedTextRes(TextRes.Timeslots.CTA_CART,
                arrayOf<Any>(2, "73 €"), composer, 6)
          sourceInformationMarkerStart(composer, 308304763,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue6 = composer.rememberedValue()
          val storedValue6 = if ((rememberedValue6 === Composer.Companion.Empty)) {
            val newValue = {
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue6
          }
          val onCtaClick: Function0<Unit> = storedValue6 as Function0<Unit>
          sourceInformationMarkerEnd(composer)
          val isLoading: Boolean = false
          // Same call as in the first lambda; only ctaEnabled, ctaLabel and the fulfilled label of
          // step 3 differ in what is passed.
          TimeslotsBottomButton(step1, step2, step3, ctaLabel, ctaEnabled, onCtaClick, isLoading,
              width, composer, 14376960, 0)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        else {
          composer.skipToGroupEnd()
        }
      } as Function2<Composer, Int, Unit>

  /**
   * Loading cart state: the sample data is identical to the second lambda, except that isLoading
   * is true.
   */
  internal val `lambda$_1954134316`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1954134316, false) { composer: Composer, changed: Int
        ->
        sourceInformation(composer,
            "C213@8322L58,214@8416L35,218@8598L62,219@8696L40,223@8885L61,224@8982L30,229@9145L63,227@9088L2,210@8157L1091:TimeslotsBottomButton.kt#do8tci")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(-1954134316, changed, -1,
                "com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection.ComposableSingletons\$TimeslotsBottomButtonKt.lambda$-1954134316.<anonymous> (TimeslotsBottomButton.kt:210)")
          }
          val width = Modifier.Companion.fillMaxWidth()
          val ctaEnabled = true
          // These remember blocks use this lambda's own group keys, so their slots do not mix with
          // those of the second lambda, even though the two bodies look alike.
          sourceInformationMarkerStart(composer, -1022363666,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue = composer.rememberedValue()
          val storedValue = if ((rememberedValue === Composer.Companion.Empty)) {
            val newValue = {
              TextRes.Timeslots.CTA_STEP_LABEL_DATE.asTranslatable()
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue
          }
          val labelDefault: Function0<Translatable> = storedValue as Function0<Translatable>
          sourceInformationMarkerEnd(composer)
          sourceInformationMarkerStart(composer, -1022360681,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue1 = composer.rememberedValue()
          val storedValue1 = if ((rememberedValue1 === Composer.Companion.Empty)) {
            val newValue = {
              "5. July 2024".asTranslatable()
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue1
          }
          val labelFulFilled: Function0<Translatable> = storedValue1 as Function0<Translatable>
          sourceInformationMarkerEnd(composer)
          val isFulFilled: Boolean = true
          val step1: TimeslotsProcessIndicator =
            TimeslotsProcessIndicator(labelDefault, labelFulFilled, isFulFilled)
          sourceInformationMarkerStart(composer, -1022354830,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue2 = composer.rememberedValue()
          val storedValue2 = if ((rememberedValue2 === Composer.Companion.Empty)) {
            val newValue = {
              TextRes.Timeslots.CTA_STEP_LABEL_TIMESLOT.asTranslatable()
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue2
          }
          val labelDefault1: Function0<Translatable> = storedValue2 as Function0<Translatable>
          sourceInformationMarkerEnd(composer)
          sourceInformationMarkerStart(composer, -1022351716,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue3 = composer.rememberedValue()
          val storedValue3 = if ((rememberedValue3 === Composer.Companion.Empty)) {
            val newValue = {
              "05:00 - 08:00 Uhr".asTranslatable()
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue3
          }
          val labelFulFilled1: Function0<Translatable> = storedValue3 as Function0<Translatable>
          sourceInformationMarkerEnd(composer)
          val isFulFilled1: Boolean = true
          val step2: TimeslotsProcessIndicator =
            TimeslotsProcessIndicator(labelDefault1, labelFulFilled1, isFulFilled1)
          sourceInformationMarkerStart(composer, -1022345647,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue4 = composer.rememberedValue()
          val storedValue4 = if ((rememberedValue4 === Composer.Companion.Empty)) {
            val newValue = {
              TextRes.Timeslots.CTA_STEP_LABEL_TICKETS.asTranslatable()
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue4
          }
          val labelDefault2: Function0<Translatable> = storedValue4 as Function0<Translatable>
          sourceInformationMarkerEnd(composer)
          sourceInformationMarkerStart(composer, -1022342574,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue5 = composer.rememberedValue()
          val storedValue5 = if ((rememberedValue5 === Composer.Companion.Empty)) {
            val newValue = {
              "Tickets".asTranslatable()
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue5
          }
          val labelFulFilled2: Function0<Translatable> = storedValue5 as Function0<Translatable>
          sourceInformationMarkerEnd(composer)
          val isFulFilled2: Boolean = false
          val step3: TimeslotsProcessIndicator =
            TimeslotsProcessIndicator(labelDefault2, labelFulFilled2, isFulFilled2)
          // The same cart label and arguments as in the second lambda, so the two samples differ
          // only in loading.
          val ctaLabel: String =
            rememberLocalizedTextRes(TextRes.Timeslots.CTA_CART,
                arrayOf<Any>(2, "73 €"), composer, 6)
          sourceInformationMarkerStart(composer, -1022339210,
              "CC(remember):TimeslotsBottomButton.kt#9igjgp")
          val rememberedValue6 = composer.rememberedValue()
          val storedValue6 = if ((rememberedValue6 === Composer.Companion.Empty)) {
            val newValue = {
            }
            composer.updateRememberedValue(newValue)
            newValue
          }
          else {
            rememberedValue6
          }
          val onCtaClick: Function0<Unit> = storedValue6 as Function0<Unit>
          sourceInformationMarkerEnd(composer)
          // This is the only value that differs from the second lambda; the CTA stays enabled
          // while loading is shown.
          val isLoading: Boolean = true
          TimeslotsBottomButton(step1, step2, step3, ctaLabel, ctaEnabled, onCtaClick, isLoading,
              width, composer, 14376960, 0)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
        else {
          // As in the other two lambdas, a skipped run leaves the previously composed button in
          // place.
          composer.skipToGroupEnd()
        }
      } as Function2<Composer, Int, Unit>
}
