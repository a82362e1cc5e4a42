package de.dravirix.app.debugmenu

/**
 * Centralized constants for the debug menu.
 */
object DebugMenuConstants {
    /** Action identifier for deleting UUID and RxJava shared preferences. */
    const val DELETE_UUID_AND_RX_PREF = "DeleteUUID and RxSharedPref"

    /** Action identifier for PayPal. */
    const val PAYPAL = "PayPal"

    /** Key for showing pattern library screen navigation. */
    const val SHOW_PATTERN_LIBRARY_SCREEN = "ShowPatternLibraryScreen"

    /** Action identifier for reloading macros. */
    const val RELOAD_MACROS = "ReloadMacros"
}
