/*
 * Draws a back button as a Material icon button holding a chevron icon tinted with the theme's
 * secondary button content color. The caller supplies the click handler and may change the
 * touch-target and icon sizes separately.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.features.explorefeed.R

@Composable
fun ChevronBackwardButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    buttonSize: Dp = 48.dp,
    iconSize: Dp = 20.dp,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(buttonSize)
            .testTag("Listing_Page_Back")
            .semantics { this.contentDescription = "Listing_Page_Back" },
    ) {
        // The icon's own description is null because the enclosing button's semantics already
        // carry one.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_backward),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = localColors.current.button.content.secondary.default,
        )
    }
}

@Preview
@Composable
private fun ChevronBackwardButton_Preview() {
    // The preview wraps the button in the app theme so the theme colors are in place, and passes
    // only onClick, so the default 48 dp button and 20 dp icon are shown.
    EDSAppTheme {
        ChevronBackwardButton(
            onClick = {},
        )
    }
}
