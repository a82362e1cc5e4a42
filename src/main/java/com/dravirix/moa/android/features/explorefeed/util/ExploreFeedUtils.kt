package com.dravirix.moa.android.features.explorefeed.util

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

/** An item of a lazy list under a key that stays the same while the list is rebuilt. */
data class StableKeyItem(
    val key: String,
    val item: Any,
)

/**
 * Tags a feed component for UI tests and accessibility tools with its group layout and name, e.g.
 * "LIGHT_CHEVRON_FORWARD_BUTTON".
 */
fun Modifier.addExploreFeedSemantics(
    swimGroupType: ExploreFeedSwimGroupLayoutType?,
    semanticsTestTag: String,
): Modifier {
    /**
     * A null layout type drops out rather than printing "null", so the tag is then just the test
     * tag alone, e.g. "FORWARD_BUTTON".
     */
    val tag = listOfNotNull(swimGroupType?.name, semanticsTestTag).joinToString("_")
    /**
     * One string serves as both test tag and content description, so a test can find the component
     * by either.
     */
    return testTag(tag).semantics { contentDescription = tag }
}

/**
 * The top inset of a feed's top bar: the status bar's height online; offline the offline banner
 * takes the status bar's place, so the bar needs none. The change is animated.
 */
@Composable
fun animateStatusBarInset(hasInternetConnection: Boolean): Dp {
    // The status bar's height is read on every composition, so a change while online is animated
    // too.
    val statusBar = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // The label only names the animation for tooling; the inset moves between the status bar's
    // height and zero.
    val inset by animateDpAsState(targetValue = if (hasInternetConnection) statusBar else 0.dp, label = "statusBarInset")
    return inset
}
