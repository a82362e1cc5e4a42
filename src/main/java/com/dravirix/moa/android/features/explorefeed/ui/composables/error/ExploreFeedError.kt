package com.dravirix.moa.android.features.explorefeed.ui.composables.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

/** The feed's error screen: what went wrong and a button to load again. */
@Composable
fun ExploreFeedError(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
) {
    // The column fills the width and centres its children. The test tag lets UI tests find the
    // error screen.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(localDimens.current.page.padding.s)
            .testTag("EXPLORE_FEED_ERROR"),
        verticalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.md),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is in primary colour, centred like the rest.
        EDSAppText(
            text = rememberLocalizedTextRes(TextRes.ExploreFeed.ERROR_TITLE),
            style = localTextStyles.current.title.emphasize.small,
            color = localColors.current.content.primary,
            textAlign = TextAlign.Center,
        )
        // The description is set smaller and in secondary colour, under the title.
        EDSAppText(
            text = rememberLocalizedTextRes(TextRes.ExploreFeed.ERROR_DESCRIPTION),
            style = localTextStyles.current.subtitle.default.medium,
            color = localColors.current.content.secondary,
            textAlign = TextAlign.Center,
        )
        // The retry button uses the secondary action colours. Every press calls onRetry.
        Button(
            onClick = onRetry,
            colors = ButtonDefaults.buttonColors(
                containerColor = localColors.current.action.secondary.background.default.default,
                contentColor = localColors.current.action.secondary.content.default.default,
            ),
        ) {
            // The button label is the localized retry title, in the text's default style.
            EDSAppText(text = rememberLocalizedTextRes(TextRes.ExploreFeed.ERROR_BUTTON_TITLE))
        }
    }
}
