package com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models

import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state.TimeslotPromotionInfoUiModel

/** The code a user typed to unlock a closed promotion. */
@JvmInline
value class PromotionCode(val value: String)

/**
 * A closed promotion is the kind a PromotionCode unlocks. The teaser is optional and may be null.
 */
data class TimeslotEventPromotionUiModel(
    val id: String,
    val title: String,
    val closed: Boolean,
    val showTeaserBeforeActivation: Boolean,
    val teaserPromotion: TimeslotPromotionInfoUiModel?,
)
