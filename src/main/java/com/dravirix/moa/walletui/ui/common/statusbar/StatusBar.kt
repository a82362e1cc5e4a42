package com.dravirix.moa.walletui.ui.common.statusbar

import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import com.dravirix.moa.android.core.ui.extensions.getActivity

/** Dark status bar icons over a light [backgroundColor], light ones over a dark one. */
@Composable
fun AdaptStatusBarTextColor(backgroundColor: Color) {
    // Outside an activity there is no window, and nothing changes.
    val window = LocalContext.current.getActivity()?.window ?: return
    val view = LocalView.current
    // SideEffect runs after every successful composition, so the icons follow colour changes.
    SideEffect { lightBars(window, view, backgroundColor) }
}

/**
 * An edge-to-edge dialog's window draws under the system bars; its bar icons suit [backgroundColor]
 * (the theme's background when null).
 */
@Composable
fun AdaptToEdgeToEdgeDialogStyle(backgroundColor: Color? = null) {
    val view = LocalView.current
    // Only works inside a Compose dialog, whose view parent provides its window; anywhere else
    // nothing happens.
    val window = (view.parent as? DialogWindowProvider)?.window ?: return
    val color = backgroundColor ?: com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme.current.background
    SideEffect {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        lightBars(window, view, color)
    }
}

private fun lightBars(window: Window, view: android.view.View, backgroundColor: Color) {
    // Luminance above 0.5 counts as light: white (1.0) gets dark icons, black (0.0) light ones.
    WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = backgroundColor.luminance() > 0.5f
}
