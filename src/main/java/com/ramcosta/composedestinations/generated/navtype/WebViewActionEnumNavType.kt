package com.ramcosta.composedestinations.generated.navtype

import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

/**
 * Built from the enum's class, so it reads back only constants of WebViewAction.
 */
public val webViewActionEnumNavType: DestinationsEnumNavType<WebViewAction> =
    DestinationsEnumNavType(WebViewAction::class.java)
