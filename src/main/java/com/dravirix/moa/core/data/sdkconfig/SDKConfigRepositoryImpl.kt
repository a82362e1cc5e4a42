package com.dravirix.moa.core.data.sdkconfig

import com.dravirix.moa.core.api.lifecycle.SDKConfiguration
import com.dravirix.moa.core.api.lifecycle.SDKDelegateProvider
import com.dravirix.moa.core.api.lifecycle.feature.SDKFeature
import com.dravirix.moa.core.data.common.network.UserAgentProvider
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the SDK configuration in memory; configure must run before the configuration or delegate
 * are read.
 */
class SDKConfigRepositoryImpl(private val userAgentProvider: UserAgentProvider) : SDKConfigRepository {
    /**
     * Volatile so other threads see configure's writes. The three fields are not updated together,
     * so a reader may briefly see a new configuration with the old delegate.
     */
    @Volatile
    private var configuration: SDKConfiguration? = null

    @Volatile
    private var delegateProvider: SDKDelegateProvider? = null

    // Until the SDK is started the server answers in its default language.
    private val serverLanguage = MutableStateFlow(DEFAULT_SERVER_LANGUAGE)

    override fun configure(configuration: SDKConfiguration, serverLanguage: String, delegateProvider: SDKDelegateProvider?) {
        this.configuration = configuration
        this.delegateProvider = delegateProvider
        // Watchers are only notified when the language actually changes.
        this.serverLanguage.value = serverLanguage
    }

    override fun getSDKConfiguration(): SDKConfiguration? = configuration

    override fun getDelegateProvider(): SDKDelegateProvider? = delegateProvider

    override fun getServerLanguage(): String = serverLanguage.value

    /**
     * A read-only view, so only configure can change the language.
     */
    override fun watchServerLanguage(): StateFlow<String> = serverLanguage.asStateFlow()

    /**
     * Asks the provider on every call, without caching.
     */
    override fun getUserAgentForNetworkCalls(): String = userAgentProvider.provideUserAgent()

    /**
     * False before configure, or when no feature config is set.
     */
    override fun hasFeature(feature: SDKFeature): Boolean = configuration?.featureConfig?.hasFeature(feature) == true

    private companion object {
        const val DEFAULT_SERVER_LANGUAGE = "de-DE"
    }
}
