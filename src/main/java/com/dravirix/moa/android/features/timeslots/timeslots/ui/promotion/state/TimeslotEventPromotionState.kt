package com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state

import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEvent
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.PromotionCode
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.TimeslotEventPromotionUiModel

/**
 * The chosen promotion and the one whose prices the event shows ([activatedPromotion], with the
 * code that unlocked it); [oneTimeEvent] reports a failed activation, [successEvent] a
 * successful one.
 */
data class TimeslotEventPromotionState(
    val selectedEventPromotion: TimeslotEventPromotionUiModel? = null,
    val activatedPromotion: Pair<TimeslotEventPromotionUiModel, PromotionCode?>? = null,
    val isLoading: Boolean = false,
    val isInvalidCode: Boolean = false,
    val promotionUnavailableDialog: PromotionUnavailableForEventDialogState = PromotionUnavailableForEventDialogState.Hide,
    val oneTimeEvent: OneTimeEvent<Unit> = OneTimeEvent.Consumed,
    val successEvent: OneTimeEvent<Unit> = OneTimeEvent.Consumed,
)

/**
 * Hide is the default in TimeslotEventPromotionState.
 */
sealed interface PromotionUnavailableForEventDialogState {
    data object Hide : PromotionUnavailableForEventDialogState

    /**
     * The promotion's name goes into the dialog text.
     */
    data class Show(val promotionName: String) : PromotionUnavailableForEventDialogState
}

/** A promotion's teaser card. */
data class TimeslotPromotionInfoUiModel(
    val teaserHeadline: String,
    val teaserText: String,
    val teaserImageUrl: String?,
)
