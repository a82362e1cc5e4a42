/*
 * Draws a round forward-chevron button for the explore feed, plus two previews of it. The button
 * is clipped to the theme's full shape, filled with a background color and tagged with
 * explore-feed semantics built from the layout type, while the icon inside is sized apart from the
 * button.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.localShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.features.explorefeed.R
import com.dravirix.moa.android.features.explorefeed.util.addExploreFeedSemantics
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

@Composable
internal fun ChevronForwardButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    backgroundColor: Color = localColors.current.action.secondary.background.default.default,
    buttonSize: Dp = 36.dp,
    iconSize: Dp = 20.dp,
    type: ExploreFeedSwimGroupLayoutType? = ExploreFeedSwimGroupLayoutType.LIGHT
) {
    // Clip comes before background so the fill is cut to the full shape; size fixes the button at
    // buttonSize, 36 dp by default, while the icon stays at iconSize, 20 dp, leaving an 8 dp
    // margin on each side.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .clip(localShapes.current.full)
            .size(buttonSize)
            .background(backgroundColor)
            .addExploreFeedSemantics(type, "CHEVRON_FORWARD_BUTTON")
    ) {
        // The icon has no content description, and its tint comes from the theme's primary content
        // color whatever backgroundColor is.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_forward),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = localColors.current.content.primary
        )
    }
}

@Composable
private fun ChevronRightButton_Preview() {
    EDSAppTheme {
        Surface(
            color = localColors.current.page.background.secondary
        ) {
            ChevronForwardButton(
                onClick = {}
            )
        }
    }
}

@Composable
private fun ChevronRightButton_PreviewEncore() {
    // Unlike the first preview, this one forces the encore color scheme and has no Surface behind
    // the button.
    EDSAppForceColorScheme(colorScheme = encore) {
        ChevronForwardButton(
            onClick = {}
        )
    }
}
