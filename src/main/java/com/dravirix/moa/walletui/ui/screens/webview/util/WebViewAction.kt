package com.dravirix.moa.walletui.ui.screens.webview.util

/** What a web view shows: a plain web page, or the fan sale's payout or customer data form. */
enum class WebViewAction {
    WEB_PAGE,
    PAYOUT,
    CUSTOMER_DATA,
}
