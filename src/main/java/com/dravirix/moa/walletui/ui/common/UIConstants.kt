package com.dravirix.moa.walletui.ui.common

import androidx.compose.ui.unit.dp

/** Measures the wallet's screens share. */
object UIConstants {
    /** The height of the app's bottom navigation bar, which lists keep clear of. */
    val NAVIGATION_BAR_HEIGHT = 56.dp
}
