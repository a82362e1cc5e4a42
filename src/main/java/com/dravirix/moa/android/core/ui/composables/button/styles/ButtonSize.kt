package com.dravirix.moa.android.core.ui.composables.button.styles

/** The three heights a pill or square button comes in. */
enum class ButtonSize {
    /**
     * Heights are SMALL 32.dp, MEDIUM 40.dp and LARGE 48.dp, in pill and square alike.
     */
    SMALL,
    MEDIUM,
    LARGE,
}
