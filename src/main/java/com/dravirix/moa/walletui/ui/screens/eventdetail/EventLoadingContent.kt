/*
 * Draws a loading skeleton for the event detail screen as a lazy list: a shimmering top app bar,
 * then a title bar, then ten line bars. Each bar is a TextShimmerShape box, with a fixed height
 * and a width set as a fraction of its parent. The back button keeps working while loading, and it
 * is left out in split mode.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.ui.navigation.localAppDisplayInformation
import com.dravirix.moa.walletui.ui.theme.WalletColors
import com.dravirix.moa.walletui.ui.theme.localAppColorScheme
import com.dravirix.moa.walletui.ui.theme.localAppShapes
import com.valentinilk.shimmer.shimmer

// Shimmering placeholder shown while the event details are loading.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EventLoadingContent(modifier: Modifier = Modifier, backButtonHint: String, onNavBack: () -> Unit) {
    LazyColumn(modifier = modifier) {
        // Fixed string keys give these two items stable identities in the lazy list.
        item("loadingHeader") {
            // In constructor order, only the navigation icon content gets the foreground colour.
            // The scrolled, title and action colours are transparent.
            val colors = TopAppBarColors(
                WalletColors.frenchGrey,
                Color.Transparent,
                localAppColorScheme.current.foreground,
                Color.Transparent,
                Color.Transparent
            )
            // The caller's modifier is used by both the list and the bar. On the bar it is
            // followed by shimmer and a fixed 250dp height.
            TopAppBar({
                Column(Modifier.fillMaxWidth()) {
                    TextShimmerShape(height = 36.dp, widthFraction = .5f)
                }
            }, modifier.shimmer().background(WalletColors.frenchGrey).fillMaxWidth().height(250.dp).fillMaxWidth()
                , navigationIcon = {
                    val appDisplayInformation = localAppDisplayInformation.current
                    if (appDisplayInformation.isSplitMode.not()) {
                        IconButton(onClick = { onNavBack() }, modifier = Modifier.semantics(mergeDescendants = false) {
                            role = Role.Button
                            // Gives accessibility services a click action labelled backButtonHint.
                            // Returning true reports it as handled.
                            onClick(backButtonHint) {
                                onNavBack()
                                true
                            }
                        }) {
                            TextShimmerShape(height = 24.dp, widthFraction = .25f, color = localAppColorScheme.current.foreground)
                        }
                    }
                }, colors = colors)
        }
        item("titleShape") {
            Column(Modifier.fillMaxWidth().height(50.dp)) {
                TextShimmerShape(height = 36.dp, widthFraction = .5f)
            }
        }
        // Each row is 30dp tall with 8dp padding on every side. That leaves 14dp of height, so the
        // 20dp bar is held to 14dp.
        items(10) {
            Column(Modifier.fillMaxWidth().height(30.dp).padding(8.dp)) {
                TextShimmerShape(height = 20.dp, widthFraction = 1f)
            }
        }
    }
}

@Composable
internal fun TextShimmerShape(height: Dp, widthFraction: Float, color: Color = WalletColors.frenchGrey) {
    // The visible corners come from the extraSmall shape passed to background. A widthFraction of
    // .5f inside a 360dp parent gives 180dp.
    Box(
        modifier = Modifier.background(color, localAppShapes.current.extraSmall).clip(localAppShapes.current.medium)
            .fillMaxWidth(fraction = widthFraction).height(height = height)
    )
}
