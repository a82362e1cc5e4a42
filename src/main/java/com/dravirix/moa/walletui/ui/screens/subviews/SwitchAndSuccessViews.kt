package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.ui.common.html.WalletHtmlTextView
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import de.dravirix.app.R

/**
 * A switch with its [headline] and [body] (HTML, its links open in the browser); a [required]
 * switch marks its headline with an asterisk. The switch reads out the label and state of its
 * position (checked: [accessibilityLabel], [accessibilityStateContentLabel]).
 */
@Composable
fun SettingSwitchItem(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    headline: String?,
    body: String?,
    accessibilityLabel: String,
    accessibilityLabelUnchecked: String,
    accessibilityStateContentLabel: String,
    accessibilityStateContentLabelUnchecked: String,
    modifier: Modifier = Modifier,
    required: Boolean = false,
    onNoBrowserAvailable: () -> Unit = {},
) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The text column takes the width the switch leaves, padded away from it.
        Column(Modifier.weight(1f).padding(end = LocalAppSizes.current.default)) {
            // A required headline gets an asterisk: "Email" becomes "Email *".
            headline?.let { WalletText(if (required) "$it *" else it, style = LocalAppTypography.current.bodyMediumBold) }
            // Without a headline the asterisk goes after the HTML body instead, so a required
            // switch is still marked. Its links need a browser; onNoBrowserAvailable runs when
            // none can open them.
            body?.let { WalletHtmlTextView(if (required && headline == null) "$it *" else it, onNoBrowserAvailable = onNoBrowserAvailable) }
        }
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.semantics {
                // The label and the state text both follow the current position: checked reads
                // accessibilityLabel and accessibilityStateContentLabel, unchecked their Unchecked
                // counterparts.
                contentDescription = if (checked) accessibilityLabel else accessibilityLabelUnchecked
                stateDescription = if (checked) accessibilityStateContentLabel else accessibilityStateContentLabelUnchecked
            },
            colors = SwitchDefaults.colors(checkedTrackColor = LocalAppColorScheme.current.primary),
        )
    }
}

/** The check mark of a step that went through. */
@Composable
fun SuccessView(modifier: Modifier = Modifier) {
    // Screen readers skip it since it has no description. The outer padding spaces it, the 64 dp
    // circle is filled with the primary colour, and the inner padding insets the tinted check mark
    // within the circle.
    Image(
        painter = painterResource(R.drawable.ic_check),
        contentDescription = null,
        modifier = modifier
            .padding(vertical = LocalAppSizes.current.default)
            .size(64.dp)
            .background(LocalAppColorScheme.current.primary, CircleShape)
            .padding(LocalAppSizes.current.default),
        colorFilter = ColorFilter.tint(LocalAppColorScheme.current.foreground),
    )
}
