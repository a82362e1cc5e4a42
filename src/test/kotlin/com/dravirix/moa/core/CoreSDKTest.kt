package com.dravirix.moa.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.core.data.common.network.preconfiguredOkHttpClient
import com.dravirix.moa.core.injection.CoreSDKKoinContext
import de.dravirix.app.wallet.DravirixMobileSDKsConfiguration
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/** The SDK's start as the app does it, against the backend stand-in with the start's data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreSDKTest {
    @get:Rule
    val emptyFolder = TemporaryFolder()

    /**
     * JUnit makes a new instance per test, so each test gets its own server, stopped in stopAll.
     * It is a var because anHttpError swaps it.
     */
    private var standIn = BackendStandIn(File("stubs/backend-data")).start()

    @Before
    fun startAppKoin() {
        startKoin { androidContext(ApplicationProvider.getApplicationContext<Application>()) }
        // Must be set before startSDK so the SDK fetches its remote config from this server.
        System.setProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY, standIn.remoteConfigUrl)
    }

    @After
    fun stopAll() {
        CoreSDKKoinContext.stop()
        stopKoin()
        standIn.stop()
        System.clearProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY)
        // Resets a client set by one test so it does not carry into the next.
        preconfiguredOkHttpClient = null
    }

    @Test
    fun startSDK_startsTheServicesWithTheServerLanguageOfTheLocale() {
        DravirixMobileSDKsConfiguration().startSDK(Locale.GERMANY)

        assertEquals("de-DE", CoreSDK.languageService().getServerLanguage())
        assertEquals(ConnectivityStatus.Connected, CoreSDK.networkService().watchConnectivityStatus().value)
        // The served remote config holds no such experiment, so the lookup gives null.
        assertNull(CoreSDK.experimentService().getExperiment("onboarding_new_flow_enabled"))
        // The other services resolve from the SDK's own Koin context too.
        listOf(CoreSDK.sdkLifecycleService(), CoreSDK.configService(), CoreSDK.userService(), CoreSDK.permissionService())
    }

    @Test
    fun theAppsOkHttpClient_carriesTheSDKsCalls() {
        val calls = AtomicInteger()
        // Set before startSDK so the SDK's calls go through this client. The interceptor counts
        // every request.
        CoreSDKAndroidSetup.setPreconfiguredOkHttpClient(
            OkHttpClient.Builder().addInterceptor { calls.incrementAndGet(); it.proceed(it.request()) }.build(),
        )
        DravirixMobileSDKsConfiguration().startSDK(Locale.GERMANY)

        runBlocking { CoreSDKDataFactory.remoteConfigRepository().fetchRemoteConfig().getOrThrow() }

        // Exactly one request: the fetch went through the given client, and startSDK itself sent
        // none through it.
        assertEquals(1, calls.get())
    }

    @Test
    fun remoteConfig_isFetchedAndStored_thenServedOffline() = runBlocking {
        DravirixMobileSDKsConfiguration().startSDK(Locale.GERMANY)
        CoreSDK.configService().triggerRemoteConfig()
        // The config is stored some time after triggerRemoteConfig returns, so this polls every 50
        // ms and gives up after 10 s.
        val fetched = withTimeout(10_000) {
            var config = CoreSDKDataFactory.remoteConfigRepository().getRemoteConfig()
            while (config == null) {
                delay(50)
                config = CoreSDKDataFactory.remoteConfigRepository().getRemoteConfig()
            }
            config
        }
        assertEquals("${standIn.baseUrl}/explorefeed", fetched.exploreFeedBaseUrl)

        // Offline after a new start: the fetch fails and the stored config stays in use.
        standIn.stop()
        // A new start after the server stopped must still serve the config stored by the first
        // fetch.
        DravirixMobileSDKsConfiguration().startSDK(Locale.GERMANY)
        val repository = CoreSDKDataFactory.remoteConfigRepository()

        assertTrue(repository.fetchRemoteConfig().isFailure)
        assertEquals(fetched, repository.getRemoteConfig())
    }

    @Test
    fun anHttpError_isMappedToItsGeneralError() = runBlocking {
        standIn.stop()
        // A server over an empty folder answers the remote config request with 404. The property
        // is set again because the new server has its own URL.
        standIn = BackendStandIn(emptyFolder.root).start()
        System.setProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY, standIn.remoteConfigUrl)
        DravirixMobileSDKsConfiguration().startSDK(Locale.GERMANY)

        val error = CoreSDKDataFactory.remoteConfigRepository().fetchRemoteConfig().exceptionOrNull()

        assertEquals(404, (error as GeneralError.Unknown).code)
    }
}
