/*
 * Renders the promotion part of a timeslot screen: the selected promotion's title or a generic
 * hint, a dropdown to pick a promotion, an optional teaser card, and a code entry for closed
 * promotions. Selection and activation state come from the caller. Choices go back out through
 * callbacks, so this code only holds UI-local flags (sheet open, dialog open, typed code). A pick
 * in the bottom sheet closes the sheet and then reports the promotion. A typed code is wrapped in
 * PromotionCode and passed to onActivatePromotion, and the caller then feeds back
 * activatedPromotionId, isActivatingPromotion and the invalid-code flag.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.api.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquarePrimaryButton
import com.dravirix.moa.android.core.ui.composables.dialog.EDSAppDialogView
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.loading.EDSAppLoadingCircleView
import com.dravirix.moa.android.core.ui.composables.spacer.HorizontalSpacer
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.html.HtmlTextView
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.PromotionCode
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.TimeslotEventPromotionUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state.TimeslotPromotionInfoUiModel
import com.dravirix.moa.android.features.timeslots.ui.composables.button.DravirixTertiaryButton
import com.dravirix.moa.android.features.timeslots.ui.composables.inputfield.DravirixReadOnlyTextField
import com.dravirix.moa.android.features.timeslots.ui.composables.inputfield.DravirixTextField
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.localColors
import com.dravirix.moa.android.features.timeslots.ui.theme.localShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.localSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.localTypographies

/**
 * composable shows the [selectedTimeslotEventPromotion] and lets the user choose another promotion from a modal bottom sheet
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeslotsPromotionSelection(
    selectedTimeslotEventPromotion: TimeslotEventPromotionUiModel?,
    timeslotEventPromotions: List<TimeslotEventPromotionUiModel>,
    onPromotionSelected: (TimeslotEventPromotionUiModel) -> Unit,
    activatedPromotionId: String?,
    onActivatePromotion: (code: PromotionCode) -> Unit,
    isActivatingPromotion: Boolean,
    hasInvalidPromotionCodeError: Boolean,
    modifier: Modifier = Modifier,
) {
    // Only decides whether the bottom sheet is drawn; it is set true by the dropdown field or the
    // "choose other" button and reset on dismiss or on a pick.
    val openBottomSheet = remember { mutableStateOf(false) }
    // While an activation request is running, both ways to open the sheet are disabled, so the
    // selection cannot change under a pending activation.
    val isPromotionChoiceEnabled = !isActivatingPromotion
    // True as soon as any promotion is activated, not only the selected one, or when the selected
    // promotion is closed; e.g. activatedPromotionId "A" with an open selection "B" still counts
    // as activated and hides the dropdown.
    val isPromotionAlreadyActivated =
        activatedPromotionId != null || selectedTimeslotEventPromotion?.closed == true
    val showPromotionSelection = !isPromotionAlreadyActivated
    // Null either because nothing is selected or because the selected promotion has no teaser;
    // both cases skip the teaser below.
    val selectedTeaserPromotion = selectedTimeslotEventPromotion?.teaserPromotion

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This title block and the description block below are mutually exclusive, so exactly one
        // of them is shown above the spacer.
        if (selectedTimeslotEventPromotion != null) {
            DravirixText(
                modifier = Modifier.fillMaxWidth(),
                text = selectedTimeslotEventPromotion.title,
                style = localTypographies.current.heading.xSmall,
                color = localColors.current.content.page.alternateModerate
            )
        }

        // With no selection the dropdown further down shows the initial-choice label instead of a
        // title.
        if (selectedTimeslotEventPromotion == null) {
            val promotionInfoDescription = rememberLocalizedTextRes(TextRes.PromoInline.DESCRIPTION)
            DravirixText(
                modifier = Modifier.fillMaxWidth(),
                text = promotionInfoDescription,
                style = localTypographies.current.paragraph.small,
                color = localColors.current.content.page.alternateModerate,
            )
        }

        // Drawn in every state, so the gap above the dropdown or teaser stays constant.
        Spacer(modifier = Modifier.height(localSpacing.current.s12))

        // Hidden once a promotion is activated or the selection is closed; in those states the
        // tertiary button further down is the only way to reopen the sheet.
        if (showPromotionSelection) {
            // The interaction source is remembered so the ripple state survives recomposition;
            // indication is read from the current theme.
            val interactionSource = remember { MutableInteractionSource() }
            val indication = LocalIndication.current
            // The field is read-only and the tap is handled by the clickable modifier; passing
            // isPromotionChoiceEnabled as its enabled flag ignores taps during activation.
            DravirixReadOnlyTextField(
                text = selectedTimeslotEventPromotion?.title
                    ?: rememberLocalizedTextRes(TextRes.PromoInline.CHOICE_INITIAL),
                trailingIcon = painterResource(id = R.drawable.ic_dropdown_arrow),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(interactionSource, indication, isPromotionChoiceEnabled) {
                        // Only flips the flag; the sheet itself is emitted after the Column, at
                        // the end of this function.
                        openBottomSheet.value = true
                    }
            )
        }

        // All following content (teaser, code field, other-choice button, loader) exists only when
        // a promotion is selected.
        if (selectedTimeslotEventPromotion != null) {
            if (selectedTeaserPromotion != null) {
                // Visible if the model allows showing it before activation, or if this exact
                // promotion is the activated one; e.g. showTeaserBeforeActivation false with
                // activatedPromotionId equal to the selected id shows it, a different id hides it.
                val isPromotionTeaserVisible =
                    selectedTimeslotEventPromotion.showTeaserBeforeActivation ||
                            activatedPromotionId == selectedTimeslotEventPromotion.id

                // The teaser is drawn full width and opens its own info dialog on tap.
                if (isPromotionTeaserVisible) {
                    PromotionTeaser(
                        teaserPromotion = selectedTeaserPromotion,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // The code field appears only for a closed promotion that is not yet activated; once
            // the caller reports its id as activated, the field leaves composition and its typed
            // text is discarded.
            if (selectedTimeslotEventPromotion.closed && selectedTimeslotEventPromotion.id != activatedPromotionId) {
                // The spacers sit inside the condition so no extra gap is left when the field is
                // hidden.
                VerticalSpacer(localSpacing.current.s12)
                // The raw string from the field is wrapped unchanged in PromotionCode; no trimming
                // or validation happens here.
                PromotionCodeField(
                    onActivatePromo = { promoCode ->
                        onActivatePromotion(PromotionCode(promoCode))
                    },
                    isActivatingPromotion = isActivatingPromotion,
                    hasInvalidPromotionCodeError = hasInvalidPromotionCodeError
                )
                VerticalSpacer(localSpacing.current.s12)
            }

            // Shown for every selected promotion, including closed or activated ones, and disabled
            // only while activation is in progress.
            DravirixTertiaryButton(
                text = rememberLocalizedTextRes(TextRes.PromoInline.CHOICE_OTHER),
                onClick = {
                    openBottomSheet.value = true
                },
                isEnabled = isPromotionChoiceEnabled,
            )

            // For open promotions the spinner is shown below the button; closed promotions show
            // loading on the activate button instead, through isLoading.
            if (isActivatingPromotion && !selectedTimeslotEventPromotion.closed) {
                EDSAppLoadingCircleView(
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

    // The sheet is emitted outside the Column, so it overlays the screen rather than taking space
    // in this layout.
    if (openBottomSheet.value) {
        // The empty dragHandle lambda draws no handle. In the selection callback the sheet is
        // closed before onPromotionSelected runs, so the pick is reported after the close has been
        // requested.
        ModalBottomSheet(
            onDismissRequest = { openBottomSheet.value = false },
            shape = localShapes.current.four,
            containerColor = localColors.current.background.container.alternateListingDefault,
            contentColor = localColors.current.content.container.alternateDefault,
            dragHandle = { },
            content = {
                TimeslotPromotionOptionsView(
                    modifier = Modifier.fillMaxWidth(),
                    timeslotEventPromotions = timeslotEventPromotions,
                    onPromotionSelected = {
                        openBottomSheet.value = false

                        onPromotionSelected(it)
                    }
                )
            },
        )
    }
}

/**
 * view enables the user to enter a promotion code and to unlock the promotion
 */
