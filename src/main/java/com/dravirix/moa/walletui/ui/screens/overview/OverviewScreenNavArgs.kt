package com.dravirix.moa.walletui.ui.screens.overview

/** [refreshData]: the overview loads the customer's events anew when it opens. */
data class OverviewScreenNavArgs(val refreshData: Boolean = false)
