package com.dravirix.moa.walletui.ui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme

/**
 * What a destination shows whose screen is not written yet: the wallet's actions (ticket tab, cancel,
 * fan sale, forward, hand back, receive, personalisation, TAN, web view, overlay) come with their own
 * issue, which puts the screen's call in place of this one. It names the destination.
 */
@Composable
fun PendingWalletScreen(destination: Any) {
    Box(Modifier.fillMaxSize().background(LocalAppColorScheme.current.background), contentAlignment = Alignment.Center) {
        Text(destination.toString(), color = LocalAppColorScheme.current.typo)
    }
}
