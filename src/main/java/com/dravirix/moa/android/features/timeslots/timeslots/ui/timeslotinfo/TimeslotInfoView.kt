/*
 * Renders the information section of a timeslot screen as one top-to-bottom column.
 * TimeslotInfoView turns the caller's flags, ids and click callbacks into a remembered list of
 * link entries. It hands that list and the raw texts to TimeslotInfoContent, which picks the
 * blocks to show by which values are null. The important-info card keeps its own dialog state, so
 * tapping it opens the full text without involving the caller. Commission, legal and promoter
 * texts all go through TimeslotsLegalText, which renders them as HTML in one shared style.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.api.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.dialog.EDSAppDialogView
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.html.HtmlTextView
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.timeslots.ui.preview.TimeslotsPreviewDataProvider
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.TimeslotsAdditionalInfoLinkData
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.TimeslotsAdditionalInfoLinksView
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo.FeeHint

/**
 * Builds only the link list and forwards every other argument unchanged to TimeslotInfoContent.
 * venueGroupId and ticketInfoUrl act solely as gates and callback arguments for their links, and
 * the two Booleans gate the event and dispatch links. Each nullable text hides its own block when
 * it is null.
 */
@Composable
internal fun TimeslotInfoView(
    onShowVenueInfoClicked: (venueGroupId: String) -> Unit,
    onShowTicketSelectionInfoClicked: (String) -> Unit,
    onShowDispatchInfoClicked: () -> Unit,
    onShowEventInfoClicked: () -> Unit,
    eventLegalText: String?,
    eventCommissionText: String?,
    feeHint: FeeHint?,
    eventPromoterText: String?,
    venueGroupId: String?,
    ticketInfoUrl: String?,
    importantInfo: String?,
    additionalInfo: String?,
    showDispatchInfoButton: Boolean,
    showEventInfoButton: Boolean,
    modifier: Modifier = Modifier
) {
    // Each condition of the list is a key, so a link appears and goes with its condition
    val additionalInfoLinks: List<TimeslotsAdditionalInfoLinkData> = remember(venueGroupId, ticketInfoUrl, showEventInfoButton, showDispatchInfoButton) {
        // listOfNotNull drops each entry whose condition failed, so the order is always event,
        // venue, ticket selection, dispatch, and any subset keeps that relative order. With all
        // four conditions false the list is empty and is still passed on to the links view.
        listOfNotNull(
            showEventInfoButton.takeIf { it }?.let {
                TimeslotsAdditionalInfoLinkData(
                    title = TextRes.Timeslots.ADDITIONAL_INFO_EVENTINFO_TITLE.asTranslatable(),
                    description = TextRes.Timeslots.ADDITIONAL_INFO_EVENTINFO_DESCRIPTION.asTranslatable(),
                    onClick = { onShowEventInfoClicked() }
                )
            },
            if (venueGroupId != null) {
                // venueGroupId is smart-cast to non-null inside this branch because it is a
                // read-only parameter. The click callback therefore always receives the same id
                // that made the link appear.
                TimeslotsAdditionalInfoLinkData(
                    title = TextRes.Timeslots.ADDITIONAL_INFO_VENUEINFO_TITLE.asTranslatable(),
                    description = TextRes.Timeslots.ADDITIONAL_INFO_VENUEINFO_DESCRIPTION.asTranslatable(),
                    onClick = { onShowVenueInfoClicked(venueGroupId) }
                )
            } else null,
            if (ticketInfoUrl != null) {
                // Same pattern as the venue link: the checked, non-null ticketInfoUrl is captured
                // and handed to the callback on click.
                TimeslotsAdditionalInfoLinkData(
                    title = TextRes.Timeslots.ADDITIONAL_INFO_TICKETSELECTIONINFO_TITLE.asTranslatable(),
                    description = TextRes.Timeslots.ADDITIONAL_INFO_TICKETSELECTIONINFO_DESCRIPTION.asTranslatable(),
                    onClick = { onShowTicketSelectionInfoClicked(ticketInfoUrl) }
                )
            } else null,
            showDispatchInfoButton.takeIf { it }?.let {
                // Unlike the event link, this entry passes the callback itself as onClick instead
                // of wrapping it in a new lambda.
                TimeslotsAdditionalInfoLinkData(
                    title = TextRes.Timeslots.ADDITIONAL_INFO_DISPATCHINFO_TITLE.asTranslatable(),
                    description = TextRes.Timeslots.ADDITIONAL_INFO_DISPATCHINFO_DESCRIPTION.asTranslatable(),
                    onClick = onShowDispatchInfoClicked
                )
            }
        )
    }

    TimeslotInfoContent(
        eventLegalText = eventLegalText,
        eventCommissionText = eventCommissionText,
        feeHint = feeHint,
        eventPromoterText = eventPromoterText,
        importantInfo = importantInfo,
        additionalInfo = additionalInfo,
        additionalInfoLinks = additionalInfoLinks,
        modifier = modifier
    )
}

