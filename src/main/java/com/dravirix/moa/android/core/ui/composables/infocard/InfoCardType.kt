package com.dravirix.moa.android.core.ui.composables.infocard

/** The kinds of info card, one per feedback colour of the theme. */
enum class InfoCardType {
    /**
     * Danger, not Error, names the fourth kind, unlike DialogType's ERROR.
     */
    Info,
    Success,
    Warning,
    Danger,
}
