package com.dravirix.moa.android.features.tracking.data.consent

/** What [TrackingConsentController] hears from the consent manager, for the consent screen. */
sealed interface TrackingConsentEvent {
    /**
     * The consent layer appeared; LayerClosed follows when it went away.
     */
    data object LayerShown : TrackingConsentEvent

    data object LayerClosed : TrackingConsentEvent

    /** The user's choice was received and saved. */
    data object Consent : TrackingConsentEvent

    /**
     * error holds the consent manager's message text.
     */
    data class Error(val error: String) : TrackingConsentEvent
}