/**
 * Lays out the blocks in a fixed order: important-info card, general info, link list, price hint,
 * legal text, promoter text. The spacer after the important card sits inside its if, so a missing
 * card leaves no extra gap. The spacers around the link list and the legal text are unconditional.
 */
@Composable
private fun TimeslotInfoContent(
    eventLegalText: String?,
    eventCommissionText: String?,
    feeHint: FeeHint?,
    eventPromoterText: String?,
    importantInfo: String?,
    additionalInfo: String?,
    additionalInfoLinks: List<TimeslotsAdditionalInfoLinkData>,
    modifier: Modifier
) {
    val spacing = LocalSpacing.current
    val colors = LocalColors.current

    Column(
        modifier = modifier.background(colors.background.page.main),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(spacing.s48))

        // The card title is a fixed localized resource. The description is shown truncated inside
        // the card and in full in the card's dialog.
        if(importantInfo != null) {
            InfoCard(
                title = rememberLocalizedTextRes(TextRes.Timeslots.IMPORTANT_INFO_TITLE),
                description = importantInfo,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing.s16)
            )
            Spacer(Modifier.height(spacing.s48))
        }

        if (additionalInfo != null) {
            // Only fillMaxWidth is passed here because OpeningHoursInfo pads each of its children
            // by s16 itself, unlike the other blocks, which get their padding from this caller.
            OpeningHoursInfo(
                text = additionalInfo,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // This spacer is outside the if, so the gap above the links stays the same even when
        // additionalInfo is null.
        Spacer(Modifier.height(spacing.s24))
        TimeslotsAdditionalInfoLinksView(
            links = additionalInfoLinks,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.s16)
        )

        Spacer(Modifier.height(spacing.s24))

        // WITHOUT shows the event's commission text, and PRICE_HINT shows a fixed localized
        // pricing-policy text. Any other value, including COMMISSION and null, shows nothing.
        // Example: feeHint = WITHOUT with eventCommissionText = null also yields null, so the
        // block below is skipped.
        val priceHintText = when (feeHint) {
            FeeHint.WITHOUT -> eventCommissionText
            FeeHint.PRICE_HINT -> rememberLocalizedTextRes(TextRes.Other.TICKET_PRICE_HINT_PRICING_POLICY)
            else -> null
        }

        if(priceHintText != null) {
            TimeslotsLegalText(
                text = priceHintText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing.s16)
            )

            // Placed inside the if, so this gap only appears when a price hint was actually
            // rendered.
            Spacer(Modifier.height(spacing.s12))
        }

        if(eventLegalText != null) {
            TimeslotsLegalText(
                text = eventLegalText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing.s16)
            )
        }

        // Unconditional, so an s12 gap stays between the legal and promoter positions even when
        // either text is missing.
        Spacer(Modifier.height(spacing.s12))

        if(eventPromoterText != null) {
            TimeslotsLegalText(
                text = eventPromoterText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing.s16)
            )
        }

        Spacer(Modifier.height(spacing.s24))
    }
}

/**
 * Shows a localized general-info heading, an s24 gap, then the given text rendered as HTML. Each
 * child pads itself horizontally, so the column stays edge to edge and any background from the
 * modifier spans the full width.
 */
@Composable
private fun OpeningHoursInfo(
    text: String,
    modifier: Modifier = Modifier
) {
    val spacing = LocalSpacing.current
    val typographies = LocalTypographies.current
    val colors = LocalColors.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DravirixText(
            style = typographies.heading.xSmall,
            text = rememberLocalizedTextRes(TextRes.Timeslots.GENERAL_INFO_TITLE),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.s16),
            color = colors.content.page.mainDefault
        )
        VerticalSpacer(spacing.s24)
        HtmlTextView(
            html = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.s16),
            style = typographies.paragraph.small,
            color = colors.content.page.mainDefault
        )
    }
}

/**
 * Public so that other screens can reuse the same legal-text style. As a non-restartable
 * composable it has no recomposition scope of its own and reruns only when its caller recomposes.
 * It reads just the typography and colour locals and hands text and modifier straight to
 * HtmlTextView.
 */
@Composable
@NonRestartableComposable
fun TimeslotsLegalText(
    text: String,
    modifier: Modifier = Modifier
) {
    val typographies = LocalTypographies.current
    val colors = LocalColors.current
    HtmlTextView(
        html = text,
        modifier = modifier,
        style = typographies.paragraph.small,
        color = colors.content.page.mainDefault
    )
}

/**
 * A clickable summary card. A tap sets showDialog, which makes the dialog below part of the next
 * composition, and dismissing the dialog resets the flag. The flag is remembered per card
 * instance, so it lasts only while the card stays in composition.
 */
