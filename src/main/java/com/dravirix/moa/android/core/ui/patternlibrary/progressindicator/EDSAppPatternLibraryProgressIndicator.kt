/*
 * Shows a sample of progress bars inside a scrollable pattern section: a label, then a bar at half
 * progress, then two full bars separated by medium gaps, the first of them with success colouring
 * turned off.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.progressindicator

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.ui.composables.progressindicator.EDSAppProgressIndicatorView
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.patternlibrary.EDSAppPatternSection
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

@Composable
fun EDSAppPatternLibraryProgressIndicator(
    modifier: Modifier = Modifier,
) {
    // Scrolling is chained after the caller's modifier, and rememberScrollState keeps the scroll
    // position across recompositions.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        EDSAppPatternSection(
            anchor = "ProgressSection",
            title = "Progress",
            modifier = Modifier.fillMaxWidth()
        ) {
            // Spacing and text style come from LocalDimens and LocalTextStyles, so they follow
            // whatever values the surrounding theme provides.
            EDSAppText(
                text = "Progress Indicator",
                style = LocalTextStyles.current.label.emphasize.medium,
                modifier = Modifier
                    .padding(bottom = LocalDimens.current.container.padding.xxs)
            )
            // At 0.5f the bar is half filled, and changeColorOnSuccess keeps its default because
            // it is not passed.
            EDSAppProgressIndicatorView(
                progress = 0.5f,
                modifier = Modifier.fillMaxWidth()
            )
            VerticalSpacer(LocalDimens.current.container.gap.md)
            // Same full value as the last bar, but without the success colour and icon, so the
            // two full bars can be compared side by side.
            EDSAppProgressIndicatorView(
                progress = 1.0f,
                modifier = Modifier.fillMaxWidth(),
                changeColorOnSuccess = false
            )
            VerticalSpacer(LocalDimens.current.container.gap.md)
            // This bar leaves changeColorOnSuccess at its default, unlike the bar above, which
            // sets it to false.
            EDSAppProgressIndicatorView(
                progress = 1.0f,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
private fun Preview_EDSAppPatternLibraryPatternLibraryScreen() {
    // The screen is wrapped in EDSAppTheme so the dimension and text-style locals it reads are set
    // by the app theme.
    EDSAppTheme {
        EDSAppPatternLibraryProgressIndicator()
    }
}
