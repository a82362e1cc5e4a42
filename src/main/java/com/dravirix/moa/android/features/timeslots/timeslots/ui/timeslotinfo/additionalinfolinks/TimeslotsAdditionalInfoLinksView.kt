package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.api.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

/** The info links in order, each a row with title, description and chevron, divided by lines. */
@Composable
internal fun TimeslotsAdditionalInfoLinksView(links: List<TimeslotsAdditionalInfoLinkData>, modifier: Modifier = Modifier) {
    // Links appear in the order given. An empty list draws nothing.
    Column(modifier = modifier) {
        // The whole row is clickable. clickable comes before padding, so the touch area and ripple
        // include the vertical padding.
        links.forEachIndexed { index, link ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = link.onClick)
                    .padding(vertical = LocalSpacing.current.s12),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight lets the texts take the free width and wrap, which keeps the chevron
                // at the end.
                Column(modifier = Modifier.weight(1f)) {
                    DravirixText(style = LocalTypographies.current.heading.xxSmall, text = rememberLocalizedTextRes(link.title))
                    Text(
                        text = rememberLocalizedTextRes(link.description),
                        style = LocalTypographies.current.paragraph.small,
                        color = LocalColors.current.content.page.alternateModerate,
                    )
                }
                // The chevron is decorative. A null contentDescription keeps it out of
                // accessibility; the texts describe the row.
                Icon(painter = painterResource(R.drawable.ic_chevron_right_rounded), contentDescription = null)
            }
            // Dividers go only between rows. Four links give three dividers, and a single link
            // gets none.
            if (index != links.lastIndex) HorizontalDivider(color = LocalColors.current.border.container.alternateModerate)
        }
    }
}

/** All four links (event, venue, ticket selection, dispatch), each doing nothing. */
@Preview
@Composable
private fun Preview_TimeslotsAdditionalInfoLinksView() {
    // Each link's onClick is the empty trailing lambda, so tapping in the preview does nothing.
    TimeslotsAdditionalInfoLinksView(
        links = listOf(
            TextRes.Timeslots.ADDITIONAL_INFO_EVENTINFO_TITLE to TextRes.Timeslots.ADDITIONAL_INFO_EVENTINFO_DESCRIPTION,
            TextRes.Timeslots.ADDITIONAL_INFO_VENUEINFO_TITLE to TextRes.Timeslots.ADDITIONAL_INFO_VENUEINFO_DESCRIPTION,
            TextRes.Timeslots.ADDITIONAL_INFO_TICKETSELECTIONINFO_TITLE to TextRes.Timeslots.ADDITIONAL_INFO_TICKETSELECTIONINFO_DESCRIPTION,
            TextRes.Timeslots.ADDITIONAL_INFO_DISPATCHINFO_TITLE to TextRes.Timeslots.ADDITIONAL_INFO_DISPATCHINFO_DESCRIPTION,
        ).map { (title, description) -> TimeslotsAdditionalInfoLinkData(title.asTranslatable(), description.asTranslatable()) {} },
        modifier = Modifier.fillMaxWidth(),
    )
}
