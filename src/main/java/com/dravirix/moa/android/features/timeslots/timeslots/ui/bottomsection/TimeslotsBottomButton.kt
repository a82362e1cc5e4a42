/*
 * Draws the bottom block of the timeslots screen: a full-width divider, then a width-capped column
 * with a primary button and a row of three step indicators for date, time and tickets. All state
 * comes from the caller: the three indicator objects, the button text, the enabled and loading
 * flags and the click lambda. The composable keeps no state of its own. Each indicator picks its
 * icon and label from its own isFullFilled flag. When a step is outstanding, the icon also depends
 * on the system dark-theme setting. Three previews render the enabled, disabled and loading cases.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.ui.composables.button.DravirixPrimaryButton
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

/**
 * Stateless, so the caller changes what is shown by recomposing with new arguments. The enabled
 * flag drives both the button's enabled state and whether the shopping-cart leading icon appears.
 * isLoading is only forwarded to the button.
 */
@Composable
fun TimeslotsBottomButton(
    dateSelectedIndicator: TimeslotsProcessIndicator,
    timeSelectedIndicator: TimeslotsProcessIndicator,
    ticketSelectedIndicator: TimeslotsProcessIndicator,
    buttonText: String,
    enabled: Boolean,
    onClick: () -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on this outermost Surface, not on the inner content, so sizing or
    // offset from the caller moves the whole block, background included.
    Surface(
        modifier = modifier,
        color = LocalColors.current.background.page.main,
    ) {
        // The navigation-bar padding sits inside the Surface. The page background therefore still
        // extends under the system bar, while the divider, button and indicators stay above it.
        Column(
            modifier = Modifier.navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The divider is outside the width-capped column below, so it always spans the full
            // width of the Surface.
            HorizontalDivider(
                color = LocalColors.current.border.accent.neutralDefault
            )
            Spacer(modifier = Modifier.height(LocalSpacing.current.s8))
            // Caps content at CONTENT_MAX_WIDTH, and the outer column centres it. On a 900 dp wide
            // window the button and indicators are 600 dp wide and centred. On a 360 dp phone the
            // cap has no effect.
            Column(
                modifier = Modifier.widthIn(max = CONTENT_MAX_WIDTH),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // onClick is passed through unchanged. Whether it fires while disabled or loading
                // is left to DravirixPrimaryButton.
                DravirixPrimaryButton(
                    text = buttonText,
                    onClick = onClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalSpacing.current.s8),
                    leadingIcon = if (enabled) painterResource(com.dravirix.moa.android.features.timeslots.R.drawable.ic_shopping_cart) else null,
                    enabled = enabled,
                    isLoading = isLoading
                )
                Spacer(modifier = Modifier.height(LocalSpacing.current.s8))
                // SpaceAround gives equal gaps between the indicators and half gaps at both ends.
                // The call order below fixes the left-to-right order as date, time, tickets,
                // whatever the step names suggest.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalSpacing.current.s8),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ProcessIndicator(indicator = dateSelectedIndicator)
                    ProcessIndicator(indicator = timeSelectedIndicator)
                    ProcessIndicator(indicator = ticketSelectedIndicator)
                }
                // size sets both width and height to s12. Inside a column only the height adds
                // space, so the bottom margin ends up larger than the s8 gaps above.
                Spacer(modifier = Modifier.size(LocalSpacing.current.s12))
            }
        }
    }
}

/**
 * One step marker. isFullFilled decides both the icon and the label, so the check icon always
 * comes with labelFullFilled, and an outstanding icon always comes with labelDefault.
 */
@Composable
private fun ProcessIndicator(indicator: TimeslotsProcessIndicator, modifier: Modifier = Modifier) {
    // Reads the device setting, not any flag from DravirixAppDesignTheme. It only picks between
    // the two outstanding icons.
    val isDarkTheme = isSystemInDarkTheme()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Untinted icon: the drawables carry their own colours
        Icon(
            painter = painterResource(
                when {
                    // The when branches are tried in order, so a fulfilled step shows the check
                    // icon in either theme. For example, isFullFilled true with dark theme on
                    // still gives the check.
                    indicator.isFullFilled -> com.dravirix.moa.android.features.timeslots.R.drawable.ic_timeslots_progress_check
                    isDarkTheme -> com.dravirix.moa.android.features.timeslots.R.drawable.ic_timeslots_progress_outstanding_dark
                    else -> com.dravirix.moa.android.features.timeslots.R.drawable.ic_timeslots_progress_outstanding_light
                }
            ),
            tint = null,
            contentDescription = null
        )
        // Fixed s4 gap between the icon and its label.
        Spacer(modifier = Modifier.size(LocalSpacing.current.s4))
        // The label is a UIText resolved through rememberLocalizedTextRes. As the previews show,
        // the fulfilled label can summarise the choice, such as "After 6 PM" in place of "Time".
        DravirixText(
            style = LocalTypographies.current.label.small,
            text = rememberLocalizedTextRes(
                if (indicator.isFullFilled) indicator.labelFullFilled else indicator.labelDefault
            ),
            color = LocalColors.current.content.page.alternateModerate
        )
    }
}

