package com.dravirix.moa.android.core.api.navigation

/** A screen the app is asked to open, with what the screen needs; [Coordinator] opens it. */
sealed interface NavigationEvent {
    /** The basket with its login form, as the default checkout starts. */
    data object GoToDefaultCheckout : NavigationEvent

    data object GoToBasketScreen : NavigationEvent

    /**
     * Keyed by a venue group id, not by a single venue.
     */
    data class GoToVenueScreen(val venueGroupId: String) : NavigationEvent

    /** A page of the app's own server shown inside the app, under the given title. */
    data class GoToWebView(val url: String, val title: String) : NavigationEvent

    /** A page outside the app, shown in the device's browser. */
    data class GotoExternalChromeTabBrowser(val url: String) : NavigationEvent

    /**
     * Carries only the series id; GoToEventSeriesDetailBInfo adds a title.
     */
    data class GoToEventSeriesInfo(val eventSeriesId: String) : NavigationEvent

    /**
     * The same series id as GoToEventSeriesInfo, plus a title.
     */
    data class GoToEventSeriesDetailBInfo(val eventSeriesId: String, val title: String) : NavigationEvent

    /** The event series page; the query parameters are appended to its address. */
    data class GoToEventSeriesScreen(
        val eventSeriesId: String,
        val openTimeslots: Boolean,
        val queryParameters: String,
    ) : NavigationEvent
}
