package com.dravirix.moa.walletui

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.android.core.api.locale.LocaleProvider
import com.dravirix.moa.wallet.WalletSDKFactory
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.ui.screens.overview.OverviewScreenViewModel
import de.dravirix.app.DravirixApplication
import de.dravirix.app.activities.StartActivity
import de.dravirix.app.wallet.DravirixMobileSDKsConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn
import java.io.File
import java.util.Locale

/** The ticket wallet in StartActivity's Tickets tab, against the backend stand-in with the start's data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class WalletUiTest {
    /**
     * No activity comes from the rule; openWallet launches StartActivity and the rule finds its
     * Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application: DravirixApplication = ApplicationProvider.getApplicationContext()

    @Before
    fun pushPermissionAnswered() {
        // The start sequence's push question stays out of these screens.
        application.getSharedPreferences("WalletApp", Context.MODE_PRIVATE).edit().putBoolean("pushPermissionDecision", false).commit()
    }

    /** Waits for the condition while the main thread handles what the background work hands it. */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(TIMEOUT) {
        // The paused main looper is idled on each poll, or work posted from the background would
        // never run.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * The first match is returned because a text may appear on several nodes at once.
     */
    private fun waitForText(text: String): SemanticsNodeInteraction {
        waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        return compose.onAllNodesWithText(text)[0]
    }

    /** Opens the Tickets tab and waits until the overview shows the stand-in's events. */
    private fun openWallet(test: () -> Unit) {
        // use closes the activity after the body, even when an assertion fails.
        ActivityScenario.launch(StartActivity::class.java).use {
            compose.onNodeWithText("Tickets").performClick()
            // The overview's event text shows that the wallet has loaded the served events.
            waitForText("Sommernachtskonzert")
            test()
        }
    }

    private fun emit(event: WalletDeepLinkEvent) = runBlocking { GlobalContext.get().get<NavigationEventBus>().emit(event) }

    /**
     * first() takes only the current list, without waiting for later changes; only tickets that
     * carry a pass are counted.
     */
    private fun ticketsWithPass(tdlEventId: String) =
        runBlocking { WalletSDKFactory.ticketService().watchTicketsForLiveEvent(tdlEventId).first().count { it.pass != null } }

    @Test
    fun theOverviewShowsBothEventsAndATapOpensTheEventWithItsTickets() = openWallet {
        waitForText("Jazz im Hafen")
        waitForText("Sommernachtskonzert").performClick()
        waitForText("Your tickets")
        waitForText("Innenraum · Stehplatz")
        waitForText("Request a refund")
    }

    @Test
    fun theMenuShowsItsEntriesAndTheCustomerAndItsDebugDialogDeletesAndRefreshesTheTickets() {
        // The customer is stored before the activity starts, so the menu shows the customer from
        // its first frame.
        application.getSharedPreferences("OAuthService", Context.MODE_PRIVATE).edit()
            .putString("accessToken", "token").putString("firstName", "Erika").putString("lastName", "Muster")
            .putString("email", "erika@example.org").putString("customerId", "C-100").commit()
        openWallet {
            compose.onNodeWithContentDescription("Menu").performClick()
            listOf(
                "My account", "Buy tickets", "App guide", "Help centre", "Terms and conditions", "Legal notice",
                "Data protection", "Push notifications", "Privacy settings", "Logged in as", "erika@example.org", "Log out",
            ).forEach { waitForText(it) }
            waitForText("1.0 (1)")

            // A long press on the customer's name opens the debug dialog, which shows the customer
            // id.
            waitForText("Erika Muster").performTouchInput { longClick() }
            waitForText("C-100")
            compose.onNodeWithText("Delete Tickets").performClick()
            // Deletion is checked in the service (no E-1001 ticket with a pass) and on screen (the
            // dialog with C-100 is gone).
            waitFor { ticketsWithPass("E-1001") == 0 && compose.onAllNodesWithText("C-100").fetchSemanticsNodes().isEmpty() }
            waitForText("Erika Muster").performTouchInput { longClick() }
            waitForText("Refresh Tickets").performClick()
            // The refresh must bring back both of E-1001's tickets with a pass.
            waitFor { ticketsWithPass("E-1001") == 2 }
        }
    }

    @Test
    fun anEventDetailLinkOpensTheEvent() = openWallet {
        emit(WalletDeepLinkEvent.EventDetailsWallet("E-1002"))
        waitForText("Your tickets")
        // Exactly one seat line: the event's ticket must appear once, not repeated.
        assertEquals(1, compose.onAllNodesWithText("Tribüne B · Row 4 · Seat 17").fetchSemanticsNodes().size)
    }

    @Test
    fun theMessageHubHighlightsTheMessageItWasOpenedAt() = openWallet {
        emit(WalletDeepLinkEvent.EventDetailsWallet("E-1001"))
        waitForText("Shuttle buses").performClick()
        // Substring match, since the message's node holds more than its title; only the message
        // the hub was opened at may be selected.
        waitFor { compose.onAllNodes(hasText("Shuttle buses", substring = true) and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, compose.onAllNodes(hasText("Admission from 17:00", substring = true) and isSelected()).fetchSemanticsNodes().size)
    }

    @Test
    fun theOverviewFollowsTheUiLocaleThatArrivesAfterIt() {
        // A single MutableStateFlow serves as both the current locale and the watched flow, so
        // setting its value reaches the view model.
        val locale = MutableStateFlow(Locale.GERMANY)
        val provider = object : LocaleProvider {
            override val uiLocale: Locale get() = locale.value
            override fun watchUiLocale() = locale
        }
        val koin = GlobalContext.get()
        // The view model is built by hand so the locale provider can be handed in; all other
        // dependencies come from the running Koin.
        val viewModel = OverviewScreenViewModel(koin.get(), koin.get(), koin.get(), koin.get(), provider)
        // The locale is changed after construction: the view model has to follow a locale that
        // arrives later, not just the one it starts with.
        locale.value = Locale.US
        waitFor { viewModel.uiState.value.appLocale == Locale.US }
    }

    companion object {
        private const val TIMEOUT = 30_000L
        private lateinit var standIn: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            standIn = BackendStandIn(File("stubs/backend-data")).start()
            // The URL is set before the first test's application is created.
            System.setProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY, standIn.remoteConfigUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            standIn.stop()
            // The property is cleared so later classes do not reach a stopped server.
            System.clearProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY)
        }
    }
}
