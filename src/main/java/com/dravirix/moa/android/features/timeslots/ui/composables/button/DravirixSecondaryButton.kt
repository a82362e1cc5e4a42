package com.dravirix.moa.android.features.timeslots.ui.composables.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing

/** Secondary action: an outlined button in the accent colour, its content drawn by DravirixBaseButton. */
@Composable
@Deprecated("Replace With DRAVIRIX.Arc implementation")
fun DravirixSecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    val colors = LocalColors.current
    // OutlinedButton's colors cover the content only. The border colour is switched on enabled
    // here so it matches the disabled content colour.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = LocalShapes.current.three,
        border = BorderStroke(
            LocalSpacing.current.s1,
            if (enabled) colors.background.accent.themeDefault else colors.content.accent.neutralDefault,
        ),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = colors.background.accent.themeDefault,
            disabledContentColor = colors.content.accent.neutralDefault,
        ),
    ) {
        // The spinner and icons come from DravirixBaseButton. This button only sets the colours
        // and border.
        DravirixBaseButton(text = text, leadingIcon = leadingIcon, trailingIcon = trailingIcon, isLoading = isLoading)
    }
}

/** Tertiary action: a text button in the accent colour. */
@Composable
@Deprecated("Replace With DRAVIRIX.Arc implementation")
fun DravirixTertiaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
) {
    // A text button has no border, so only the content colours are set.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        colors = ButtonDefaults.textButtonColors(
            contentColor = LocalColors.current.background.accent.themeDefault,
            disabledContentColor = LocalColors.current.content.accent.neutralDefault,
        ),
    ) {
        DravirixBaseButton(text = text)
    }
}
