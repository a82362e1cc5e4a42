package com.dravirix.moa.android.features.timeslots.timeslots.ui.checkout

import com.dravirix.moa.android.core.api.l10n.Translatable

/** The add-to-cart call's progress, its failure to show (null when none) and the basket's count. */
data class TimeslotsCheckoutState(
    val isLoading: Boolean = false,
    val error: Translatable? = null,
    val basketCount: Int = 0,
)
