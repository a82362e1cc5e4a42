package com.dravirix.moa.addon.api.tracking

/**
 * Tracking service for tracking analytics or other events
 */
interface TrackingService {
    /**
     * Log event with params
     * @param eventName Name of the event.
     * @param additionalAttributes Optional params to pass.
     */
    fun logEvent(
        eventName: String,
        additionalAttributes: Map<String, Any>? = null,
    )

    /**
     * Log screen with params
     * @param screenName Name of the new screen.
     * @param additionalAttributes Optional params to pass.
     */
    fun logScreen(
        screenName: String,
        additionalAttributes: Map<String, Any>? = null,
    )

    /**
     * Stores a key/value pair as a property of the current user rather than logging a one-off
     * event; both key and value are required.
     */
    fun setUserProperty(key: String, value: String)
}