/**
 * Only the date step is fulfilled here. The row shows a check with "Operating days", followed by
 * outstanding "Time" and "Tickets". Because enabled is true, the button carries the cart icon.
 */
@Preview
@Composable
private fun Preview_TimeslotsBottomButton_Enabled() {
    DravirixAppDesignTheme {
        TimeslotsBottomButton(
            dateSelectedIndicator = TimeslotsProcessIndicator(
                labelDefault = UIText.Raw("Date"),
                labelFullFilled = UIText.Raw("Operating days"),
                isDefaultFilled = false,
                isFullFilled = true
            ),
            timeSelectedIndicator = TimeslotsProcessIndicator(
                labelDefault = UIText.Raw("Time"),
                labelFullFilled = UIText.Raw("After 6 PM"),
                isDefaultFilled = false,
                isFullFilled = false
            ),
            ticketSelectedIndicator = TimeslotsProcessIndicator(
                labelDefault = UIText.Raw("Tickets"),
                labelFullFilled = UIText.Raw("2 tickets"),
                isDefaultFilled = false,
                isFullFilled = false
            ),
            buttonText = "Book now / 15 remaining / CHF 158.00 fee included",
            enabled = true,
            onClick = {},
            isLoading = false
        )
    }
}

/**
 * No step is fulfilled and enabled is false. The cart icon is dropped, and all three indicators
 * show their default labels.
 */
@Preview
@Composable
private fun Preview_TimeslotsBottomButton_Disabled() {
    DravirixAppDesignTheme {
        TimeslotsBottomButton(
            dateSelectedIndicator = TimeslotsProcessIndicator(
                labelDefault = UIText.Raw("Date"),
                labelFullFilled = UIText.Raw("Operating days"),
                isDefaultFilled = true,
                isFullFilled = false
            ),
            timeSelectedIndicator = TimeslotsProcessIndicator(
                labelDefault = UIText.Raw("Time"),
                labelFullFilled = UIText.Raw("After 6 PM"),
                isDefaultFilled = true,
                isFullFilled = false
            ),
            ticketSelectedIndicator = TimeslotsProcessIndicator(
                labelDefault = UIText.Raw("Tickets"),
                labelFullFilled = UIText.Raw("2 tickets"),
                isDefaultFilled = true,
                isFullFilled = false
            ),
            buttonText = "Select Date to Unlock Time Slots",
            enabled = false,
            onClick = {},
            isLoading = false
        )
    }
}

/**
 * Same inputs as the enabled preview except isLoading is true. How loading is drawn is left to
 * DravirixPrimaryButton.
 */
@Preview
@Composable
private fun Preview_TimeslotsBottomButton_Loading() {
    DravirixAppDesignTheme {
        TimeslotsBottomButton(
            dateSelectedIndicator = TimeslotsProcessIndicator(
                labelDefault = UIText.Raw("Date"),
                labelFullFilled = UIText.Raw("Operating days"),
                isDefaultFilled = false,
                isFullFilled = true
            ),
            timeSelectedIndicator = TimeslotsProcessIndicator(
                labelDefault = UIText.Raw("Time"),
                labelFullFilled = UIText.Raw("After 6 PM"),
                isDefaultFilled = false,
                isFullFilled = false
            ),
            ticketSelectedIndicator = TimeslotsProcessIndicator(
                labelDefault = UIText.Raw("Tickets"),
                labelFullFilled = UIText.Raw("2 tickets"),
                isDefaultFilled = false,
                isFullFilled = false
            ),
            buttonText = "Book now / 15 remaining / CHF 158.00 fee included",
            enabled = true,
            onClick = {},
            isLoading = true
        )
    }
}

/**
 * File-private upper bound for the button and indicator column. widthIn only caps the width, so
 * narrower windows use their full width minus the s8 horizontal padding on the button and on the
 * row.
 */
private val CONTENT_MAX_WIDTH = 600.dp
