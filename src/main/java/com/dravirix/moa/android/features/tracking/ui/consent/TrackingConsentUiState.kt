package com.dravirix.moa.android.features.tracking.ui.consent

import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEvent

/** The consent screen's state: [onCloseConsent] is invoked when the screen is to close. */
data class TrackingConsentUiState(
    val onCloseConsent: OneTimeEvent<Unit> = OneTimeEvent.Consumed,
)
