package com.dravirix.moa.walletui.ui.common.displaybrightness

import android.view.Window
import android.view.WindowManager

/**
 * Sets a window to full brightness and back to the brightness it had before; one controller per
 * screen, which remembers whether it set the full brightness.
 */
class DisplayBrightnessController {
    /**
     * Non-null exactly while this controller holds the window at full brightness; it is the value
     * to restore.
     */
    private var previousBrightness: Float? = null

    /** Sets full brightness; while it is set, [turnOffWhenActive] restores the earlier brightness instead. */
    fun toggleFullDisplayBrightness(window: Window, turnOffWhenActive: Boolean) {
        // A second call never overwrites the saved brightness with the full one.
        if (previousBrightness != null) {
            if (turnOffWhenActive) cancelFullDisplayBrightness(window)
            return
        }
        // May be BRIGHTNESS_OVERRIDE_NONE (-1), the system setting; restoring that hands control
        // back to it.
        previousBrightness = window.attributes.screenBrightness
        setBrightness(window, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL)
    }

    fun cancelFullDisplayBrightness(window: Window) {
        // Does nothing unless this controller set full brightness.
        val previous = previousBrightness ?: return
        previousBrightness = null
        setBrightness(window, previous)
    }

    private fun setBrightness(window: Window, brightness: Float) {
        // Assigning attributes back makes the window apply the change.
        window.attributes = window.attributes.apply { screenBrightness = brightness }
    }
}