@Composable
private fun InfoCard(
    title: String,
    description: String,
    modifier: Modifier = Modifier
) {
    // Held with remember rather than rememberSaveable, so an open dialog is not restored after the
    // activity is recreated.
    var showDialog by remember { mutableStateOf(false) }
    val colors = LocalColors.current

    Card(
        onClick = {
            showDialog = true
        },
        modifier = modifier,
        shape = LocalShapes.current.three,
        colors = CardDefaults.cardColors(
            containerColor = colors.background.container.mainDefault,
            contentColor = colors.content.page.mainDefault
        )
    ) {
        val spacing = LocalSpacing.current
        val typographies = LocalTypographies.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = spacing.s12),
            horizontalArrangement = Arrangement.spacedBy(space = spacing.s12, alignment = Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Icon(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )

            // weight(1f) gives the text column all the width left after the two 24 dp icons and
            // the s12 gaps, which keeps the chevron at the end of the row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                DravirixText(
                    style = typographies.heading.xxSmall,
                    text = title,
                    modifier = Modifier.fillMaxWidth()
                )

                VerticalSpacer(spacing.s4)

                // Limited to three lines with links turned off, so the card shows only a short
                // preview and its own onClick remains the tap action.
                HtmlTextView(
                    html = description,
                    modifier = Modifier.fillMaxWidth(),
                    style = typographies.paragraph.small,
                    maxLines = 3,
                    enableLinks = false
                )
            }

            Icon(
                painter = painterResource(R.drawable.ic_chevron_right_rounded),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
    }

    if(showDialog) {
        // The dialog title uses the fixed IMPORTANT_INFO_TITLE resource rather than the title
        // parameter, while the description is the same full string the card truncates.
        EDSAppDialogView(
            onDismissRequest = { showDialog = false },
            title = TextRes.Timeslots.IMPORTANT_INFO_TITLE.asTranslatable(),
            description = description.asTranslatable()
        )
    }
}

/**
 * PRICE_HINT makes the localized pricing-policy text appear in place of the commission text.
 */
@Preview
@Composable
private fun Preview_TimeslotInfo_FEE_HINT_PRICE_HINT() {
    DravirixAppDesignTheme {
        Preview_TimeslotsInfoview_Base(
            feeHint = FeeHint.PRICE_HINT
        )
    }
}

/**
 * WITHOUT shows the dummy commission text supplied by TimeslotsPreviewDataProvider.
 */
@Preview
@Composable
private fun Preview_TimeslotInfo_FEE_HINT_WITHOUT() {
    DravirixAppDesignTheme {
        Preview_TimeslotsInfoview_Base(
            feeHint = FeeHint.WITHOUT
        )
    }
}

/**
 * COMMISSION falls into the else branch, so this preview shows no price-hint block at all.
 */
@Preview
@Composable
private fun Preview_TimeslotInfo_FEE_HINT_COMMISSION() {
    DravirixAppDesignTheme {
        Preview_TimeslotsInfoview_Base(
            feeHint = FeeHint.COMMISSION
        )
    }
}

/**
 * Fills every optional input with a non-null value and sets both flags to true, so all blocks and
 * all four links render and only the fee-hint block differs between previews.
 */
@Composable
private fun Preview_TimeslotsInfoview_Base(
    feeHint: FeeHint?
) {
    TimeslotInfoView(
        onShowVenueInfoClicked = { },
        onShowTicketSelectionInfoClicked = {},
        onShowDispatchInfoClicked = {},
        onShowEventInfoClicked = {},
        eventLegalText = "Angezeigte Preise inkl. der gesetzl. MwSt., Vorverkaufsgebühr, Buchungsgebühr von max. € 2,00 zzgl. Service & Versandkosten\n\nHinweis: Die Beispiel Tickets GmbH ist nicht selbst Veranstalter der angebotenen Veranstaltung. Die Veranstaltung wird durch den Veranstalter durchgeführt, der auch Aussteller der Tickets ist. Die Beispiel Tickets GmbH hat es lediglich übernommen, die Tickets als Kommissionär für den Veranstalter zu vertreiben.\n\nVeranstalter: Muster Konzerte OHG, Musterweg 1, 12345 Musterstadt, Deutschland",
        eventCommissionText = TimeslotsPreviewDataProvider.provideDummyCommissionText(),
        feeHint = feeHint,
        eventPromoterText = "Testmandant (VA+DL) STG2, Teststr. 1, 12345 Teststadt, Germany",
        venueGroupId = "exampleid",
        ticketInfoUrl = "https://asdsad.com",
        importantInfo = "Erwachsener, gültig ab 16 Jahre",
        additionalInfo = TimeslotsPreviewDataProvider.provideDummyAdditionalInfo(),
        showDispatchInfoButton = true,
        showEventInfoButton = true,
        modifier = Modifier.fillMaxWidth()
    )
}
