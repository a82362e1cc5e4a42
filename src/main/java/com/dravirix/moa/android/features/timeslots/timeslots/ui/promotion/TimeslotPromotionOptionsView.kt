package com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.TimeslotEventPromotionUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state.TimeslotPromotionInfoUiModel
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

/** The event's promotions to choose from, one row each, under the promotion headline. */
@Composable
internal fun TimeslotPromotionOptionsView(
    timeslotEventPromotions: List<TimeslotEventPromotionUiModel>,
    onPromotionSelected: (TimeslotEventPromotionUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The item content is remembered against both the list and the callback, so it is rebuilt when
    // either changes. A callback that is a new instance on each call rebuilds it every time.
    val itemContent = remember(timeslotEventPromotions, onPromotionSelected) {
        TimeslotPromotionItemContent(timeslotEventPromotions, onPromotionSelected, timeslotEventPromotions)
    }
    Column(modifier = modifier) {
        // The headline is shown even when the list is empty.
        DravirixText(
            style = LocalTypographies.current.heading.xSmall,
            text = rememberLocalizedTextRes(TextRes.PromoInline.HEADLINE),
            modifier = Modifier.padding(LocalSpacing.current.s12),
        )
        LazyColumn {
            // One lazy item per promotion; each gets its index in the list.
            items(timeslotEventPromotions.size) { index -> itemContent(this, index) }
        }
    }
}

/**
 * One promotion's title as a single paragraph line, with no click handling of its own.
 */
@Composable
internal fun TimeslotPromotionItem(title: String, modifier: Modifier = Modifier) {
    DravirixText(style = LocalTypographies.current.paragraph.medium, text = title, modifier = modifier)
}

/** A promotion for previews: open, without teaser, unless told otherwise. */
internal fun aTimeslotEventPromotionUiModel(
    id: String,
    closed: Boolean = false,
    showTeaserBeforeActivation: Boolean = false,
    teaserPromotion: TimeslotPromotionInfoUiModel? = null,
) = TimeslotEventPromotionUiModel(id, "Promotion $id", closed, showTeaserBeforeActivation, teaserPromotion)
