/*
 * Builds the Ktor HttpClient on Android: if preconfiguredOkHttpClient is set, the OkHttp engine
 * reuses it; otherwise a default client is built and the fallback is logged. The caller's
 * configuration is applied in both cases.
 */
package com.dravirix.moa.core.data.common.network

import co.touchlab.kermit.Logger

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp

import okhttp3.OkHttpClient

/**
 * This is read on each call, so it must be set before a client is built.
 */
var preconfiguredOkHttpClient: OkHttpClient? = null

internal fun providePlatformHttpClient(
    configuration: HttpClientConfig<*>.() -> Unit
) = preconfiguredOkHttpClient
    ?.let { preconfigured ->
        HttpClient(OkHttp) {
            engine {
                this.preconfigured = preconfigured
            }
            configuration()
        }
    } ?: run {
    Logger.withTag("providePlatformHttpClient").i { "preconfiguredOkHttpClient is not set, providing a default HttpClient instance" }
    HttpClient { configuration() }
}

internal fun providePlatformHttpClientWithCookieStore(
    configuration: HttpClientConfig<*>.() -> Unit
) = providePlatformHttpClient(configuration)
