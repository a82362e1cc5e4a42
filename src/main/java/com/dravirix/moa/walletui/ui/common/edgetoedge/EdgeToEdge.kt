package com.dravirix.moa.walletui.ui.common.edgetoedge

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** Keeps the content clear of the navigation bar, which an edge-to-edge screen draws under. */
fun Modifier.navigationBarEdgeToEdge(): Modifier = navigationBarsPadding()

/** Keeps the content clear of the status bar. */
fun Modifier.statusBarEdgeToEdge(): Modifier = statusBarsPadding()
