package com.dravirix.moa.addon

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.addon.data.repositoryAddonModule
import com.dravirix.moa.addon.domain.translation.TranslatorDataRepository
import com.dravirix.moa.core.data.KoinCoreDataModulesSettings
import com.dravirix.moa.core.data.commonCoreModule
import com.dravirix.moa.core.data.otherComponentsModule
import com.dravirix.moa.core.data.repositoryCoreModule
import com.dravirix.moa.core.injection.CoreSDKKoinContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TranslatorDataRepositoryTest {
    /**
     * A fresh folder for each test, deleted after it.
     */
    @get:Rule
    val backendData = TemporaryFolder()

    private lateinit var standIn: BackendStandIn

    @Before
    fun startSDKInTestMode() {
        // Served at the path the test's url asks for.
        backendData.newFolder("translations").resolve("l10n_de.properties").writeText("button_cancel=Abbrechen\n")
        standIn = BackendStandIn(backendData.root).start()
        // Switched on before the Koin context starts, and off only after it stops.
        KoinCoreDataModulesSettings.setTestMode(true)
        CoreSDKKoinContext.start(
            ApplicationProvider.getApplicationContext(),
            listOf(commonCoreModule, repositoryCoreModule, otherComponentsModule, repositoryAddonModule),
        )
    }

    @After
    fun stopAll() {
        // Torn down in reverse order of the set-up.
        CoreSDKKoinContext.stop()
        KoinCoreDataModulesSettings.setTestMode(false)
        standIn.stop()
    }

    @Test
    fun aTranslationFile_isDownloadedAndCached_thenServedOffline() = runBlocking {
        val url = "${standIn.baseUrl}/translations/l10n_de.properties"
        val repository = CoreSDKKoinContext.koin.get<TranslatorDataRepository>()

        // getOrThrow makes a failed Result fail the test with its exception.
        assertEquals("button_cancel=Abbrechen\n", repository.getTranslationFile(url).getOrThrow())
        // With the backend stopped, the second read can only come from the cache.
        standIn.stop()
        assertEquals("button_cancel=Abbrechen\n", repository.getTranslationFile(url).getOrThrow())
    }
}
