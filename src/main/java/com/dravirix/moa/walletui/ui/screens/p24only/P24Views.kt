package com.dravirix.moa.walletui.ui.screens.p24only

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider

/** The P24 app's series text of the event. */
@Composable
fun DetailEventInfoP24View(text: String, legalName: String?, modifier: Modifier = Modifier) {
    Column(modifier) {
        // The legal name line is left out when none is given.
        legalName?.let { WalletText(text = it, color = LocalAppColorScheme.current.typoHeader, style = LocalAppTypography.current.h2) }
        WalletText(text = text, style = LocalAppTypography.current.bodyLarge)
    }
}

/** The P24 app's link to its questions and answers. */
@Composable
fun FAQButtonView(onFAQClick: (String) -> Unit, modifier: Modifier = Modifier) {
    // The link text itself is both shown and handed to the callback on tap.
    val link = P24InfoProvider.getHelpCenterLink(false)
    WalletText(text = link, modifier = modifier.clickable { onFAQClick(link) }, color = LocalAppColorScheme.current.primary)
}

/** The P24 app's seat map with the seat at [x], [y]. */
@Composable
fun SeatMapInfoView(seatMapUrl: String, x: Long, y: Long, modifier: Modifier = Modifier) {
    // The URL and coordinates are shown as text; URL u with x 3 and y 7 reads "u (3, 7)".
    WalletText(text = "$seatMapUrl ($x, $y)", modifier = modifier)
}

/** The P24 app's sponsors' banner; a tap opens its page. */
@Composable
fun SponsorsView(content: P24InfoProvider.Banner?, onClick: (String) -> Unit, modifier: Modifier = Modifier) {
    // Without a banner, or one without a target URL, nothing is drawn, even if it has a title.
    content?.targetUrl?.let { url -> WalletText(text = content.title, modifier = modifier.clickable { onClick(url) }) }
}
