package com.dravirix.moa.android.core.ui.patternlibrary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/**
 * A titled section of the pattern library with its components below; the anchor, when given,
 * tags the section so it can be found.
 */
@Composable
fun EDSAppPatternSection(
    title: String,
    modifier: Modifier = Modifier,
    anchor: String? = null,
    description: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Through then(), the tag is added only when an anchor is given. The caller's modifier comes
    // first, so its size or background lies outside the vertical padding.
    Column(
        modifier = modifier
            .then(if (anchor != null) Modifier.testTag(anchor) else Modifier)
            .padding(vertical = LocalDimens.current.container.gap.md),
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.container.gap.xs),
    ) {
        EDSAppText(style = LocalTextStyles.current.title.emphasize.small, text = title)
        // Without a description, the content follows the title directly with one xs gap.
        description?.let {
            EDSAppText(style = LocalTextStyles.current.paragraph.default.medium, text = it, color = LocalColors.current.content.secondary)
        }
        content()
    }
}
