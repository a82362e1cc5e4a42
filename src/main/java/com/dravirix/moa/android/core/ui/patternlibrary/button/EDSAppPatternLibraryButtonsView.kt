package com.dravirix.moa.android.core.ui.patternlibrary.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.android.core.ui.patternlibrary.EDSAppPatternSection

/** The pill and square buttons of each rank in their default, loading and disabled states. */
@Composable
fun EDSAppPatternLibraryButtonsView(modifier: Modifier = Modifier) {
    // The view scrolls itself. It must not be placed inside another vertical scroll, which would
    // give it unbounded height.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // The anchors become test tags, so lookups by "PillButtonSection" or "SquareButtonSection"
        // break if they are renamed.
        EDSAppPatternSection(
            anchor = "PillButtonSection",
            title = "Pill buttons",
            content = ComposableSingletonsEDSAppPatternLibraryButtonsViewKt.`lambda$1670033975`,
        )
        EDSAppPatternSection(
            anchor = "SquareButtonSection",
            title = "Square buttons",
            content = ComposableSingletonsEDSAppPatternLibraryButtonsViewKt.`lambda$_99128768`,
        )
    }
}
