/*
 * Exposes the UI locale both as a current value and as a collectable Flow.
 */
package com.dravirix.moa.android.core.api.locale

import java.util.Locale
import kotlinx.coroutines.flow.Flow

interface LocaleProvider {
    val uiLocale: Locale

    fun watchUiLocale(): Flow<Locale>
}
