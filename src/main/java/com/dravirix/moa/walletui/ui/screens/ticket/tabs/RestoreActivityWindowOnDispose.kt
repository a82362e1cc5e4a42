package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import android.view.Window

import androidx.compose.runtime.DisposableEffectResult

import com.dravirix.moa.walletui.ui.utils.disableScreenshotProtection

internal class RestoreActivityWindowOnDispose(
    private val activityWindow: Window,
    private val viewModel: TicketTabScreenViewModel
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition, undoing screenshot protection and full brightness
     * on the shared activity window.
     */
    override fun dispose() {
        activityWindow.disableScreenshotProtection()
        viewModel.cancelFullDisplayBrightness(activityWindow)
    }
}
