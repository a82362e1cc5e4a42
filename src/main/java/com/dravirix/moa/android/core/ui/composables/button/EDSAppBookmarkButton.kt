/*
 * Draws a round icon button that shows either the filled or the plain bookmark drawable, depending
 * on isBookmarked, and hands clicks to the caller. Two previews render the same unbookmarked
 * button, one under the app theme and one with the encore color scheme forced.
 */
package com.dravirix.moa.android.core.ui.composables.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.localShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors

/**
 * Holds no state of its own, so the caller must flip isBookmarked in onBookmarkClick or the icon
 * never changes; the default background is read from localColors at call time.
 */
@Composable
fun EDSAppBookmarkButton(
    modifier: Modifier = Modifier,
    onBookmarkClick: () -> Unit,
    backgroundColor: Color = localColors.current.container.background.primary,
    contentDescription: String? = null,
    buttonSize: Dp = 32.dp,
    iconSize: Dp = 20.dp,
    isBookmarked: Boolean = false
) {
    // Clip runs before size and background, so the fill is painted inside the fully rounded shape;
    // the caller's modifier is applied ahead of all three.
    IconButton(
        modifier = modifier
            .clip(localShapes.current.full)
            .size(buttonSize)
            .background(backgroundColor),
        onClick = onBookmarkClick,
    ) {

        // Picked again on each recomposition: true gives ic_bookmark_filled, false gives
        // ic_bookmark.
        val iconImage = painterResource(if (isBookmarked) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark)

        // The tint always uses the theme's primary content color, and a null contentDescription
        // leaves the icon without an accessibility label.
        Icon(
            painter = iconImage,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = localColors.current.content.primary
        )
    }
}

// Preview

@Preview(
    name = "EDSAppBookmarkButton",
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun EDSAppBookmarkButton_Preview() {
    EDSAppTheme {
        EDSAppBookmarkButton(
            modifier = Modifier,
            onBookmarkClick = {},
            contentDescription = "Bookmark",
            isBookmarked = false
        )
    }
}

@Preview(
    name = "EDSAppBookmarkButton - Encore",
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun EDSAppBookmarkButton_PreviewEncore() {
    // Forcing encore makes localColors and the other theme tokens resolve to that scheme's values.
    EDSAppForceColorScheme(encore) {
        EDSAppBookmarkButton(
            modifier = Modifier,
            onBookmarkClick = {},
            contentDescription = "Bookmark",
            isBookmarked = false
        )
    }
}
