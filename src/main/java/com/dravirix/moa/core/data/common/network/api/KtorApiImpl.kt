/*
 * Builds four Ktor HTTP clients and exposes values that other network code reads from the SDK
 * configuration and its delegates. Each client is created once, when the instance is constructed.
 * All four share the same user agent, timeout and content negotiation setup. Only the cookie
 * client keeps cookies, only the caching client caches responses, and only the loading client
 * retries.
 */
package com.dravirix.moa.core.data.common.network.api

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.core.data.common.network.providePlatformHttpClient
import com.dravirix.moa.core.data.common.network.providePlatformHttpClientWithCookieStore
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.core.domain.network.NetworkRepository

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

class KtorApiImpl(
    private val sdkConfigRepository: SDKConfigRepository,
    override val networkRepository: NetworkRepository,
    override val logger: Logger,
) : KtorApi {
    /**
     * The configuration is read once, at construction; a null configuration or a showNetworkLogs
     * that is not true leaves logging off, here and in the other three clients.
     */
    override val client = providePlatformHttpClient {
        addUserAgentAndTimeoutAndContentNegotiation()
        if (sdkConfigRepository.getSDKConfiguration()?.showNetworkLogs == true) {
            addLogging(this)
        }
    }

    override val cookieClient = providePlatformHttpClientWithCookieStore {
        addUserAgentAndTimeoutAndContentNegotiation()
        installCookieStorage()
        if (sdkConfigRepository.getSDKConfiguration()?.showNetworkLogs == true) {
            addLogging(this)
        }
    }

    override val cachingClient = providePlatformHttpClient {
        addUserAgentAndTimeoutAndContentNegotiation()
        if (sdkConfigRepository.getSDKConfiguration()?.showNetworkLogs == true) {
            addLogging(this)
        }
        install(HttpCache)
    }

    /**
     * Logging and retry are installed before the shared setup here, unlike in the other clients.
     */
    override val loadingApiClient = providePlatformHttpClient {
        if (sdkConfigRepository.getSDKConfiguration()?.showNetworkLogs == true) {
            addLogging(this)
        }

        addAPIRetry()
        addUserAgentAndTimeoutAndContentNegotiation()
    }

    /**
     * Getters like this one query the repository on every access, so a change there shows up on
     * the next request.
     */
    override val dravirixUserAgent: String
        get() = sdkConfigRepository.getUserAgentForNetworkCalls()

    override val language: String
        get() = sdkConfigRepository.getServerLanguage()

    /**
     * If there is no delegate provider or no OAuth delegate, this returns an OAuthInfo with all
     * three fields null instead of failing.
     */
    override suspend fun getLoadingInfo(): OAuthInfo {
        return sdkConfigRepository.getDelegateProvider()?.oAuthDelegate?.fetchAuthorizationInfo()
            ?: OAuthInfo(null, null, null)
    }

    override val telemetryInfo: String?
        get() = sdkConfigRepository.getDelegateProvider()?.securityDelegate()
            ?.getTelemetryDataCollectionByAkamai()

    private fun addLogging(config: HttpClientConfig<*>) {
        config.install(Logging) {
            // Forwards Ktor network logs to the global Kermit logger at debug level.
            this@install.logger = object : io.ktor.client.plugins.logging.Logger {
                override fun log(message: String) {
                    Logger.d { message }
                }
            }
            // ALL makes Ktor log headers and bodies as well as request lines.
            level = LogLevel.ALL
        }
    }
}
