package com.dravirix.moa.android.core.ui.windowsize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.window.core.layout.WindowSizeClass

/** The window size class that [com.dravirix.moa.android.core.ui.theme.EDSAppTheme] provides. */
val LocalWindowSizeClass: ProvidableCompositionLocal<WindowSizeClass> =
    staticCompositionLocalOf { WindowSizeClass.compute(0f, 0f) }

/** The kind of device the layout is sized for, by the width of the window. */
enum class DeviceType {
    Phone,
    Tablet,
    LargeTablet,
}

/**
 * Phone below the medium width breakpoint (600dp), Tablet up to the expanded one (840dp),
 * LargeTablet from there on.
 */
@Composable
fun rememberDeviceType(): DeviceType {
    // Outside the theme, the default is a 0 × 0 window, so the result is Phone.
    val windowSizeClass = LocalWindowSizeClass.current
    // The result is recomputed only when the size class changes, for example on rotation or window
    // resizing.
    return remember(windowSizeClass) {
        when {
            // Breakpoints are checked from the widest down. In the reverse order, every large
            // tablet would match the medium breakpoint first.
            windowSizeClass.isWidthAtLeastBreakpoint(WindowSizeClass.WIDTH_DP_EXPANDED_LOWER_BOUND) -> DeviceType.LargeTablet
            windowSizeClass.isWidthAtLeastBreakpoint(WindowSizeClass.WIDTH_DP_MEDIUM_LOWER_BOUND) -> DeviceType.Tablet
            else -> DeviceType.Phone
        }
    }
}
