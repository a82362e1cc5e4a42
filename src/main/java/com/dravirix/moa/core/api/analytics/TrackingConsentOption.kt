package com.dravirix.moa.core.api.analytics

/** The tracking purposes a user can permit in the consent layer. */
enum class TrackingConsentOption {
    /**
     * A user's choice is a list of these, passed to savePermittedTrackingConsents.
     */
    ESSENTIAL,
    FUNCTIONAL,
    MARKETING,
}
