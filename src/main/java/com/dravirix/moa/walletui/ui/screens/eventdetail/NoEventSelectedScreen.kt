package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/** The detail pane beside the overview while no event is chosen. */
@Composable
fun NoEventSelectedScreen(modifier: Modifier = Modifier) {
    // The pane paints its own background. The label is centred within whatever size the caller's
    // modifier gives.
    Box(modifier.background(LocalAppColorScheme.current.background), contentAlignment = Alignment.Center) {
        WalletText(text = rememberLocalizedTextRes(WalletTextRes.event_detail_no_events_label), style = LocalAppTypography.current.bodyLarge)
    }
}
