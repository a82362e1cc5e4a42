package com.dravirix.moa.android.core.ui.composables.button.styles.square

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.composables.button.base.EDSAppButtonStyle
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/** The square buttons' style for a size. */
@Composable
fun rememberSquareButtonStyle(size: ButtonSize): EDSAppButtonStyle {
    val padding = LocalDimens.current.container.padding
    val label = LocalTextStyles.current.label.emphasize
    // Keyed on the size and the theme tokens, so a changed theme yields a fresh style.
    return remember(size, padding, label) {
        when (size) {
            // The padding sits one token step below the pill style at every size: xxs, xs and sm
            // against xs, sm and md.
            ButtonSize.SMALL -> EDSAppButtonStyle(32.dp, 16.dp, label.small, padding.xxs, padding.xxs)
            ButtonSize.MEDIUM -> EDSAppButtonStyle(40.dp, 20.dp, label.medium, padding.xs, padding.xs)
            ButtonSize.LARGE -> EDSAppButtonStyle(48.dp, 24.dp, label.large, padding.sm, padding.sm)
        }
    }
}
