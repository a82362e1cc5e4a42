/*
 * Contract for an analytics backend that records user properties, events and screens with
 * parameter maps.
 */
package com.dravirix.moa.core.api.analytics.delegate

interface NativeAnalyticsTracker {
    fun setUserProperty(key: String, value: String)
    fun logEvent(eventName: String, params: Map<String, Any?>)
    fun logScreen(screenName: String, params: Map<String, Any?>)
}
