package com.dravirix.moa.core.domain.lifecycle

import com.dravirix.moa.core.api.lifecycle.SDKConfiguration
import com.dravirix.moa.core.api.lifecycle.SDKDelegateProvider
import com.dravirix.moa.core.api.lifecycle.SDKLifecycleService

internal class SDKLifecycleServiceImpl(private val sdkConfigRepository: SDKConfigRepository) : SDKLifecycleService {
    /**
     * Every call, a repeated one too, goes straight to configure; nothing else is set up here.
     */
    override fun startSDK(configuration: SDKConfiguration, serverLanguage: String, delegateProvider: SDKDelegateProvider?) {
        sdkConfigRepository.configure(configuration, serverLanguage, delegateProvider)
    }
}
