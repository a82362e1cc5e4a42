package com.dravirix.moa.shared.features.onboarding

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.core.injection.CoreSDKKoinContext
import com.dravirix.moa.shared.features.onboarding.sdk.OnBoardingSDK
import de.dravirix.app.wallet.DravirixMobileSDKsConfiguration
import java.io.File
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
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

/** The onboarding SDK's two calls, against the started core SDK and a backend stand-in serving the remote config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnBoardingSDKTest {
    @get:Rule
    val backendData = TemporaryFolder()

    private lateinit var standIn: BackendStandIn

    @Before
    fun startSDK() {
        // The server runs over an empty temporary folder, and each test writes there whatever
        // files it needs.
        standIn = BackendStandIn(backendData.root).start()
        startKoin { androidContext(ApplicationProvider.getApplicationContext<Application>()) }
        System.setProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY, standIn.remoteConfigUrl)
        DravirixMobileSDKsConfiguration().startSDK(Locale.GERMANY)
    }

    @After
    fun stopAll() {
        CoreSDKKoinContext.stop()
        stopKoin()
        standIn.stop()
        System.clearProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY)
    }

    @Test
    fun theShownFlagIsKeptAcrossARestartOfTheSDK() = runBlocking {
        assertFalse(OnBoardingSDK.onBoardingService().hasOnBoardingBeenShown())
        OnBoardingSDK.onBoardingService().setHasOnBoardingBeenShown(true)

        // A second start of the SDK in the same test; the flag set before it must still read true
        // afterwards.
        DravirixMobileSDKsConfiguration().startSDK(Locale.GERMANY)

        assertTrue(OnBoardingSDK.onBoardingService().hasOnBoardingBeenShown())
    }

    @Test
    fun theNewFlowExperimentComesWithTheRemoteConfig_offWhileAbsent() {
        // Each call rewrites the file and fetches again, so the false after true shows the answer
        // follows the latest fetch.
        assertFalse(newFlowEnabledAfterFetching(experiment = null))
        assertTrue(newFlowEnabledAfterFetching(experiment = "true"))
        assertFalse(newFlowEnabledAfterFetching(experiment = "false"))
    }

    /** Serves a remote config with the experiment's value (none for null), fetches it as the start does, asks the SDK. */
    private fun newFlowEnabledAfterFetching(experiment: String?): Boolean {
        // For "true" this appends , "experiments": {"onboarding_new_flow_enabled": true} with an
        // unquoted JSON boolean. For null it appends nothing, so the key is absent.
        val experiments = experiment?.let { """, "experiments": {"onboarding_new_flow_enabled": $it}""" }.orEmpty()
        // The file is rewritten on every call, so each fetch sees only the current value.
        File(backendData.root, "remoteconfig.json").writeText("""{"host": "{{baseUrl}}", "affiliate": "DRX", "webshopHostSSL": "{{baseUrl}}/shop"$experiments}""")
        // getOrThrow fails the test when the fetch fails, instead of letting the SDK answer from
        // an older config.
        runBlocking { CoreSDKDataFactory.remoteConfigRepository().fetchRemoteConfig().getOrThrow() }
        return OnBoardingSDK.onBoardingExperimentService().isNewOnboardingFlowEnabled()
    }
}