@Composable
fun PromotionCodeField(
    onActivatePromo: (code: String) -> Unit,
    isActivatingPromotion: Boolean,
    hasInvalidPromotionCodeError: Boolean,
    modifier: Modifier = Modifier,
) {
    // May be null when no software keyboard controller is available, hence the safe calls before
    // activation.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The typed code lives only here and starts empty. It is kept across recompositions but
    // cleared whenever this field leaves composition.
    val promoCode = remember { mutableStateOf("") }

    // The text field and the activate button are stacked, sharing the modifier passed by the
    // caller.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both the keyboard Send action and the button hide the keyboard and then pass the current
        // text to onActivatePromo.
        DravirixTextField(
            modifier = Modifier.fillMaxWidth(),
            value = promoCode.value,
            onValueChanged = { value ->
                promoCode.value = value
            },
            hint = rememberLocalizedTextRes(TextRes.PromoInline.CODE_INPUT_FIELD_HINT),
            errorMessage = if (hasInvalidPromotionCodeError) {
                // The error text is driven only by the caller's flag; typing does not clear it
                // here, so it stays until the caller resets hasInvalidPromotionCodeError.
                rememberLocalizedTextRes(TextRes.PromoInline.CODE_INPUT_FIELD_INVALID_CODE_ERROR)
            } else {
                // A null message leaves the field in its normal, non-error state.
                null
            },
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                imeAction = ImeAction.Send
            ),
            keyboardActions = KeyboardActions(
                onSend = {
                    // hides keyboard if it's shown
                    keyboardController?.hide()
                    onActivatePromo(promoCode.value)
                }
            ),
        )

        // Keeps the same 12-step spacing used between the other promotion blocks.
        VerticalSpacer(localSpacing.current.s12)
        // Enabled only for non-blank input, so "" or "   " disables it. isLoading reflects the
        // caller's activation flag.
        EDSAppSquarePrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = rememberLocalizedTextRes(TextRes.PromoInline.CODE_ACTIVATE_PROMOTION_BUTTON),
            onClick = {
                // hides keyboard if it's shown
                keyboardController?.hide()
                onActivatePromo(promoCode.value)
            },
            enabled = promoCode.value.isNotBlank(),
            isLoading = isActivatingPromotion,
        )
    }
}

