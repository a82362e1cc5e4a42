/*
 * Renders one row of a lazy list of event promotions. The model at the given index appears as a
 * padded title between two vertical gaps. A tap anywhere on the row passes that model to the
 * selection callback, and a thin divider is drawn below the row unless the index is the last one
 * of the promotions list.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion

import androidx.compose.foundation.clickable
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.TimeslotEventPromotionUiModel
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing

/**
 * Holds the row data and the callback, so one instance can be invoked for each lazy item with just
 * its scope and index.
 */
internal class TimeslotPromotionItemContent(
    private val items: List<TimeslotEventPromotionUiModel>,
    private val onPromotionSelected: (TimeslotEventPromotionUiModel) -> Unit,
    private val promotions: List<TimeslotEventPromotionUiModel>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so callers must pass indices that come from this same
        // list.
        val uiModel = items[index]

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = LocalIndication.current,
                    onClick = {
                        onPromotionSelected(uiModel)
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(LocalSpacing.current.s12)

            TimeslotPromotionItem(
                title = uiModel.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalSpacing.current.s12)
            )

            VerticalSpacer(LocalSpacing.current.s12)

            // Separator between entries, none after the last promotion
            if (index != promotions.lastIndex) {
                // With three promotions lastIndex is 2, so rows 0 and 1 get this line; an empty
                // promotions list gives -1, so every row gets it.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalSpacing.current.s12),
                    thickness = LocalSpacing.current.s1,
                    color = LocalColors.current.border.container.alternateModerate
                )
            }
        }
    }
}
