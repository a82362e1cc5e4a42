/*
 * Shows a dialog explaining a combo-deal rule. It localizes the ticket text once for the source
 * amount and once for the target amount, pairs each with its name, and passes them as arguments to
 * the hint description. Dismissal is left to the caller's callback. A preview renders the dialog
 * in light and dark themes with sample data.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.api.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.dialog.EDSAppDialogView
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.ComboDealHintParametersItem

@Composable
internal fun TimeslotsComboDealHintDialog(
    onDismissRequest: () -> Unit,
    comboDealHintParametersItem: ComboDealHintParametersItem,
) {
    // Each amount needs its own localized phrase, so the same text resource is resolved twice,
    // e.g. once with 4 and once with 2.
    val tickets0 = rememberLocalizedTextRes(
        textRes = TextRes.Timeslots.TICKET,
        params = arrayOf(comboDealHintParametersItem.sourceAmount),
    )

    val tickets1 = rememberLocalizedTextRes(
        textRes = TextRes.Timeslots.TICKET,
        params = arrayOf(comboDealHintParametersItem.targetAmount),
    )

    // Rebuilt only when the item or either phrase changes; the list order (source phrase, source
    // name, target phrase, target name) is the argument order given to the hint text.
    val pluralResourceArgs = remember(comboDealHintParametersItem, tickets1, tickets0) {
        listOf(
            tickets0,
            comboDealHintParametersItem.sourceName,
            tickets1,
            comboDealHintParametersItem.targetName,
        )
    }

    EDSAppDialogView(
        onDismissRequest = onDismissRequest,
        title = TextRes.Timeslots.CTT_RULE_TITLE.asTranslatable(),
        description = TextRes.Timeslots.CTT_RULE_HINT.asTranslatable(*pluralResourceArgs.toTypedArray()),
    )
}

@Composable
@PreviewLightDark
private fun PreviewTimeslotsComboDealHintDialog() {
    DravirixAppDesignTheme {
        Surface {
            TimeslotsComboDealHintDialog(
                onDismissRequest = { },
                comboDealHintParametersItem = ComboDealHintParametersItem(
                    sourceName = "Meet & Greet + Steh",
                    sourceAmount = 4,
                    targetName = "2x Tribüne",
                    targetAmount = 2,
                ),
            )
        }
    }
}
