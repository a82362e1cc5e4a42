/*
 * Builds ready-made composable lambdas that draw a copy field with fixed sample texts, one for
 * each pairing of style (Primary or Secondary) and state (Enabled, Disabled or CopiedToClipboard).
 * Each lambda reads the dimension tokens from LocalDimens when it runs. It then passes the same
 * label, text and inset modifier to EDSAppCopyField. The lambdas hold no shared state, so they can
 * be invoked in any order.
 */
package com.dravirix.moa.android.core.ui.composables.copyfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens

/**
 * Holds twelve fixed composable lambdas so each one is created once and reused instead of being
 * rebuilt on every recomposition: the primary and the secondary copy field in each state.
 */
object ComposableSingletonsEDSAppCopyFieldKt {
  /**
   * LocalDimens.current is read inside the body rather than once when the object is created, so
   * the gaps come from the composition that invokes the lambda and follow whatever dimens it
   * provides.
   */
  internal val `lambda$-297735647`: @Composable () -> Unit = {
    // Horizontal padding uses the xs gap and vertical padding the xxs gap; padding comes before
    // fillMaxWidth, so the field fills the width that is left after the insets.
    val dimens = LocalDimens.current
    EDSAppCopyField.Primary("Label", "Text to copy", EDSAppCopyFieldState.Enabled, Modifier.padding(horizontal = dimens.container.gap.xs, vertical = dimens.container.gap.xxs).fillMaxWidth())
  }

  /**
   * This keeps the label, text and insets of `lambda$-297735647`. Only the state changes, so the
   * primary field is drawn Disabled.
   */
  internal val `lambda$661697490`: @Composable () -> Unit = {
    val dimens = LocalDimens.current
    EDSAppCopyField.Primary("Label", "Text to copy", EDSAppCopyFieldState.Disabled, Modifier.padding(horizontal = dimens.container.gap.xs, vertical = dimens.container.gap.xxs).fillMaxWidth())
  }

  /**
   * The state argument is a constant, so every call of this lambda requests the CopiedToClipboard
   * state.
   */
  internal val `lambda$-563699413`: @Composable () -> Unit = {
    val dimens = LocalDimens.current
    EDSAppCopyField.Primary("Label", "Text to copy", EDSAppCopyFieldState.CopiedToClipboard, Modifier.padding(horizontal = dimens.container.gap.xs, vertical = dimens.container.gap.xxs).fillMaxWidth())
  }

  /**
   * This switches to the Secondary style with the same arguments as the primary lambdas above, so
   * each state has a matching pair.
   */
  internal val `lambda$332078063`: @Composable () -> Unit = {
    val dimens = LocalDimens.current
    EDSAppCopyField.Secondary("Label", "Text to copy", EDSAppCopyFieldState.Enabled, Modifier.padding(horizontal = dimens.container.gap.xs, vertical = dimens.container.gap.xxs).fillMaxWidth())
  }

  /**
   * Draws the secondary field in the Disabled state.
   */
  internal val `lambda$-1288913980`: @Composable () -> Unit = {
    val dimens = LocalDimens.current
    EDSAppCopyField.Secondary("Label", "Text to copy", EDSAppCopyFieldState.Disabled, Modifier.padding(horizontal = dimens.container.gap.xs, vertical = dimens.container.gap.xxs).fillMaxWidth())
  }

  /**
   * Draws the secondary field in the CopiedToClipboard state.
   */
  internal val `lambda$-1246795399`: @Composable () -> Unit = {
    val dimens = LocalDimens.current
    EDSAppCopyField.Secondary("Label", "Text to copy", EDSAppCopyFieldState.CopiedToClipboard, Modifier.padding(horizontal = dimens.container.gap.xs, vertical = dimens.container.gap.xxs).fillMaxWidth())
  }

  /**
   * Draws exactly what `lambda$-297735647` draws. The six lambdas from here on repeat the first
   * six in the same order, each as its own instance.
   */
  internal val `lambda$672264337`: @Composable () -> Unit = {
    val dimens = LocalDimens.current
    EDSAppCopyField.Primary("Label", "Text to copy", EDSAppCopyFieldState.Enabled, Modifier.padding(horizontal = dimens.container.gap.xs, vertical = dimens.container.gap.xxs).fillMaxWidth())
  }

  /**
   * Matches `lambda$661697490`: a primary field in the Disabled state.
   */
  internal val `lambda$-405164864`: @Composable () -> Unit = {
    val dimens = LocalDimens.current
    EDSAppCopyField.Primary("Label", "Text to copy", EDSAppCopyFieldState.Disabled, Modifier.padding(horizontal = dimens.container.gap.xs, vertical = dimens.container.gap.xxs).fillMaxWidth())
  }

  /**
   * Matches `lambda$-563699413`: a primary field in the CopiedToClipboard state.
   */
  internal val `lambda$-1137430457`: @Composable () -> Unit = {
    val dimens = LocalDimens.current
    EDSAppCopyField.Primary("Label", "Text to copy", EDSAppCopyFieldState.CopiedToClipboard, Modifier.padding(horizontal = dimens.container.gap.xs, vertical = dimens.container.gap.xxs).fillMaxWidth())
  }

  /**
   * Matches `lambda$332078063`: a secondary field in the Enabled state.
   */
  internal val `lambda$-692892413`: @Composable () -> Unit = {
    val dimens = LocalDimens.current
    EDSAppCopyField.Secondary("Label", "Text to copy", EDSAppCopyFieldState.Enabled, Modifier.padding(horizontal = dimens.container.gap.xs, vertical = dimens.container.gap.xxs).fillMaxWidth())
  }

  /**
   * Matches `lambda$-1288913980`: a secondary field in the Disabled state.
   */
  internal val `lambda$224648846`: @Composable () -> Unit = {
    val dimens = LocalDimens.current
    EDSAppCopyField.Secondary("Label", "Text to copy", EDSAppCopyFieldState.Disabled, Modifier.padding(horizontal = dimens.container.gap.xs, vertical = dimens.container.gap.xxs).fillMaxWidth())
  }

  /**
   * Matches `lambda$-1246795399`: a secondary field in the CopiedToClipboard state.
   */
  internal val `lambda$-743823815`: @Composable () -> Unit = {
    val dimens = LocalDimens.current
    EDSAppCopyField.Secondary("Label", "Text to copy", EDSAppCopyFieldState.CopiedToClipboard, Modifier.padding(horizontal = dimens.container.gap.xs, vertical = dimens.container.gap.xxs).fillMaxWidth())
  }
}
