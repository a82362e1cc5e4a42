package com.dravirix.moa.android.core.ui.patternlibrary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.android.core.ui.patternlibrary.button.EDSAppPatternLibraryButtonsView
import com.dravirix.moa.android.core.ui.patternlibrary.gradient.EDSAppPatternLibraryGradientView
import com.dravirix.moa.android.core.ui.patternlibrary.infocard.EDSAppPatternLibraryInfoCardView
import com.dravirix.moa.android.core.ui.patternlibrary.progressindicator.EDSAppPatternLibraryProgressIndicator

/** The pages of the pattern library, numbered from 1 in the order they are shown. */
enum class PatternLibraryComponentType(val label: String, val pageCount: Int) {
    /**
     * pageCount is each entry's 1-based position, ordinal + 1. A new or reordered entry needs its
     * number changed to match.
     */
    Buttons("Buttons", 1),
    InfoCards("Info cards", 2),
    Gradients("Gradients", 3),
    ProgressIndicator("Progress indicator", 4);

    /** The page's components. */
    @Composable
    fun Content(modifier: Modifier) {
        // This when is exhaustive, so a new entry does not compile until it is given a view here.
        when (this) {
            Buttons -> EDSAppPatternLibraryButtonsView(modifier)
            InfoCards -> EDSAppPatternLibraryInfoCardView(modifier)
            Gradients -> EDSAppPatternLibraryGradientView(modifier)
            ProgressIndicator -> EDSAppPatternLibraryProgressIndicator(modifier)
        }
    }
}
