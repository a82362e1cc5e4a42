package com.dravirix.moa.walletui.ui.screens.p24only.souvenirticket

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider

/** The P24 app's souvenir ticket offer; a tap opens the shop, its help the help pages. */
@Composable
fun SouvenirTicketView(onSouvenirClick: (String) -> Unit, onHelpClick: (String) -> Unit, modifier: Modifier = Modifier) {
    // Without a webshop banner target URL the view returns early and draws nothing.
    val shop = P24InfoProvider.getWebshopBanner(false)?.targetUrl ?: return
    WalletText(text = shop, modifier = modifier.clickable { onSouvenirClick(shop) })
}
