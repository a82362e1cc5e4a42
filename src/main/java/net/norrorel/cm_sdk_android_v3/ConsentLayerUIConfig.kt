package net.norrorel.cm_sdk_android_v3

import androidx.annotation.ColorInt

/**
 * How [ConsentLayerDialog] shows the consent layer: its [position], the [backgroundStyle] of the
 * window around it, the [cornerRadius] of its container (in px), whether it keeps clear of the
 * system bars and cutouts ([respectsSafeArea]) and whether Back or a tap outside closes it.
 */
data class ConsentLayerUIConfig(
    val position: Position,
    val backgroundStyle: BackgroundStyle,
    val cornerRadius: Float,
    val respectsSafeArea: Boolean,
    val isCancelable: Boolean,
) {
    enum class Position {
        FULL_SCREEN,
        HALF_SCREEN_BOTTOM,
        HALF_SCREEN_TOP,
    }

    /**
     * Sealed: a when over the styles needs no else branch.
     */
    sealed class BackgroundStyle {
        /**
         * color is a packed ARGB int, e.g. 0xFF000000.toInt() for opaque black.
         */
        data class Solid(@ColorInt val color: Int) : BackgroundStyle()

        /** [color] at the opacity [alpha] (0 to 1). */
        data class Dimmed(@ColorInt val color: Int, val alpha: Float) : BackgroundStyle()

        data object None : BackgroundStyle()
    }
}
