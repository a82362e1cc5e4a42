/*
 * Builds one group's header from its DetailSubHeader: the title is resolved as localized text, the
 * optional subheader is resolved as a plural using the group's ticket count, and a fixed localized
 * subtitle is added only when the caller passes index 0.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dravirix.moa.wallet.api.ticket.models.DetailSubHeader
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedPluralRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketGroupWithPassDetails
import com.dravirix.moa.walletui.ui.theme.localAppColorScheme
import com.dravirix.moa.walletui.ui.theme.localAppSizes
import com.dravirix.moa.walletui.ui.theme.localAppTypography

// Draws the header of a ticket group: a title row with an optional subheader,
// and a subtitle for the first group.
@Composable
internal fun GroupHeaderView(
    group: TicketGroupWithPassDetails,
    headerDescription: DetailSubHeader,
    index: Int,
) {
    // The horizontal padding sits on the Column, so the title row and the subtitle share the same
    // side inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = localAppSizes.current.default)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) makes the unweighted subheader get measured first, so a long title
            // shrinks or wraps in the leftover width instead of pushing the count off the row.
            WalletText(
                text = rememberLocalizedTextRes(headerDescription.title),
                modifier = Modifier.weight(1f),
                color = localAppColorScheme.current.typoHeader,
                style = localAppTypography.current.specialTitle,
            )
            // When subHeader is null, nothing is drawn and the weighted title fills the whole row;
            // for a group of 3 tickets, 3 is the quantity used to pick the plural form.
            headerDescription.subHeader?.let { subHeader ->
                // Plural text based on the number of tickets in the group
                WalletText(
                    text = rememberLocalizedPluralRes(subHeader, group.ticketList.size),
                    modifier = Modifier.padding(start = localAppSizes.current.default),
                    style = localAppTypography.current.bodyMedium,
                )
            }
        }
        // Only index 0 shows the subtitle; any other value, including a negative one, skips it.
        if (index == 0) {
            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.detail_ticketgroup_subtitle),
                modifier = Modifier.fillMaxWidth(),
                color = localAppColorScheme.current.typo,
                style = localAppTypography.current.bodyLargeExtraLineHeight,
            )
        }
    }
}
