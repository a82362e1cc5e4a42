package com.dravirix.moa.android.core.ui.composables.copyfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens

/**
 * Holds twelve fixed composable lambdas so each one is created once and reused instead of being
 * rebuilt on every recomposition. Each key passed to composableLambdaInstance must be unique
 * within this object and must match the key given to traceEventStart inside the same lambda.
 */
@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
object `ComposableSingletons$EDSAppCopyFieldKt` {
  internal val `lambda$-297735647`: Function2<Composer, Int, Unit> = composableLambdaInstance(-297735647, false) { it: Composer, changed: Int ->
    sourceInformation(it, "C226@8481L7,227@8550L7,220@8255L381:EDSAppCopyField.kt#t3fh4p")
    // Skip check: the low two bits of changed hold the stability flags for this lambda. When
    // (changed and 3) == 2, nothing changed and skipping is allowed, so the body is not run. The
    // bit (changed and 1) forces execution even when skipping would be allowed.
    if (it.shouldExecute(changed and 3 != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-297735647, changed, -1, "com.dravirix.moa.android.core.ui.composables.copyfield.ComposableSingletons\$EDSAppCopyFieldKt.lambda$-297735647.<anonymous> (EDSAppCopyField.kt:220)")
      }
      // Each CompositionLocal read is wrapped in its own start/end marker pair. A marker that is
      // not closed would corrupt the source information recorded for the group.
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      // Reading LocalDimens makes this lambda depend on the nearest provided dimension tokens. A
      // different LocalDimens higher in the tree changes the padding with no change here.
      val dimens = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      val xs = dimens.container.gap.xs
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      // LocalDimens is read a second time rather than reusing dimens, which keeps one read per
      // source call site. Both reads return the same value within one composition.
      val dimens1 = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      // Preview of Primary in the Enabled state. Horizontal padding uses the xs gap and vertical
      // padding uses the xxs gap. The Modifier order matters: padding comes before fillMaxWidth,
      // so the field fills the width that is left after horizontal insets. The value 25014 packs
      // change flags for the first five parameters, and the final 0 means no parameter uses its
      // default.
      EDSAppCopyField.Primary("Label", "Text to copy", EDSAppCopyFieldState.Enabled, Modifier.padding(horizontal = xs, vertical = dimens1.container.gap.xxs).fillMaxWidth(), it, 25014, 0)
      // traceEventEnd is called only when tracing is running, which pairs it with the
      // traceEventStart above. If the two guards get out of step, the trace sections become
      // unbalanced.
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Skipping must still advance the composer past this group's slots. Leaving this out would
      // misalign the slot table for every following sibling.
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val `lambda$661697490`: Function2<Composer, Int, Unit> = composableLambdaInstance(661697490, false) { it: Composer, changed: Int ->
    sourceInformation(it, "C244@9004L7,245@9073L7,238@8777L382:EDSAppCopyField.kt#t3fh4p")
    if (it.shouldExecute(changed and 3 != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(661697490, changed, -1, "com.dravirix.moa.android.core.ui.composables.copyfield.ComposableSingletons\$EDSAppCopyFieldKt.lambda$661697490.<anonymous> (EDSAppCopyField.kt:238)")
      }
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      val xs = dimens.container.gap.xs
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens1 = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      // Same layout as the Enabled Primary preview, with the Disabled state.
      EDSAppCopyField.Primary("Label", "Text to copy", EDSAppCopyFieldState.Disabled, Modifier.padding(horizontal = xs, vertical = dimens1.container.gap.xxs).fillMaxWidth(), it, 25014, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val `lambda$-563699413`: Function2<Composer, Int, Unit> = composableLambdaInstance(-563699413, false) { it: Composer, changed: Int ->
    sourceInformation(it, "C262@9545L7,263@9614L7,256@9309L391:EDSAppCopyField.kt#t3fh4p")
    if (it.shouldExecute(changed and 3 != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-563699413, changed, -1, "com.dravirix.moa.android.core.ui.composables.copyfield.ComposableSingletons\$EDSAppCopyFieldKt.lambda$-563699413.<anonymous> (EDSAppCopyField.kt:256)")
      }
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      val xs = dimens.container.gap.xs
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens1 = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      // Primary shown in the CopiedToClipboard state, with the same padding tokens as the other
      // previews.
      EDSAppCopyField.Primary("Label", "Text to copy", EDSAppCopyFieldState.CopiedToClipboard, Modifier.padding(horizontal = xs, vertical = dimens1.container.gap.xxs).fillMaxWidth(), it, 25014, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val `lambda$332078063`: Function2<Composer, Int, Unit> = composableLambdaInstance(332078063, false) { it: Composer, changed: Int ->
    sourceInformation(it, "C280@10070L7,281@10139L7,274@9842L383:EDSAppCopyField.kt#t3fh4p")
    if (it.shouldExecute(changed and 3 != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(332078063, changed, -1, "com.dravirix.moa.android.core.ui.composables.copyfield.ComposableSingletons\$EDSAppCopyFieldKt.lambda$332078063.<anonymous> (EDSAppCopyField.kt:274)")
      }
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      val xs = dimens.container.gap.xs
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens1 = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      // Secondary variant in the Enabled state. The arguments and padding match the Primary
      // previews, so only the variant differs.
      EDSAppCopyField.Secondary("Label", "Text to copy", EDSAppCopyFieldState.Enabled, Modifier.padding(horizontal = xs, vertical = dimens1.container.gap.xxs).fillMaxWidth(), it, 25014, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val `lambda$-1288913980`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1288913980, false) { it: Composer, changed: Int ->
    sourceInformation(it, "C298@10597L7,299@10666L7,292@10368L384:EDSAppCopyField.kt#t3fh4p")
    if (it.shouldExecute(changed and 3 != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-1288913980, changed, -1, "com.dravirix.moa.android.core.ui.composables.copyfield.ComposableSingletons\$EDSAppCopyFieldKt.lambda$-1288913980.<anonymous> (EDSAppCopyField.kt:292)")
      }
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      val xs = dimens.container.gap.xs
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens1 = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      // Secondary variant in the Disabled state.
      EDSAppCopyField.Secondary("Label", "Text to copy", EDSAppCopyFieldState.Disabled, Modifier.padding(horizontal = xs, vertical = dimens1.container.gap.xxs).fillMaxWidth(), it, 25014, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val `lambda$-1246795399`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1246795399, false) { it: Composer, changed: Int ->
    sourceInformation(it, "C316@11142L7,317@11211L7,310@10904L393:EDSAppCopyField.kt#t3fh4p")
    if (it.shouldExecute(changed and 3 != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-1246795399, changed, -1, "com.dravirix.moa.android.core.ui.composables.copyfield.ComposableSingletons\$EDSAppCopyFieldKt.lambda$-1246795399.<anonymous> (EDSAppCopyField.kt:310)")
      }
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      val xs = dimens.container.gap.xs
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens1 = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      // Secondary variant in the CopiedToClipboard state.
      EDSAppCopyField.Secondary("Label", "Text to copy", EDSAppCopyFieldState.CopiedToClipboard, Modifier.padding(horizontal = xs, vertical = dimens1.container.gap.xxs).fillMaxWidth(), it, 25014, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val `lambda$672264337`: Function2<Composer, Int, Unit> = composableLambdaInstance(672264337, false) { it: Composer, changed: Int ->
    sourceInformation(it, "C334@11741L7,335@11810L7,328@11515L381:EDSAppCopyField.kt#t3fh4p")
    if (it.shouldExecute(changed and 3 != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(672264337, changed, -1, "com.dravirix.moa.android.core.ui.composables.copyfield.ComposableSingletons\$EDSAppCopyFieldKt.lambda$672264337.<anonymous> (EDSAppCopyField.kt:328)")
      }
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      val xs = dimens.container.gap.xs
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens1 = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      // This repeats the first Primary Enabled lambda under a different key. Both instances are
      // separate, so editing one does not affect the other.
      EDSAppCopyField.Primary("Label", "Text to copy", EDSAppCopyFieldState.Enabled, Modifier.padding(horizontal = xs, vertical = dimens1.container.gap.xxs).fillMaxWidth(), it, 25014, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val `lambda$-405164864`: Function2<Composer, Int, Unit> = composableLambdaInstance(-405164864, false) { it: Composer, changed: Int ->
    sourceInformation(it, "C352@12342L7,353@12411L7,346@12115L382:EDSAppCopyField.kt#t3fh4p")
    if (it.shouldExecute(changed and 3 != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-405164864, changed, -1, "com.dravirix.moa.android.core.ui.composables.copyfield.ComposableSingletons\$EDSAppCopyFieldKt.lambda$-405164864.<anonymous> (EDSAppCopyField.kt:346)")
      }
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      val xs = dimens.container.gap.xs
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens1 = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      // Repeats the Primary Disabled configuration under its own key.
      EDSAppCopyField.Primary("Label", "Text to copy", EDSAppCopyFieldState.Disabled, Modifier.padding(horizontal = xs, vertical = dimens1.container.gap.xxs).fillMaxWidth(), it, 25014, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val `lambda$-1137430457`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1137430457, false) { it: Composer, changed: Int ->
    sourceInformation(it, "C370@12961L7,371@13030L7,364@12725L391:EDSAppCopyField.kt#t3fh4p")
    if (it.shouldExecute(changed and 3 != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-1137430457, changed, -1, "com.dravirix.moa.android.core.ui.composables.copyfield.ComposableSingletons\$EDSAppCopyFieldKt.lambda$-1137430457.<anonymous> (EDSAppCopyField.kt:364)")
      }
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      val xs = dimens.container.gap.xs
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens1 = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      // Repeats the Primary CopiedToClipboard configuration under its own key.
      EDSAppCopyField.Primary("Label", "Text to copy", EDSAppCopyFieldState.CopiedToClipboard, Modifier.padding(horizontal = xs, vertical = dimens1.container.gap.xxs).fillMaxWidth(), it, 25014, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val `lambda$-692892413`: Function2<Composer, Int, Unit> = composableLambdaInstance(-692892413, false) { it: Composer, changed: Int ->
    sourceInformation(it, "C388@13564L7,389@13633L7,382@13336L383:EDSAppCopyField.kt#t3fh4p")
    if (it.shouldExecute(changed and 3 != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-692892413, changed, -1, "com.dravirix.moa.android.core.ui.composables.copyfield.ComposableSingletons\$EDSAppCopyFieldKt.lambda$-692892413.<anonymous> (EDSAppCopyField.kt:382)")
      }
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      val xs = dimens.container.gap.xs
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens1 = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      // Repeats the Secondary Enabled configuration under its own key.
      EDSAppCopyField.Secondary("Label", "Text to copy", EDSAppCopyFieldState.Enabled, Modifier.padding(horizontal = xs, vertical = dimens1.container.gap.xxs).fillMaxWidth(), it, 25014, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val `lambda$224648846`: Function2<Composer, Int, Unit> = composableLambdaInstance(224648846, false) { it: Composer, changed: Int ->
    sourceInformation(it, "C406@14169L7,407@14238L7,400@13940L384:EDSAppCopyField.kt#t3fh4p")
    if (it.shouldExecute(changed and 3 != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(224648846, changed, -1, "com.dravirix.moa.android.core.ui.composables.copyfield.ComposableSingletons\$EDSAppCopyFieldKt.lambda$224648846.<anonymous> (EDSAppCopyField.kt:400)")
      }
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      val xs = dimens.container.gap.xs
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens1 = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      // Repeats the Secondary Disabled configuration under its own key.
      EDSAppCopyField.Secondary("Label", "Text to copy", EDSAppCopyFieldState.Disabled, Modifier.padding(horizontal = xs, vertical = dimens1.container.gap.xxs).fillMaxWidth(), it, 25014, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  internal val `lambda$-743823815`: Function2<Composer, Int, Unit> = composableLambdaInstance(-743823815, false) { it: Composer, changed: Int ->
    sourceInformation(it, "C424@14792L7,425@14861L7,418@14554L393:EDSAppCopyField.kt#t3fh4p")
    if (it.shouldExecute(changed and 3 != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-743823815, changed, -1, "com.dravirix.moa.android.core.ui.composables.copyfield.ComposableSingletons\$EDSAppCopyFieldKt.lambda$-743823815.<anonymous> (EDSAppCopyField.kt:418)")
      }
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      val xs = dimens.container.gap.xs
      sourceInformationMarkerStart(it, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
      val dimens1 = it.consume(LocalDimens)
      sourceInformationMarkerEnd(it)
      // Repeats the Secondary CopiedToClipboard configuration under its own key. Together the
      // twelve lambdas cover two variants by three states, each pair appearing twice.
      EDSAppCopyField.Secondary("Label", "Text to copy", EDSAppCopyFieldState.CopiedToClipboard, Modifier.padding(horizontal = xs, vertical = dimens1.container.gap.xxs).fillMaxWidth(), it, 25014, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}
