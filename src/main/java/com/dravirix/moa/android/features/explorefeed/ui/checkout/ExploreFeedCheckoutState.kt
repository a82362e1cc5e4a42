/*
 * Immutable checkout screen state: an optional error text, a loading flag and a basket count,
 * defaulting to no error, not loading and zero.
 */
package com.dravirix.moa.android.features.explorefeed.ui.checkout

import com.dravirix.moa.android.core.api.l10n.Translatable

data class ExploreFeedCheckoutState(
    val showError: Translatable? = null,
    val isLoading: Boolean = false,
    val basketCount: Int = 0,
)
