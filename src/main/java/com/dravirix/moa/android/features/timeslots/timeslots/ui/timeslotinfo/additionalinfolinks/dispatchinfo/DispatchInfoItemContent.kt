package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing

/**
 * Item content of the dispatch info list: shows the entry at the given index followed by a spacer.
 */
internal class DispatchInfoItemContent(
    private val items: List<TimeslotDispatchInfoUiModel>,
) {
    /**
     * The receiver scope is unused; each item always fills the full list width.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Index comes from the lazy list and must lie in 0 until items.size, otherwise this
        // throws.
        val dispatchInfo = items[index]
        DispatchInfoView(
            dispatchInfo,
            modifier = Modifier
                .fillMaxWidth(),
        )
        // The spacer follows every entry, including the last, so a gap of s24 always trails the
        // list.
        VerticalSpacer(LocalSpacing.current.s24)
    }
}
