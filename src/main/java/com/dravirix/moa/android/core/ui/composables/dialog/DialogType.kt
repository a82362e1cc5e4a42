package com.dravirix.moa.android.core.ui.composables.dialog

/** The kind of message a dialog shows; it picks the dialog's icon and tint. */
enum class DialogType {
    /**
     * A when over this type used as an expression must cover all three entries.
     */
    INFO,
    WARNING,
    ERROR,
}
