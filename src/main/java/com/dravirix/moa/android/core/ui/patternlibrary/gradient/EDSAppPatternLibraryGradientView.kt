package com.dravirix.moa.android.core.ui.patternlibrary.gradient

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.patternlibrary.EDSAppPatternSection
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors

/** The theme's corporate gradient and the three cluster gradients. */
@Composable
fun EDSAppPatternLibraryGradientView(modifier: Modifier = Modifier) {
    // Both groups are read from the current scheme on each composition, so the bars follow a theme
    // switch.
    val corporate = LocalColors.current.gradient.corporate
    val cluster = LocalColors.current.cluster.gradient
    Column(modifier = modifier) {
        EDSAppPatternSection(anchor = "GradientSection", title = "Gradients") {
            // Each inner list holds the stops of one bar, spread evenly from left to right. The
            // corporate bar has three stops; each cluster bar has two.
            listOf(
                listOf(corporate.zero, corporate.fifty, corporate.hundred),
                listOf(cluster.echoStart, cluster.echoEnd),
                listOf(cluster.zenStart, cluster.zenEnd),
                listOf(cluster.cosmosStart, cluster.cosmosEnd),
            ).forEach { stops ->
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .background(Brush.horizontalGradient(stops), LocalShapes.current.md)
                )
            }
        }
    }
}
