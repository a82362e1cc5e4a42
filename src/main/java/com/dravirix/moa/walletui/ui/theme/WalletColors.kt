package com.dravirix.moa.walletui.ui.theme

import androidx.compose.ui.graphics.Color

/** The wallet's named colours, from which its light and dark schemes are made. */
object WalletColors {
    /**
     * Each value is ARGB; the leading FF makes every colour fully opaque.
     */
    val black = Color(0xFF000000)
    val white = Color(0xFFFFFFFF)
    val frenchGrey = Color(0xFFBFC1C7)
    val softPeach = Color(0xFFF0EDEE)
    val charcoal = Color(0xFF2B2D33)
    val slate = Color(0xFF5C6070)
    val midnight = Color(0xFF15171C)
    val ocean = Color(0xFF0A5FB4)
    val sky = Color(0xFF7DB8F0)
    val raspberry = Color(0xFFC8174F)
    val signalRed = Color(0xFFD32F2F)
}
