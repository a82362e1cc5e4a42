/*
 * Shows a dialog telling the user that a chosen promotion cannot be used for the event, along with
 * a themed preview of that dialog.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.api.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.dialog.EDSAppDialogView
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme

@Composable
fun TimeslotsPromotionUnavailableForEventDialog(onDismissRequest: () -> Unit, unApplicablePromotionName: String) {
    // Only the description takes the promotion name as a format argument. Closing the dialog just
    // calls onDismissRequest, so the caller decides when to hide it.
    EDSAppDialogView(
        onDismissRequest = onDismissRequest,
        title = TextRes.PromoInline.PROMO_UNAVAILABLE_FOR_EVENT_TITLE.asTranslatable(),
        description = TextRes.PromoInline.PROMO_UNAVAILABLE_FOR_EVENT_DESCRIPTION.asTranslatable(unApplicablePromotionName),
    )
}

@Preview
@Composable
private fun Preview_TimeslotsPromotionUnavailableForEventDialog() {
    // Wrapped in the app theme so the preview draws with its styling.
    DravirixAppDesignTheme {
        TimeslotsPromotionUnavailableForEventDialog(
            onDismissRequest = {},
            unApplicablePromotionName = "AI bossT",
        )
    }
}
