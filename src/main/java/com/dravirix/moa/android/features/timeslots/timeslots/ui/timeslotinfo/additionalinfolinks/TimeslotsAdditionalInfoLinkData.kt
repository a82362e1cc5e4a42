/*
 * One link entry: a translatable title and description plus its click handler.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks

import com.dravirix.moa.android.core.api.l10n.Translatable

data class TimeslotsAdditionalInfoLinkData(
    val title: Translatable,
    val description: Translatable,
    val onClick: () -> Unit
)
