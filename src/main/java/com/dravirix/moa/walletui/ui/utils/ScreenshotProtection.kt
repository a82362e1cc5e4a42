package com.dravirix.moa.walletui.ui.utils

import android.view.Window
import android.view.WindowManager

/** Keeps the window out of screenshots and the recent apps' previews (tickets show their barcodes). */
fun enableScreenshotProtection(window: Window) {
    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

/**
 * Undoes enableScreenshotProtection; captures of the window work again.
 */
fun Window.disableScreenshotProtection() {
    clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}
