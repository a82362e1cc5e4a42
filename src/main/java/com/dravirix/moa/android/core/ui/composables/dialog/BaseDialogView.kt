/*
 * Renders the card content of a themed dialog: an optional icon, an optional title, an optional
 * HTML description and a row of buttons. Colors, spacing, shape and text styles come from
 * composition locals such as localColors and localDimens, so the composable must run inside
 * EDSAppTheme to get those values. The caller owns the dialog's state: the close button calls
 * onDismissRequest, and the action button calls onActionButtonClicked.
 */
package com.dravirix.moa.android.core.ui.composables.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareTertiaryButton
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.composables.text.html.HtmlTextView
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.localShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

/**
 * Pass icon as null to hide it, since it defaults to the Info icon. The iconColor default reads
 * the theme at the call site, and textAlignment applies only to the description.
 */
@Composable
fun BaseDialogView(
    title: String?,
    description: String?,
    closeButtonText: String,
    onDismissRequest: () -> Unit,
    onActionButtonClicked: (() -> Unit)? = null,
    actionButtonText: String? = null,
    icon: ImageVector? = Icons.Default.Info,
    iconColor: Color = localColors.current.content.primary,
    textAlignment: TextAlign = TextAlign.Center,
) {
    // The card pads its outside by the md token and the column pads its inside by the same token,
    // so content sits two md steps in from the card's outer edge.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(localDimens.current.container.padding.md),
        colors = CardDefaults.cardColors(
            containerColor = localColors.current.container.background.primary,
            contentColor = localColors.current.content.primary,
        ),
        shape = localShapes.current.sm,
    ) {
        // Vertical scrolling lets a long description scroll instead of being clipped. Merging
        // descendant semantics groups the children into one accessibility node.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(localDimens.current.container.padding.md)
                .verticalScroll(rememberScrollState())
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.lg, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon has no content description, so screen readers treat it as decorative. It is
            // fixed at 30dp whatever the text size.
            icon?.let {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = iconColor,
                )
            }
            // A null title leaves no gap, because spacedBy only adds space between children that
            // are actually emitted.
            title?.let { text ->
                EDSAppText(
                    style = localTextStyles.current.title.emphasize.medium,
                    text = text,
                )
            }
            // The description is parsed as HTML, not plain text. Filling the width gives
            // textAlignment room to take effect, for example centering short lines.
            description?.let { text ->
                HtmlTextView(
                    modifier = Modifier
                        .fillMaxWidth(),
                    html = text,
                    style = localTextStyles.current.paragraph.default.small,
                    textAlign = textAlignment,
                )
            }

            // With End arrangement the close button comes first and the action button, when shown,
            // sits at the far right.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // Negative
                EDSAppSquareTertiaryButton(
                    text = closeButtonText,
                    onClick = { onDismissRequest() },
                )
                // Positive
                actionButtonText?.let {
                    // The action button needs both its text and its callback; text "Ja" with a
                    // null callback shows only the close button.
                    if (onActionButtonClicked != null) {
                        EDSAppSquareTertiaryButton(
                            text = actionButtonText,
                            onClick = { onActionButtonClicked() },
                        )
                    }
                }
            }
        }
    }
}


/**
 * Preview with both buttons, the default Info icon tinted with the danger color, and German sample
 * text.
 */
@Preview
@Composable
private fun Preview_BaseDialog() {
    EDSAppTheme {
        BaseDialogView(
            title = "Wollen Sie Ihre Bestellung abbrechen?",
            description = "Die Reservierung Ihrer Tickets wird aufgehoben. Ihre bisherigen Eingaben werden verworfen und es wird keine Bestellung aufgegeben.",
            closeButtonText = "Nein",
            onDismissRequest = {},
            onActionButtonClicked = {},
            actionButtonText = "Ja",
            iconColor = localColors.current.content.danger,
        )
    }
}

/**
 * Preview with the same arguments as the one above, showing the default Info icon in the danger
 * tint.
 */
@Preview
@Composable
private fun Preview_DialogIcon() {
    EDSAppTheme {
        BaseDialogView(
            title = "Wollen Sie Ihre Bestellung abbrechen?",
            description = "Die Reservierung Ihrer Tickets wird aufgehoben. Ihre bisherigen Eingaben werden verworfen und es wird keine Bestellung aufgegeben.",
            closeButtonText = "Nein",
            onDismissRequest = {},
            onActionButtonClicked = {},
            actionButtonText = "Ja",
            iconColor = localColors.current.content.danger,
        )
    }
}