/**
 * Shows a compact teaser row (optional image, headline, up to three lines of HTML text, chevron);
 * tapping anywhere on the card opens a dialog with the headline and full text.
 */
@Composable
internal fun PromotionTeaser(
    teaserPromotion: TimeslotPromotionInfoUiModel,
    modifier: Modifier = Modifier,
) {
    // Local to each teaser instance; set true by a card tap and false on dialog dismiss.
    val openInfoDialog = remember { mutableStateOf(false) }

    // The card is transparent, so only its content and click feedback are visible against the
    // page.
    Card(
        onClick = {
            openInfoDialog.value = true
        },
        colors = CardDefaults.cardColors(
            contentColor = localColors.current.content.page.alternateModerate,
            containerColor = Color.Transparent,
        ),
        shape = localShapes.current.one,
        content = {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The image and its trailing spacer are drawn together, so without a URL the text
                // starts at the card's leading edge.
                if (teaserPromotion.teaserImageUrl != null) {
                    // Fixed at 100 dp square regardless of the source image size.
                    DravirixAsyncImage(
                        modifier = Modifier.size(100.dp),
                        imageUrl = teaserPromotion.teaserImageUrl,
                    )

                    // Separates the image from the text column.
                    HorizontalSpacer(localSpacing.current.s12)
                }

                // weight(1f) gives the text column the width left after the image and the chevron,
                // keeping the chevron pinned at the end.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = localSpacing.current.s12)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // The headline uses a smaller heading style than the selected promotion's
                    // title.
                    DravirixText(
                        modifier = Modifier.fillMaxWidth(),
                        text = teaserPromotion.teaserHeadline,
                        style = localTypographies.current.heading.xxSmall,
                    )

                    // The teaser text is rendered as HTML and cut at three lines; the dialog shows
                    // it in full.
                    HtmlTextView(
                        html = teaserPromotion.teaserText,
                        modifier = Modifier.fillMaxWidth(),
                        style = localTypographies.current.paragraph.small,
                        maxLines = 3,
                    )
                }

                // Decorative only, so it has no content description; the whole card is the click
                // target.
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = R.drawable.ic_chevron_right_rounded),
                    contentDescription = null
                )
            }
        }
    )

    // The dialog reuses the same headline and text, converted with asTranslatable, and closing it
    // resets the flag.
    if (openInfoDialog.value) {
        EDSAppDialogView(
            title = teaserPromotion.teaserHeadline.asTranslatable(),
            description = teaserPromotion.teaserText.asTranslatable(),
            onDismissRequest = { openInfoDialog.value = false }
        )
    }
}

