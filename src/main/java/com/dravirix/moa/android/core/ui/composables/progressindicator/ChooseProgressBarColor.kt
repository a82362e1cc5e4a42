/*
 * Chooses a progress bar color, exposed as a zero-argument function returning a Compose Color.
 */
package com.dravirix.moa.android.core.ui.composables.progressindicator

import androidx.compose.ui.graphics.Color

internal class ChooseProgressBarColor(
    private val changeColorOnSuccess: Boolean,
    private val progress: Float,
    private val successColor: Color,
    private val progressColor: Color
) : () -> Color {

    override fun invoke(): Color {
        return when {
            // Progress 1.2 still counts as done; with changeColorOnSuccess false, even 1.0 keeps
            // progressColor.
            changeColorOnSuccess && progress >= 1f -> successColor
            else -> progressColor
        }
    }
}
