package com.dravirix.moa.walletui.ui.screens.overview.menu

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.dravirix.moa.walletui.domain.WalletUIConfigProvider

/** Tells the tester that the debug dialog's refresh of the tickets started. */
internal suspend fun snackbarRefresh(snackbarHostState: SnackbarHostState) {
    // Suspends until the snackbar is dismissed or times out, so the calling coroutine waits here.
    snackbarHostState.showSnackbar("Refreshing tickets", duration = SnackbarDuration.Short)
}

/** The app's version as the menu's previews show it. */
internal class WalletUIConfigProviderFake : WalletUIConfigProvider {
    override val versionName: String = "1.0.0"
    override val versionCode: Long = 1
}
