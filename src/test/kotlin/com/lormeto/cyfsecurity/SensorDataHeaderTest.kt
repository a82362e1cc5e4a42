package com.lormeto.cyfsecurity

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.core.data.common.network.api.KtorApi
import com.dravirix.moa.core.injection.CoreSDKKoinContext
import de.dravirix.app.wallet.DravirixMobileSDKsConfiguration
import io.ktor.client.request.HttpRequestBuilder
import java.io.File
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/** The SDKs started as the app does it: a protected call carries the device-signal SDK's sensor data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SensorDataHeaderTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own server, which stopAll
     * stops.
     */
    private val standIn = BackendStandIn(File("stubs/backend-data")).start()

    @Before
    fun startAppKoin() {
        // The test application is a plain Application, so nothing else starts Koin; the test
        // starts it with that context.
        startKoin { androidContext(ApplicationProvider.getApplicationContext<Application>()) }
        // The URL is set before startSDK runs in the test body.
        System.setProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY, standIn.remoteConfigUrl)
    }

    @After
    fun stopAll() {
        // The core SDK keeps its own Koin context apart from the global one, so both are stopped
        // for the next test to start afresh.
        CoreSDKKoinContext.stop()
        stopKoin()
        standIn.stop()
        System.clearProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY)
    }

    @Test
    fun aProtectedCallSendsTheSensorDataBuiltFromTheCollectedInput() {
        DravirixMobileSDKsConfiguration().startSDK(Locale.UK)
        // setup() takes the activity through create, start and resume, so its window receives the
        // touches.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5f, 5f, 0))
        }
        val touches = CYFMonitor.getManager().touchManager
        // Both touches must be counted before the call, or the reset checked below would prove
        // nothing.
        assertEquals(2L, touches.totalTouchEventsCount)

        val request = HttpRequestBuilder()
        // secureApiUrl and telemetryInfo are members of KtorApi, so they are reached inside
        // with().
        with(CoreSDKKoinContext.koin.get<KtorApi>()) { request.secureApiUrl(standIn.baseUrl, "/passes/v1", "token-1", telemetryInfo) }

        // The builder joins the pairs it is handed; with the hidden field names empty, all fields
        // share one key, so it is handed the leading pair and the last field.
        assertEquals("=&=", request.headers["X-acf-sensor-data"])
        // The build took the touches in and starts the next collection afresh.
        assertEquals(0L, touches.totalTouchEventsCount)
    }
}
