package com.dravirix.moa.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.lifecycle.OAuthDelegate
import com.dravirix.moa.core.api.lifecycle.SDKConfiguration
import com.dravirix.moa.core.api.lifecycle.SDKDelegateProvider
import com.dravirix.moa.core.api.lifecycle.SecurityDelegate
import com.dravirix.moa.core.data.KoinCoreDataModulesSettings
import com.dravirix.moa.core.data.common.network.api.KtorApi
import com.dravirix.moa.core.data.commonCoreModule
import com.dravirix.moa.core.data.otherComponentsModule
import com.dravirix.moa.core.data.repositoryCoreModule
import com.dravirix.moa.core.domain.serviceCoreModule
import com.dravirix.moa.core.injection.CoreSDKKoinContext
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import java.io.IOException
import java.net.SocketTimeoutException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The HTTP layer: URL builders with the device-signal header, and the error mapping. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KtorApiTest {
    private lateinit var ktorApi: KtorApi

    @Before
    fun startSDKInTestMode() {
        // Test mode is set before the Koin context starts; stopSDK resets it.
        KoinCoreDataModulesSettings.setTestMode(true)
        CoreSDKKoinContext.start(
            ApplicationProvider.getApplicationContext(),
            listOf(commonCoreModule, repositoryCoreModule, otherComponentsModule, serviceCoreModule),
        )
        // oAuthDelegate stays null. Only the security delegate's fixed value is needed, which
        // secureApiUrl sends as the X-acf-sensor-data header.
        val delegates = object : SDKDelegateProvider {
            override val oAuthDelegate: OAuthDelegate? = null
            override fun securityDelegate() = object : SecurityDelegate {
                override fun getTelemetryDataCollectionByAkamai() = "sensor-data"
            }
        }
        // The SDK starts with these delegates before KtorApi is resolved, so telemetryInfo yields
        // "sensor-data".
        CoreSDK.sdkLifecycleService().startSDK(SDKConfiguration(), "en-GB", delegates)
        ktorApi = CoreSDKKoinContext.koin.get()
    }

    @After
    fun stopSDK() {
        CoreSDKKoinContext.stop()
        KoinCoreDataModulesSettings.setTestMode(false)
    }

    @Test
    fun secureApiUrl_sendsTheTokenAndTheDeviceSignalData() {
        val request = HttpRequestBuilder()
        // The base ends in "/" and the path starts with one, yet the built URL has a single slash
        // between them.
        with(ktorApi) { request.secureApiUrl("http://localhost:8088/", "/passes/v1", "token-1", telemetryInfo) }

        assertEquals("http://localhost:8088/passes/v1", request.url.buildString())
        // The scheme word is expected in lowercase, as "bearer".
        assertEquals("bearer token-1", request.headers[HttpHeaders.Authorization])
        assertEquals("sensor-data", request.headers["X-acf-sensor-data"])
    }

    @Test
    fun failures_mapToTheirGeneralErrors() {
        // 429 and 502 both map to SystemNotAvailable, 403 maps to ForbiddenOrNotAvailable, and 409
        // maps to Unknown carrying its code.
        assertTrue(ktorApi.mapResponseException(HttpStatusCode.TooManyRequests, null) is GeneralError.SystemNotAvailable)
        assertTrue(ktorApi.mapResponseException(HttpStatusCode.BadGateway, null) is GeneralError.SystemNotAvailable)
        assertTrue(ktorApi.mapResponseException(HttpStatusCode.Forbidden, null) is GeneralError.ForbiddenOrNotAvailable)
        assertEquals(409, (ktorApi.mapResponseException(HttpStatusCode.Conflict, null) as GeneralError.Unknown).code)
        // SocketTimeoutException is itself an IOException, yet it maps to SystemNotAvailable
        // rather than NoInternet.
        assertTrue(ktorApi.mapException(null, SocketTimeoutException()) is GeneralError.SystemNotAvailable)
        assertTrue(ktorApi.mapException(null, IOException()) is GeneralError.NoInternet)
    }
}
