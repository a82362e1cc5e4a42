package com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/** Shows the offline banner above [content] (in the status bar's place) while there is no connection. */
@Composable
fun OfflineBannerScaffoldWrapper(
    hasInternetConnection: Boolean,
    content: @Composable () -> Unit,
) {
    // The banner sits above the content in one column, so while it shows it pushes the content
    // down by its own height, status bar padding included.
    Column {
        // AnimatedVisibility expands and shrinks the banner, so the content slides up or down
        // rather than jumping when the connection changes.
        AnimatedVisibility(visible = !hasInternetConnection) {
            // The background comes before statusBarsPadding, so the scrim also fills the status
            // bar area and the text sits below it.
            EDSAppText(
                text = rememberLocalizedTextRes(TextRes.ExploreFeed.OFFLINE_BANNER),
                style = LocalTextStyles.current.label.default.small,
                color = LocalColors.current.content.primary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalColors.current.page.background.scrim)
                    .statusBarsPadding()
                    .padding(vertical = LocalDimens.current.container.padding.xxs)
                    .testTag("OFFLINE_BANNER"),
            )
        }
        // The content keeps the insets it would get without the banner, so while the banner shows,
        // both take status bar padding.
        content()
    }
}
