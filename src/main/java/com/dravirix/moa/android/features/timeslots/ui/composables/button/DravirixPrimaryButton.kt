package com.dravirix.moa.android.features.timeslots.ui.composables.button

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.android.features.timeslots.ui.theme.AppDesignThemeIcons
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes

/**
 * Primary call-to-action button: an accent-filled Material 3 Button whose content (text, optional
 * icons, loading state) is drawn by DravirixBaseButton.
 */
@Composable
@Deprecated("Replace With DRAVIRIX.Arc implementation")
fun DravirixPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false
) {

    // Shape and colours come from composition locals, so this must run inside
    // DravirixAppDesignTheme or it picks up whatever those locals default to.
    val shapes = LocalShapes.current
    val colors = LocalColors.current

    // isLoading does not disable the button; only enabled does, so onClick still fires while
    // loading unless the caller also passes enabled = false.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shapes.three,
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.background.accent.themeDefault,
            contentColor = colors.content.accent.themeDefaultLight,
            disabledContainerColor = colors.background.accent.neutralSoft,
            disabledContentColor = colors.content.accent.neutralDefault
        )
    ) {

        // Both icons may be null; DravirixBaseButton decides how text, icons and the loading state
        // are laid out.
        DravirixBaseButton(
            text = text,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isLoading = isLoading,
        )
    }
}


/**
 * Each preview wraps the button in DravirixAppDesignTheme so the theme locals are provided.
 */
@Preview(device = "spec:width=411dp,height=891dp")
@Composable
private fun Preview_DravirixPrimaryButton_Enabled() {
    DravirixAppDesignTheme {
        DravirixPrimaryButton(
            text = "Book again",
            onClick = {}
        )
    }
}

@Preview(device = "spec:width=411dp,height=891dp")
@Composable
private fun Preview_DravirixPrimaryButton_Disabled() {
    DravirixAppDesignTheme {
        DravirixPrimaryButton(
            text = "Book again",
            onClick = {},
            enabled = false
        )
    }
}

@Preview(device = "spec:width=411dp,height=891dp")
@Composable
private fun Preview_DravirixPrimaryButton_WithIcon_Enabled() {
    DravirixAppDesignTheme {
        DravirixPrimaryButton(
            text = "Book again",
            onClick = {},
            trailingIcon = AppDesignThemeIcons.Lock,
            enabled = true
        )
    }
}

@Preview(device = "spec:width=411dp,height=891dp")
@Composable
private fun Preview_DravirixPrimaryButton_WithIcon_Disabled() {
    DravirixAppDesignTheme {
        DravirixPrimaryButton(
            text = "Book again",
            onClick = {},
            trailingIcon = AppDesignThemeIcons.Lock,
            enabled = false
        )
    }
}

/**
 * Loading preview keeps enabled at its default true, showing the loading state on an enabled
 * button.
 */
@Preview(device = "spec:width=411dp,height=891dp")
@Composable
private fun Preview_DravirixPrimaryButton_WithIcon_Loading() {
    DravirixAppDesignTheme {
        DravirixPrimaryButton(
            text = "Book again",
            onClick = {},
            trailingIcon = AppDesignThemeIcons.Lock,
            isLoading = true
        )
    }
}
