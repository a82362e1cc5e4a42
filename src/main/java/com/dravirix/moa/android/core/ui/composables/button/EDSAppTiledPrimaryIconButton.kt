package com.dravirix.moa.android.core.ui.composables.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors

/** The widths of a tiled icon button. */
enum class EDSAppIconButtonWidth(val width: Dp) {
    /**
     * The only width; the tile's height is fixed at 40.dp, so narrow gives a 40 by 40 square.
     */
    narrow(40.dp),
}

/** An icon on a square tile in the primary button colours. */
@Composable
fun EDSAppTiledPrimaryIconButton(
    icon: ImageVector,
    onClick: () -> Unit,
    width: EDSAppIconButtonWidth,
    modifier: Modifier = Modifier,
) {
    // Background and icon tint both come from the primary button tokens, so the tile matches
    // primary buttons.
    val button = LocalColors.current.button
    // Clip comes before background and clickable, so the fill and the press feedback keep the
    // small rounded shape.
    Box(
        modifier = modifier
            .size(width.width, 40.dp)
            .clip(LocalShapes.current.sm)
            .background(button.background.primary.default)
            .clickable(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // No content description is given, so accessibility text has to come through the modifier.
        Icon(imageVector = icon, contentDescription = null, tint = button.content.primary.default)
    }
}
