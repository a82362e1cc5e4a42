package com.dravirix.moa.walletui.ui.navigation

import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.window.core.layout.WindowSizeClass

/**
 * How the wallet is laid out: [isSplitMode] while the list and detail panes stand side by side,
 * [isDetailGraphActive] while the detail pane is shown, and the dialog variant that suits the device.
 */
@Immutable
data class AppDisplayInformation(
    val isSplitMode: Boolean = false,
    val isDetailGraphActive: Boolean = false,
    val deviceDependentDialogStyle: DeviceDependentDialogStyle = DeviceDependentDialogStyle.DEFAULT,
)

/** Which variant of a dialog destination the device shows. */
enum class DeviceDependentDialogStyle {
    /** A dialog of the platform's width, on wide windows. */
    DEFAULT,

    /** A dialog over the window's width, on medium windows. */
    FULL_WIDTH,

    /** A dialog over the whole window, on compact (phone) windows. */
    EDGE_TO_EDGE,
}

/**
 * Static: a new provided value recomposes everything below the provider. Without a provider it is
 * not split, with no detail pane and DEFAULT dialogs.
 */
val LocalAppDisplayInformation = staticCompositionLocalOf { AppDisplayInformation() }

/** The same local under the name some screens use. */
@get:JvmName("localAppDisplayInformationAlias")
val localAppDisplayInformation = LocalAppDisplayInformation

/** The dialog variant for the current window's width. */
@Composable
fun rememberDeviceDependentDialogStyle(): DeviceDependentDialogStyle {
    val sizeClass = currentWindowAdaptiveInfo().windowSizeClass
    return when {
        // The widest class is checked first. A 700 dp window is at least medium but not expanded,
        // so it gets FULL_WIDTH.
        sizeClass.isWidthAtLeastBreakpoint(WindowSizeClass.WIDTH_DP_EXPANDED_LOWER_BOUND) -> DeviceDependentDialogStyle.DEFAULT
        sizeClass.isWidthAtLeastBreakpoint(WindowSizeClass.WIDTH_DP_MEDIUM_LOWER_BOUND) -> DeviceDependentDialogStyle.FULL_WIDTH
        else -> DeviceDependentDialogStyle.EDGE_TO_EDGE
    }
}
