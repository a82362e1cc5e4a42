/*
 * Draws a horizontal progress bar: a 4 dp rounded track whose fill animates toward the clamped
 * progress. Once progress reaches 1, the fill can switch to a success color and a circled success
 * icon can appear. evaluateIconVisibility decides whether the icon shows, and that choice also
 * narrows the track's end padding. The fill color and the icon are chosen from the raw progress
 * value, while only the fill width follows the animation. The previews render the bar empty, half
 * full, and full, with and without the success switch.
 */
package com.dravirix.moa.android.core.ui.composables.progressindicator

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.tokens.icons.localIcons

/**
 * The caller's modifier is applied to the weighted track box, not to the outer Box, so size or
 * padding passed in shapes the track itself.
 */
@Composable
fun EDSAppProgressIndicatorView(
    modifier: Modifier = Modifier,
    progress: Float, // 0f .. 1f
    backgroundColor: Color = localColors.current.progress.background.default,
    progressColor: Color = localColors.current.progress.content.default,
    successColor: Color = localColors.current.progress.content.success,
    cornerRadius: Dp = localDimens.current.container.radius.full,
    innerPadding: Dp = localDimens.current.container.padding.xxxs,
    changeColorOnSuccess: Boolean = true,
    successIcon: Painter? = localIcons.current.checkSmall,
) {
    // Values outside 0..1 are clamped before animating, so 1.3 animates to 1 and -0.2 animates to
    // 0. Each change to progress animates over 400 ms from the value currently shown.
    val animatedProgress by animateFloatAsState(
        targetValue = progress.coerceIn(0f, 1f),
        animationSpec = tween(durationMillis = 400),
        label = ""
    )
    Box(
        modifier = Modifier.fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // derivedStateOf reads plain parameters here, so a new result comes only from the
            // remember keys changing, which recreates the derived state.
            val showIcon by remember(progress, changeColorOnSuccess, successIcon) {
                derivedStateOf {
                    evaluateIconVisibility(
                        progress = progress,
                        changeColorOnSuccess = changeColorOnSuccess,
                        successIcon = successIcon
                    )
                }
            }
            // With the icon showing, the track ends at the smaller xxs gap next to the icon.
            // Without it, the track keeps innerPadding on both sides.
            val endPadding =
                if (showIcon)
                    localDimens.current.container.padding.xxs
                else
                    innerPadding
            // weight(1f) gives the track all row width left over after the icon, so the bar is
            // shorter whenever the icon is showing.
            Box(
                modifier = modifier
                    .weight(1f)
                    .padding(start = innerPadding, top = 0.dp, end = endPadding, bottom = 0.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(backgroundColor),
            ) {
                // This uses raw progress, not the animated value. Going from 0.5 to 1, the fill
                // turns to successColor at once, while its width still takes 400 ms to grow.
                val color by remember(changeColorOnSuccess, progress, successColor, progressColor) {
                    derivedStateOf {
                        if (changeColorOnSuccess && progress >= 1.0f) {
                            successColor
                        } else {
                            progressColor
                        }
                    }
                }
                // Width is the animated fraction of the track, so 0.5 fills half of it. The second
                // clip rounds the fill's leading end as well.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(fraction = animatedProgress)
                        .clip(RoundedCornerShape(cornerRadius))
                        .background(color),
                )
            }
            // successIcon is null-checked again so it smart-casts to a non-null Painter, because
            // showIcon is a delegated value and carries no type information.
            if (showIcon && successIcon != null) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        horizontalArrangement =
                            Arrangement.spacedBy(
                                localDimens.current.container.padding.xxs,
                                Alignment.Start
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // innerPadding on the end gives the icon the same outer gap that the track
                        // has at its start.
                        Box(
                            modifier = Modifier
                                .padding(start = 0.dp, top = 0.dp, end = innerPadding, bottom = 0.dp)
                                .size(18.dp)
                                .border(1.dp, successColor, CircleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The null contentDescription makes the icon purely visual for
                            // accessibility services.
                            Icon(
                                painter = successIcon,
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = successColor
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview_EDSAppProgressIndicator_0() {
    EDSAppTheme(encore) {
        EDSAppProgressIndicatorView(progress = 0f)
    }
}

@Preview
@Composable
private fun Preview_EDSAppProgressIndicator_50() {
    EDSAppTheme(encore) {
        EDSAppProgressIndicatorView(progress = 0.5f)
    }
}

/**
 * Progress is full here, but changeColorOnSuccess is false, so the fill keeps progressColor and no
 * icon appears.
 */
@Preview
@Composable
private fun Preview_EDSAppProgressIndicator_not_sucessColor_100() {
    EDSAppTheme(encore) {
        EDSAppProgressIndicatorView(
            progress = 1f,
            changeColorOnSuccess = false,
            successColor = localColors.current.content.success
        )
    }
}

@Preview
@Composable
private fun Preview_EDSAppProgressIndicator_success_100() {
    EDSAppTheme(encore) {
        EDSAppProgressIndicatorView(
            progress = 1f,
            successColor = localColors.current.content.success
        )
    }
}

/**
 * All three conditions must hold. Progress is compared unclamped, so 1.2 counts as success while
 * 0.999 does not. A null icon hides the icon but still allows the color change.
 */
private fun evaluateIconVisibility(
    progress: Float,
    changeColorOnSuccess: Boolean,
    successIcon: Painter?
): Boolean {
    return changeColorOnSuccess && successIcon != null && progress >= 1.0f
}
