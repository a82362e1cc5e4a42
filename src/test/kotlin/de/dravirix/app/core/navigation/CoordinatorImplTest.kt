package de.dravirix.app.core.navigation

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.android.core.api.navigation.Coordinator
import com.dravirix.moa.android.core.api.navigation.NavigationEvent
import de.dravirix.app.core.startCoreUiKoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoordinatorImplTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var coordinator: Coordinator

    @Before
    fun setUp() {
        // Koin is started per test and stopped in tearDown, so every test gets a fresh
        // Coordinator.
        startCoreUiKoin(application)
        coordinator = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun externalPageOpensInTheBrowser() = runBlocking {
        // navigate answers true once the event is handled; the page leaves the app as an
        // ACTION_VIEW intent carrying the URL, which the shadow application records.
        assertTrue(coordinator.navigate(NavigationEvent.GotoExternalChromeTabBrowser("https://example.com/fees")))
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/fees", intent.dataString)
    }

    @Test
    fun screenThatTheAppDoesNotHaveIsNotShown() = runBlocking {
        // An event for a screen the app lacks answers false and starts no activity at all.
        assertFalse(coordinator.navigate(NavigationEvent.GoToVenueScreen("V-1")))
        assertNull(shadowOf(application).nextStartedActivity)
    }
}
