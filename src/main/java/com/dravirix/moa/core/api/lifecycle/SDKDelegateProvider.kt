package com.dravirix.moa.core.api.lifecycle

import com.dravirix.moa.core.api.oauth.OAuthInfo

/** What the app hands the SDK at start: the logged-in user's tokens and the device-signal data. */
interface SDKDelegateProvider {
    /**
     * May be null when the app hands no token source.
     */
    val oAuthDelegate: OAuthDelegate?

    fun securityDelegate(): SecurityDelegate?
}

interface OAuthDelegate {
    /**
     * Called from a coroutine; returns null when no authorization info is at hand.
     */
    suspend fun fetchAuthorizationInfo(): OAuthInfo?
}

interface SecurityDelegate {
    /** The device-signal data that goes with secured API calls. */
    fun getTelemetryDataCollectionByAkamai(): String?
}
