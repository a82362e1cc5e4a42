package de.dravirix.app.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.android.core.api.navigation.Coordinator
import com.dravirix.moa.android.core.api.navigation.NavigationEvent
import de.dravirix.app.DravirixApplication
import de.dravirix.app.activities.viewmodel.AppFrameViewModel
import de.dravirix.app.bus.CheckSideMenuReloadEvent
import de.dravirix.app.bus.MenuToggleEvent
import de.dravirix.app.bus.MenuToggleEvent.MenuDisplayState
import de.dravirix.app.dagger.Injector
import de.dravirix.app.model.Section
import de.dravirix.app.wallet.DravirixMobileSDKsConfiguration
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn

/** The app frame (StartActivity) with its side menu, against the backend stand-in with the start's data. */
@RunWith(RobolectricTestRunner::class)
class AppFrameTest {
    /**
     * The activities are launched through ActivityScenario. The rule is only used for its waits
     * and idling.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application: DravirixApplication = ApplicationProvider.getApplicationContext()
    private val bus = Injector.getApplicationComponent().rxBus()

    /** Waits for the condition while the main thread handles what the background work hands it. */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(TIMEOUT) {
        // Robolectric's main looper runs posted work only when idled. Without this the condition
        // never sees what background loads hand to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /** Hands the posted events on and lets the screen follow them. */
    private fun settle() {
        // The looper goes first so bus events are delivered. Then compose waits for the
        // recomposition they cause.
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    /** Starts the app frame and waits until its side menu has loaded. */
    private fun startWithMenu(test: (StartActivity, AppFrameViewModel) -> Unit) {
        ActivityScenario.launch(StartActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val viewModel = ViewModelProvider(activity)[AppFrameViewModel::class.java]
                // sideMenuSection stays null until the first menu load has finished, at most
                // TIMEOUT.
                waitFor { viewModel.sideMenuSection != null }
                test(activity, viewModel)
            }
        }
    }

    private fun waitForMenuLoad(viewModel: AppFrameViewModel, last: Section): Section {
        // A reload produces a new Section object, so identity against the previous one shows a new
        // load happened. The loading flag must also be down.
        waitFor { viewModel.sideMenuSection !== last && !viewModel.isMenuLoading }
        return viewModel.sideMenuSection
    }

    @Test
    fun theSideMenuLoadsOnceAndAgainAfterALoginChange() = startWithMenu { activity, viewModel ->
        val menu = viewModel.sideMenuSection
        assertTrue(activity.hasSideMenuComponent())
        assertNotNull(activity.getSideMenuComponent()!!.findComponentById("menu_tickets"))

        // Without a login change the check must neither load nor replace the section object.
        bus.post(CheckSideMenuReloadEvent())
        settle()
        assertFalse(viewModel.isMenuLoading)
        assertSame(menu, viewModel.sideMenuSection)

        // commit writes synchronously, so the token is stored before the reload check reads it.
        application.getSharedPreferences("OAuthService", Context.MODE_PRIVATE).edit().putString("accessToken", "token").commit()
        bus.post(CheckSideMenuReloadEvent())
        val reloaded = waitForMenuLoad(viewModel, menu)
        assertEquals("menu", reloaded.name)
        assertNotNull(activity.getSideMenuComponent()!!.findComponentById("menu_help"))
    }

    @Test
    fun theDrawerOpensAndClosesOnItsEvent() = startWithMenu { activity, _ ->
        assertFalse(activity.isDrawerOpen())

        // From closed, Toggle opens the drawer, and the side menu view gets attached to the
        // window.
        bus.post(MenuToggleEvent(MenuDisplayState.Toggle))
        settle()
        assertTrue(activity.isDrawerOpen())
        assertTrue(activity.getSideMenuComponent()!!.view.isAttachedToWindow)

        // Open on an already open drawer leaves it open; only Toggle flips the state.
        bus.post(MenuToggleEvent(MenuDisplayState.Open))
        settle()
        assertTrue(activity.isDrawerOpen())

        bus.post(MenuToggleEvent(MenuDisplayState.Toggle))
        settle()
        assertFalse(activity.isDrawerOpen())
    }

    @Test
    fun aFailedMenuLoadOffersARetryButARedirectDoesNot() {
        // put replaces what the backend serves for this path for every later request in the class,
        // hence the restore in finally.
        put("sections/menu", """{"status": {"code": 8, "errorMsg": "moved"}}""")
        try {
            ActivityScenario.launch(StartActivity::class.java).use {
                // The dialog comes from the menu load on a background thread, so it appears only
                // after some looper turns.
                waitFor { ShadowDialog.getLatestDialog() != null }
                val redirect = ShadowDialog.getLatestDialog() as AlertDialog
                assertEquals("moved", redirect.findViewById<TextView>(android.R.id.message)!!.text)
                // Code 8 is treated as a redirect: the message is shown but the retry button is
                // hidden.
                assertEquals(View.GONE, redirect.getButton(AlertDialog.BUTTON_POSITIVE).visibility)
                redirect.dismiss()

                put("sections/menu", """{"status": {"code": 1, "errorMsg": "busy"}}""")
                bus.post(CheckSideMenuReloadEvent())
                // getLatestDialog keeps returning the dismissed dialog, so only a different
                // instance means the new failure dialog is up.
                waitFor { ShadowDialog.getLatestDialog() !== redirect }
                val failure = ShadowDialog.getLatestDialog() as AlertDialog
                assertEquals("busy", failure.findViewById<TextView>(android.R.id.message)!!.text)
                // The good menu goes back first, so that the retry click loads successfully.
                put("sections/menu", File("stubs/backend-data/sections/menu.json").readText())
                failure.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                it.onActivity { activity -> waitFor { activity.hasSideMenuComponent() } }
            }
        } finally {
            // The backend is started once per class, so a failed assertion must not leave the
            // broken menu for the other tests.
            put("sections/menu", File("stubs/backend-data/sections/menu.json").readText())
        }
    }

    @Test
    fun theCoordinatorsBasketCheckoutAndWebPageOpenFromTheActiveScreen() {
        ActivityScenario.launch(StartActivity::class.java).use {
            // The basket URL arrives with the remote config loaded in the background. The
            // coordinator needs it before basket navigation.
            waitFor { Injector.getApplicationComponent().contextService().getBaseBasketWebUrl() != null }
            val coordinator = GlobalContext.get().get<Coordinator>()
            // Basket and default checkout both open the backend's basket page. A web view event
            // opens its own URL as an ACTION_VIEW intent.
            listOf(
                NavigationEvent.GoToBasketScreen to "${standIn.baseUrl}/shop/basket",
                NavigationEvent.GoToDefaultCheckout to "${standIn.baseUrl}/shop/basket",
                NavigationEvent.GoToWebView("https://localhost/help", "Help") to "https://localhost/help",
            ).forEach { (event, url) ->
                assertTrue(runBlocking { coordinator.navigate(event) })
                settle()
                // nextStartedActivity removes the intent it returns, so each event is checked
                // against its own start.
                val started = shadowOf(application).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, started.action)
                assertEquals(Uri.parse(url), started.data)
            }
        }
    }

    private fun put(path: String, body: String) {
        val connection = URL("${standIn.baseUrl}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        // A status other than 200 would fail here, before the body is read.
        assertEquals(200, connection.responseCode)
        // The response is drained before disconnecting, so the connection ends cleanly.
        connection.inputStream.use { it.readBytes() }
        connection.disconnect()
    }

    companion object {
        /**
         * Allows 30 seconds for background loads against the local backend.
         */
        private const val TIMEOUT = 30_000L
        private lateinit var standIn: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The paths are relative to the working directory the tests run in.
            standIn = BackendStandIn(File("stubs/backend-data")).start()
            // The property must be set before any activity starts, so the app fetches its remote
            // config from this backend.
            System.setProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY, standIn.remoteConfigUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            standIn.stop()
            // Cleared so later test classes in the same JVM don't reach a stopped backend.
            System.clearProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY)
        }
    }
}
