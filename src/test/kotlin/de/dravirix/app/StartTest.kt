package de.dravirix.app

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.core.api.analytics.delegate.NativeAnalyticsTracker
import com.dravirix.moa.core.api.logging.LoggingService
import de.dravirix.app.activities.StartActivity
import de.dravirix.app.dagger.Injector
import de.dravirix.app.l10n.L10NService
import de.dravirix.app.utils.CrashlyticsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Robolectric has already run the manifest's application before each test, so Koin and Dagger
     * are up when the test body starts.
     */
    private val application: DravirixApplication = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        // GlobalContext is process-wide. The next test's application start would fail against a
        // Koin that is still running.
        stopKoin()
    }

    @Test
    fun applicationStartsWithItsServicesAndTheLauncherShowsTheExploreFeedAsHome() {
        val koin = GlobalContext.get()
        val component = Injector.getApplicationComponent()
        // assertSame checks identity: both containers must hand out the one instance, not two
        // equal ones.
        assertSame(component.l10NService(), koin.get<L10NService>())
        assertTrue(koin.get<LoggingService>() is CrashlyticsUtils)
        val trackingService = component.getDaggerKoinBridgeImpl().trackingService
        assertSame(trackingService, koin.get<TrackingService>())
        // One tracking object serves both Koin types, so tracking state is never split between
        // them.
        assertSame(trackingService, koin.get<NativeAnalyticsTracker>())

        val launcher = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        // The launcher entry must resolve to StartActivity. A launch intent with no component
        // would fail here on the !!.
        assertEquals(StartActivity::class.java.name, launcher.component!!.className)
        ActivityScenario.launch<StartActivity>(launcher).use {
            compose.onNodeWithText("Explore").assertIsSelected()
            compose.onNodeWithText("Tickets").assertIsNotSelected()
        }
    }

    @Test
    fun aCrashMakesTheNextStartOpenStartActivity() {
        // This calls the installed handler directly, because a real throw on the test thread would
        // fail the test instead of recording the crash.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("crash"))
        val preferences = application.getSharedPreferences("DravirixApplication", Context.MODE_PRIVATE)
        assertTrue(preferences.getBoolean("KEY_APP_CRASHED", false))

        // onCreate starts Koin again, which fails while the old context is running.
        stopKoin()
        application.onCreate()

        val started = shadowOf(application).nextStartedActivity
        assertEquals(StartActivity::class.java.name, started.component!!.className)
        // Exact equality: NEW_TASK is needed to start from the application context, and no other
        // flag may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags)
        // With a default of true this passes only if the key was written back as false, not merely
        // removed.
        assertFalse(preferences.getBoolean("KEY_APP_CRASHED", true))
    }
}
