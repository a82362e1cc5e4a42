package com.dravirix.moa.core.api.lifecycle

/**
 * Start the SDK before the tracking consent controller is first resolved.
 */
interface SDKLifecycleService {
    /**
     * Hands the SDK its [configuration], the language the server is to answer in (a language tag
     * such as "de-DE") and the app's delegates.
     */
    fun startSDK(configuration: SDKConfiguration, serverLanguage: String, delegateProvider: SDKDelegateProvider? = null)
}
