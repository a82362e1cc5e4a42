/*
 * Draws the inner content of a button, not its clickable container: while loading it shows only a
 * small spinner, otherwise a centred label with optional leading and trailing icons.
 * AnimatedContent animates the swap whenever isLoading flips, and every colour, spacing and text
 * style is read from the theme's composition locals.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.button

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

@Deprecated("Replace With DRAVIRIX.Arc implementation")
@Composable
fun DravirixBaseButton(
    text: String,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    isLoading: Boolean = false,
) {
    // The lambda branches on the animated state rather than the outer parameter, so old and new
    // content can both render correctly during the transition.
    AnimatedContent(
        targetState = isLoading,
    ) { isLoadingAnim ->
        if (isLoadingAnim) {
            // The spinner alone is 20dp wide, so the 100dp minimum stops the loading state from
            // collapsing far narrower than a typical label.
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically, modifier = Modifier.widthIn(min = 100.dp)) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    trackColor = LocalColors.current.content.accent.neutralLight,
                    color = LocalColors.current.background.accent.themeStrong,
                    strokeWidth = LocalSpacing.current.s2,
                )
            }
        } else {
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                // The spacer sits inside the let block, so a gap appears only when an icon is
                // present and the label stays flush otherwise.
                leadingIcon?.let {
                    // A null contentDescription marks the icon as decorative, leaving the label as
                    // the accessible text.
                    Icon(painter = leadingIcon, contentDescription = null, modifier = Modifier.size(20.dp))
                    Spacer(modifier = Modifier.width(LocalSpacing.current.s8))
                }
                DravirixText(text = text, style = LocalTypographies.current.label.small)
                trailingIcon?.let {
                    // This gap comes from the core dimension tokens, unlike the leading gap, which
                    // uses the feature spacing tokens.
                    Spacer(modifier = Modifier.width(LocalDimens.current.container.gap.xxxs))
                    Icon(painter = trailingIcon, contentDescription = null, modifier = Modifier.size(20.dp))
                }
            }
        }
    }
}
