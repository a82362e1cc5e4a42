/*
 * Holds one progress step's two lazily built labels and its fulfilment flags; isDefaultFilled
 * defaults to false.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection

import com.dravirix.moa.android.core.api.l10n.Translatable

data class TimeslotsProcessIndicator(
  val labelDefault: () -> Translatable,
  val labelFullFilled: () -> Translatable,
  val isFullFilled: Boolean,
  val isDefaultFilled: Boolean = false
)
