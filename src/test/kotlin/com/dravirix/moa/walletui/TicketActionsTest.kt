package com.dravirix.moa.walletui

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.core.data.devicedata.DeviceData
import com.dravirix.moa.wallet.WalletSDKFactory
import com.dravirix.moa.walletui.ui.navigation.AppDisplayInformation
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.generated.NavGraphs
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleTicketSelectionScreenDestination
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import de.dravirix.app.DravirixApplication
import de.dravirix.app.activities.StartActivity
import de.dravirix.app.wallet.DravirixMobileSDKsConfiguration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Cancelling tickets and offering them on the fan sale, against the backend stand-in with the start's data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class TicketActionsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application: DravirixApplication = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // The documents that the actions change start from their data files.
        listOf("passes/passes", "fansale/events/E-1001/tickets").forEach { send("PUT", it, File("stubs/backend-data/$it.json").readText()) }
        application.getSharedPreferences("WalletApp", Context.MODE_PRIVATE).edit().putBoolean("pushPermissionDecision", false).commit()
        // The device's profile is the customer C-100, whose passes carry their actions (the login, which
        // sets it, is not rebuilt).
        CoreSDKDataFactory.appDatabase().deviceDataQueries.insertDeviceDataIfAbsent(DeviceData("device-1", "C-100"))
        // The fan sale's entry shows to a logged-in customer.
        application.getSharedPreferences("OAuthService", Context.MODE_PRIVATE).edit()
            .putString("accessToken", "token").putString("customerId", "C-100").commit()
        // A browser for the refund page and the shop.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // Without an activity that handles http VIEW intents, the refund page and the shop would
        // have nothing to start.
        shadowOf(application.packageManager).addActivityIfNotPresent(browser)
        shadowOf(application.packageManager).addIntentFilterForActivity(
            browser,
            IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("http")
            },
        )
    }

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(TIMEOUT) {
        // Robolectric's main looper runs posted work only when it is idled, so every poll drains
        // it first.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun waitFor(matcher: SemanticsMatcher): SemanticsNodeInteraction {
        waitFor { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        // Several nodes can match, and the first one is used.
        return compose.onAllNodes(matcher)[0]
    }

    private fun waitForText(text: String) = waitFor(hasText(text))

    /**
     * Limits the match to the dialog, so the same text on the screen behind it is skipped.
     */
    private fun inDialog(text: String) = hasText(text) and hasAnyAncestor(isDialog())

    private fun passState(passId: String): String = Json.parseToJsonElement(URL("${standIn.baseUrl}/passes/passes").readText())
        .jsonObject["passes"]!!.jsonArray.map { it.jsonObject }.first { it["passId"]!!.jsonPrimitive.content == passId }["state"]!!.jsonPrimitive.content

    /** A call to the stand-in as another device of the customer makes it: its status and answer. */
    private fun send(method: String, path: String, body: String): Pair<Int, String> =
        (URL("${standIn.baseUrl}/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            // HttpURLConnection's inputStream throws on an error status, so only successful calls
            // return here.
            responseCode to inputStream.bufferedReader().readText()
        }

    /** The Tickets tab at the event E-1001, then the cancel selection of its refund button. */
    private fun openCancelSelection(test: (Activity) -> Unit) = ActivityScenario.launch(StartActivity::class.java).use { scenario ->
        compose.onNodeWithText("Tickets").performClick()
        waitForText("Sommernachtskonzert").performClick()
        waitForText("Request a refund").performClick()
        waitFor(inDialog("Choose the tickets you want to cancel. The refund is completed on the next page."))
        lateinit var activity: Activity
        scenario.onActivity { activity = it }
        test(activity)
    }

    private fun chooseTheCancellableTicket() =
        waitFor(inDialog("Innenraum · Stehplatz") and isToggleable() and isEnabled()).performClick()

    private fun sendCancellation() =
        compose.onAllNodes(inDialog("Request a refund") and SemanticsMatcher.keyIsDefined(androidx.compose.ui.semantics.SemanticsProperties.Role)).let {
            waitFor { it.fetchSemanticsNodes().isNotEmpty() }
            it[0].performClick()
        }

    @Test
    fun aCancellationOfOneTicketOfTwoCancelsItAtTheBackendOpensTheRefundPageAndClosesOnTheReturn() = openCancelSelection { activity ->
        // Of the order's two passes only P-7001's allows a cancellation.
        waitFor(inDialog("Innenraum · Stehplatz") and isToggleable() and isEnabled())
        // Exactly one of the order's tickets is enabled for selection.
        assertEquals(1, compose.onAllNodes(inDialog("Innenraum · Stehplatz") and isToggleable() and isEnabled()).fetchSemanticsNodes().size)
        chooseTheCancellableTicket()
        sendCancellation()

        // The refund page is started for a result, and its return is what closes the dialog.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val refundPage = shadowOf(activity).nextStartedActivityForResult.intent
        // Only the chosen ticket's id goes into the refund URL.
        assertEquals("${standIn.baseUrl}/shop/refund?tdlEventId=E-1001&tdlTicketIds=T-7001", refundPage.dataString)
        assertEquals("CANCELLED", passState("P-7001"))
        assertEquals("PENDING_CLAIM", passState("P-7002"))

        // Even a cancelled return closes the dialog and lists the cancelled tickets.
        shadowOf(activity).receiveResult(refundPage, Activity.RESULT_CANCELED, null)
        waitFor { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        waitForText("Cancelled tickets")
    }

    @Test
    fun aTicketCancelledElsewhereMeanwhileGivesTheErrorAndNoRefundPage() = openCancelSelection { activity ->
        chooseTheCancellableTicket()
        // The ticket is cancelled at the backend after it was chosen but before the app sends it,
        // so the app's request meets an already cancelled pass.
        assertEquals(200, send("POST", "passes/passes/cancellations", """{"tdlEventId":"E-1001","tdlTicketIds":["T-7001"]}""").first)
        sendCancellation()

        waitForText("Something went wrong. Please try again.")
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    /** The fan sale's selection of the event E-1001 in the P24 wallet, whose fan sale makes offers in the app. */
    private fun openFanSaleSelection(test: () -> Unit) {
        runBlocking { WalletSDKFactory.liveEventLoadService().loadLiveEvents() }
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    DynamicWalletAppTheme(isMOA = false) {
                        CompositionLocalProvider(LocalAppDisplayInformation provides AppDisplayInformation()) {
                            // The host starts right at the selection for E-1001, skipping the
                            // tabs.
                            DestinationsNavHost(NavGraphs.detailPane, start = DetailPaneFanSaleTicketSelectionScreenDestination(FanSaleNavArgs("E-1001")))
                        }
                    }
                }
            }
            waitFor(inDialog("Tribüne A · Row 2 · Seat 5"))
            test()
        }
    }

    @Test
    fun aResaleSelectionReachesTheOfferSummaryAndIsPublished() = openFanSaleSelection {
        // T-7002 is not for sale; T-7001 is chosen.
        assertEquals(0, compose.onAllNodes(inDialog("Innenraum Nord") and isEnabled()).fetchSemanticsNodes().size)
        // hasText matches whole texts, so "Innenraum" does not pick "Innenraum Nord".
        waitFor(inDialog("Innenraum") and isToggleable()).performClick()
        waitFor(inDialog("Continue")).performClick()

        waitFor(inDialog("Your offer"))
        waitFor(inDialog("Innenraum"))
        waitFor(inDialog("Publish offer")).performClick()
        waitFor(inDialog("Offer published"))
        assertEquals("RESALE", passState("P-7001"))
        // In the fan sale's listing, the pass id is the number 7001, not "P-7001".
        assertTrue(URL("${standIn.baseUrl}/fansale/events/E-1001/tickets").readText().contains(""""ticketId":"T-7001","orderId":"O-5001","passId":7001"""))
    }

    @Test
    fun aTicketOfferedElsewhereMeanwhileShowsTheErrorAndNoSummary() = openFanSaleSelection {
        waitFor(inDialog("Innenraum") and isToggleable()).performClick()
        // The same ticket goes on the fan sale from elsewhere.
        val offer = send("POST", "fansale/events/E-1001/offers", """{"passIds":["7001"]}""").second
        assertEquals(200, send("POST", "fansale/offers/${Json.parseToJsonElement(offer).jsonObject["uuid"]!!.jsonPrimitive.content}/publish", "").first)
        waitFor(inDialog("Continue")).performClick()

        waitFor(inDialog("Something went wrong. Please try again."))
        assertEquals(0, compose.onAllNodesWithText("Your offer").fetchSemanticsNodes().size)
    }

    companion object {
        /**
         * Milliseconds, used for every waitUntil.
         */
        private const val TIMEOUT = 30_000L
        private lateinit var standIn: BackendStandIn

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
