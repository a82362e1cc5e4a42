package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.SelectionTitle
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotPriceCategorySimpleUiModel
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

/**
 * The price categories as chips, then the ticket types of the selected one, each with its price
 * and buttons to take a ticket away ("subtract-<id>") or add one ("add-<id>").
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun TimeslotsTicketSelection(
    priceCategoryState: PriceCategoryState,
    formatPrice: (priceInCents: Int) -> String,
    onPriceCategoryClick: (TimeslotsPriceCategoryId) -> Unit,
    onAddTicket: (TimeslotsPriceCategoryId, TimeslotReductionUiModel) -> Unit,
    onSubtractTicket: (TimeslotsPriceCategoryId, TimeslotReductionUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The selection is read once, so the chips and the ticket rows agree on it. When null, the
    // chips show with no rows under them.
    val selected = priceCategoryState.selectedPriceCategory
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.s8)) {
        SelectionTitle(TextRes.Timeslots.TICKET_SELECTION_TITLE)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.s8)) {
            // Chips are matched by id only, so a category whose other fields changed still shows
            // as selected.
            priceCategoryState.priceCategories.forEach { category ->
                FilterChip(
                    selected = category.id == selected?.id,
                    onClick = { onPriceCategoryClick(category.priceCategoryId) },
                    label = { Text(category.name) },
                )
            }
        }
        // Ticket rows are shown only for the selected category, one per ticket type. With no
        // selection or no ticket types, nothing follows the chips.
        selected?.quantityReductions?.forEach { reduction ->
            val ticket = TimeslotReductionUiModel(reduction.id, reduction.name, reduction.priceInCents, reduction.quantity)
            // Each callback passes the category id together with the ticket, so the handler knows
            // which category the ticket belongs to.
            TicketRow(
                ticket = ticket,
                price = formatPrice(ticket.priceInCents),
                onSubtract = { onSubtractTicket(selected.priceCategoryId, ticket) },
                onAdd = { onAddTicket(selected.priceCategoryId, ticket) },
            )
        }
    }
}

@Composable
private fun TicketRow(ticket: TimeslotReductionUiModel, price: String, onSubtract: () -> Unit, onAdd: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            DravirixText(style = LocalTypographies.current.heading.xxSmall, text = ticket.name)
            DravirixText(
                style = LocalTypographies.current.paragraph.small,
                text = price,
                color = LocalColors.current.content.page.alternateModerate,
            )
        }
        // Subtract is disabled at zero, so a click never asks for a negative count. Add stays
        // enabled at any count; a refusal at the per-order maximum comes back through
        // TicketSelectionState.
        IconButton(onClick = onSubtract, enabled = ticket.quantity > 0, modifier = Modifier.testTag("subtract-${ticket.id}")) {
            Text("−")
        }
        DravirixText(style = LocalTypographies.current.label.small, text = ticket.quantity.toString())
        // The tag joins the ticket id, so each row's buttons can be found by tests.
        IconButton(onClick = onAdd, modifier = Modifier.testTag("add-${ticket.id}")) {
            Text("+")
        }
    }
}
