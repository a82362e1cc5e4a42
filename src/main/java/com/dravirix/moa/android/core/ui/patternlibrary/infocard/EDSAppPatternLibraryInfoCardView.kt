package com.dravirix.moa.android.core.ui.patternlibrary.infocard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.android.core.ui.composables.infocard.InfoCardType
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.patternlibrary.EDSAppPatternSection
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/** One card per [InfoCardType] in its background, border and text colours. */
@Composable
fun EDSAppPatternLibraryInfoCardView(modifier: Modifier = Modifier) {
    val colors = LocalColors.current
    Column(modifier = modifier) {
        EDSAppPatternSection(anchor = "InfoCardSection", title = "Info cards") {
            // All entries are iterated, so a new InfoCardType gets a card without a change here,
            // once the exhaustive when below covers it.
            InfoCardType.entries.forEach { type ->
                val (background, border, content) = when (type) {
                    InfoCardType.Info -> Triple(colors.container.background.info, colors.container.border.info, colors.content.info)
                    InfoCardType.Success -> Triple(colors.container.background.success, colors.container.border.success, colors.content.success)
                    InfoCardType.Warning -> Triple(colors.container.background.warning, colors.container.border.warning, colors.content.warning)
                    InfoCardType.Danger -> Triple(colors.container.background.danger, colors.container.border.danger, colors.content.danger)
                }
                // Order matters here. The background and border are drawn in the sm shape before
                // the padding is applied, so fill and outline reach the card edge while the text
                // sits inset.
                EDSAppText(
                    style = LocalTextStyles.current.paragraph.default.medium,
                    text = type.name,
                    color = content,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(background, LocalShapes.current.sm)
                        .border(LocalDimens.current.container.border.xs, border, LocalShapes.current.sm)
                        .padding(LocalDimens.current.container.padding.sm),
                )
            }
        }
    }
}
