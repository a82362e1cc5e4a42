package com.dravirix.moa.walletui

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.core.data.devicedata.DeviceData
import com.dravirix.moa.wallet.WalletSDKFactory
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import de.dravirix.app.DravirixApplication
import de.dravirix.app.activities.StartActivity
import de.dravirix.app.wallet.DravirixMobileSDKsConfiguration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The ticket tab of the event E-1002, whose two tickets the stand-in serves here as a pass that may
 * be forwarded (T-7003) and a ticket-direct ticket on the fan sale (T-7011).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class TicketTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application: DravirixApplication = ApplicationProvider.getApplicationContext()

    @Before
    fun loggedInWithTheTabsTickets() {
        application.getSharedPreferences("WalletApp", Context.MODE_PRIVATE).edit().putBoolean("pushPermissionDecision", false).commit()
        application.getSharedPreferences("OAuthService", Context.MODE_PRIVATE).edit().putString("accessToken", "token").commit()
        // The customer C-100 of the stand-in's passes.
        CoreSDKDataFactory.appDatabase().deviceDataQueries.insertDeviceDataIfAbsent(DeviceData("device-1", "C-100"))
        put("passes/passes", data("passes/passes.json").replace("\"state\": \"ISSUING\"", "\"state\": \"ASSIGNED\", \"claimAllowed\": true"))
        put("orders/orders", data("orders/orders.json").replace("\"NOT_IN_RESALE_PROCESS\", \"ticketDirectUrl\"", "\"ON_RESALE\", \"ticketDirectUrl\""))
    }

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(TIMEOUT) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun findWebView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findWebView(group.getChildAt(it)) } }

    private fun waitForText(text: String): SemanticsNodeInteraction {
        waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        return compose.onAllNodesWithText(text)[0]
    }

    /** Opens E-1002's ticket tab at its pass from the event detail. */
    private fun openTicketTab(test: (ActivityScenario<StartActivity>) -> Unit) {
        ActivityScenario.launch(StartActivity::class.java).use { scenario ->
            compose.onNodeWithText("Tickets").performClick()
            waitForText("Jazz im Hafen")
            runBlocking { GlobalContext.get().get<NavigationEventBus>().emit(WalletDeepLinkEvent.EventDetailsWallet("E-1002")) }
            waitForText("Tribüne B · Row 4 · Seat 17").performClick()
            waitForText("Ticket 2")
            test(scenario)
        }
    }

    private fun window(scenario: ActivityScenario<StartActivity>): WindowManager.LayoutParams {
        var attributes: WindowManager.LayoutParams? = null
        scenario.onActivity { attributes = it.window.attributes }
        return attributes!!
    }

    @Test
    fun theTabPagesThroughBothTicketsAndItsActionsOpenADestinationAWebPageAndTheAppsShare() = openTicketTab { scenario ->
        assertTrue(window(scenario).flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, window(scenario).screenBrightness)

        // The pass's transfer action leads to the forward dialog of that ticket.
        waitForText("Forward ticket").performClick()
        waitForText("T-7003")
        compose.onAllNodesWithContentDescription("Close")[1].performClick()

        // Sharing the event goes to the app, which offers the event's link to the share sheet.
        waitForText("Share event").performClick()
        waitFor { shadowOf(application).peekNextStartedActivity() != null }
        val chooser = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("${standIn.baseUrl}/shop/event/W-48377", send.getStringExtra(Intent.EXTRA_TEXT))

        // The second tab pages to the ticket on the fan sale, whose info link opens in the web view.
        waitForText("Ticket 2").performClick()
        waitForText("T-7011").assertIsDisplayed()
        waitForText("About the fan sale").performClick()
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::findWebView)?.let { shadowOf(it).lastLoadedUrl } == "${standIn.baseUrl}/fansale" }
    }

    @Test
    fun aPassThatShowsItsBarcodeDrawsItAsAQrCode() {
        put("passes/passes", data("passes/passes.json").replace("\"state\": \"ISSUING\"", "\"state\": \"ASSIGNED\", \"barcode\": \"DRX7003QR\""))
        openTicketTab {
            waitFor { compose.onAllNodesWithContentDescription("Barcode").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun theEventIsStillOpenAfterAVisitToTheExploreFeed() = openTicketTab {
        compose.onNodeWithText("Explore").performClick()
        waitFor { compose.onAllNodesWithText("Ticket 2").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Tickets").performClick()
        waitForText("Your tickets")
    }

    @Test
    fun theTabClosesWhenItsTicketsVanish() = openTicketTab { scenario ->
        put("passes/passes", "{\"passes\": []}")
        put("orders/orders", "{\"orders\": []}")
        runBlocking { WalletSDKFactory.debugService().forceTicketRefresh() }
        waitFor { compose.onAllNodesWithText("Ticket 1").fetchSemanticsNodes().isEmpty() }
        waitForText("Upcoming")
        assertEquals(0, window(scenario).flags and WindowManager.LayoutParams.FLAG_SECURE)
    }

    companion object {
        private const val TIMEOUT = 30_000L
        private lateinit var standIn: BackendStandIn

        private fun data(path: String) = File("stubs/backend-data/$path").readText().replace("{{baseUrl}}", standIn.baseUrl)

        /** Hands the stand-in the state of [path], as a PUT does. */
        private fun put(path: String, body: String) {
            val connection = URL("${standIn.baseUrl}/$path").openConnection() as HttpURLConnection
            connection.requestMethod = "PUT"
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
            check(connection.responseCode == 200)
            connection.disconnect()
        }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            standIn = BackendStandIn(File("stubs/backend-data")).start()
            System.setProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY, standIn.remoteConfigUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            standIn.stop()
            System.clearProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY)
        }
    }
}
