package com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection

import com.dravirix.moa.android.core.api.l10n.Translatable
import com.dravirix.moa.android.core.api.l10n.asTranslatable

/** Step labels of a [TimeslotsProcessIndicator]: [Raw] shows a text as it is given. */
object UIText {
    /**
     * The capitalised name reads like a constructor at call sites; the suppression silences the
     * naming check.
     */
    @Suppress("FunctionName")
    fun Raw(text: String): () -> Translatable = { text.asTranslatable() }
}
