package com.dravirix.moa.core.api.analytics

/** The eventName values, not the constant names, are what gets tracked. */
enum class TrackingEventKey(val eventName: String) {
    /**
     * Changing the string changes the name the event is tracked under.
     */
    CLAIM_TICKET_CANCELED("claim_ticket_canceled"),
}
