package com.dravirix.moa.core.domain.lifecycle

import com.dravirix.moa.core.api.lifecycle.SDKConfiguration
import com.dravirix.moa.core.api.lifecycle.SDKDelegateProvider
import com.dravirix.moa.core.api.lifecycle.feature.SDKFeature
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the start-time state that the services read later.
 */
interface SDKConfigRepository {
    /** Keeps what the app handed over at the SDK's start. */
    fun configure(configuration: SDKConfiguration, serverLanguage: String, delegateProvider: SDKDelegateProvider?)

    /** Null before the SDK was started. */
    fun getSDKConfiguration(): SDKConfiguration?

    fun getDelegateProvider(): SDKDelegateProvider?

    fun getServerLanguage(): String

    /**
     * A StateFlow, so it always holds a language and a new collector gets the current one first.
     */
    fun watchServerLanguage(): StateFlow<String>

    fun getUserAgentForNetworkCalls(): String

    fun hasFeature(feature: SDKFeature): Boolean
}
