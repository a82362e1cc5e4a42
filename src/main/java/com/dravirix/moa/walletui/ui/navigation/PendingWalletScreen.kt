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
 * What a destination shows whose screen is not written: the basket web view, which nothing in the
 * build opens and whose page no URL names. It names the destination.
 */
@Composable
fun PendingWalletScreen(destination: Any) {
    // Fills the screen with the theme background and centres the text.
    Box(Modifier.fillMaxSize().background(LocalAppColorScheme.current.background), contentAlignment = Alignment.Center) {
        // Shows destination.toString(), so a data class route appears with its arguments.
        Text(destination.toString(), color = LocalAppColorScheme.current.typo)
    }
}
