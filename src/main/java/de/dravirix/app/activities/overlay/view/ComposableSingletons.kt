/*
 * Keeps one composable lambda that draws the close action icon without a content description, held
 * in a val so every use shares the same instance.
 */
package de.dravirix.app.activities.overlay.view

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.icons.localIcons

/**
 * Icon and tint come from localIcons and localColors inside the lambda, so they follow the theme
 * values current where it is composed.
 */
object ComposableSingletonsOverlayCampaignViewKt {
    // Close icon tinted with the secondary button content colour.
    internal val `lambda$1441383012`: @Composable () -> Unit = {
        Icon(
            painter = localIcons.current.action.close,
            contentDescription = null,
            tint = localColors.current.button.content.secondary.default
        )
    }
}