/////////////////////////////////////////// PREVIEWS ///////////////////////////////////////////

@Preview
@Composable
private fun Preview_TimeslotsPromotionSelection_Closed() {
    // Closed case: the selection is closed and nothing is activated, so the dropdown is hidden, no
    // teaser is given, and the code field plus the other-choice button are shown.
    DravirixAppDesignTheme {
        // The same three-item list is passed to both previews and is only seen once the sheet is
        // opened.
        TimeslotsPromotionSelection(
            onPromotionSelected = {},
            selectedTimeslotEventPromotion = aTimeslotEventPromotionUiModel(
                id = "Closed",
                closed = true
            ),
            timeslotEventPromotions = listOf(
                aTimeslotEventPromotionUiModel(
                    id = "Closed",
                    closed = true
                ),
                aTimeslotEventPromotionUiModel(
                    id = "Open",
                    closed = false
                ),
                aTimeslotEventPromotionUiModel(
                    id = "OpenWithTeaser",
                    teaserPromotion = TimeslotPromotionInfoUiModel(
                        teaserHeadline = "Promo teaser headline",
                        teaserText = "Promo teaser text",
                        teaserImageUrl = null
                    )
                )
            ),
            onActivatePromotion = {},
            isActivatingPromotion = false,
            hasInvalidPromotionCodeError = false,
            activatedPromotionId = null,
        )
    }
}

/**
 * Open case with a teaser: showTeaserBeforeActivation makes the teaser visible without activation.
 */
@Preview
@Composable
private fun Preview_TimeslotsPromotion_Teaser() {
    // Wrapped in the design theme so the local colors, shapes, spacing and typographies resolve.
    DravirixAppDesignTheme {
        // Since the selection is open and nothing is activated, the dropdown shows the title, the
        // teaser card appears and no code field is drawn.
        TimeslotsPromotionSelection(
            onPromotionSelected = {},
            selectedTimeslotEventPromotion = aTimeslotEventPromotionUiModel(
                id = "Open",
                closed = false,
                showTeaserBeforeActivation = true,
                teaserPromotion = TimeslotPromotionInfoUiModel(
                    teaserHeadline = "Promo teaser headline",
                    teaserText = "Promo teaser headline",
                    teaserImageUrl = null
                )
            ),
            timeslotEventPromotions = listOf(
                aTimeslotEventPromotionUiModel(
                    id = "Closed",
                    closed = true
                ),
                aTimeslotEventPromotionUiModel(
                    id = "Open",
                    closed = false
                ),
                aTimeslotEventPromotionUiModel(
                    id = "OpenWithTeaser",
                    teaserPromotion = TimeslotPromotionInfoUiModel(
                        teaserHeadline = "Promo teaser headline",
                        teaserText = "Promo teaser text",
                        teaserImageUrl = null
                    )
                )
            ),
            onActivatePromotion = {},
            isActivatingPromotion = false,
            hasInvalidPromotionCodeError = false,
            activatedPromotionId = null,
        )
    }
}
