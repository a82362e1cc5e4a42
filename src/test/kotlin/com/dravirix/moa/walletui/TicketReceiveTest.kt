package com.dravirix.moa.walletui

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebView
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.wallet.WalletSDKFactory
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.RedeemItem
import de.dravirix.app.DravirixApplication
import de.dravirix.app.activities.StartActivity
import de.dravirix.app.wallet.DravirixMobileSDKsConfiguration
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
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn
import java.io.File

/** The wallet's actions reached from links: receiving a forwarded ticket, the dialogs' variants, TAN and web view. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class TicketReceiveTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application: DravirixApplication = ApplicationProvider.getApplicationContext()

    @Before
    fun logIn() {
        // Written before any activity launches, so the app reads these values when it starts.
        application.getSharedPreferences("WalletApp", Context.MODE_PRIVATE).edit().putBoolean("pushPermissionDecision", false).commit()
        application.getSharedPreferences("OAuthService", Context.MODE_PRIVATE).edit()
            .putString("accessToken", "token").putString("customerId", "C-100").commit()
    }

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(TIMEOUT) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun waitForText(text: String): SemanticsNodeInteraction {
        // Unlike hasText elsewhere, this matches parts of texts.
        waitFor { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        return compose.onAllNodesWithText(text, substring = true)[0]
    }

    private fun openWallet(test: () -> Unit) {
        ActivityScenario.launch(StartActivity::class.java).use {
            compose.onNodeWithText("Tickets").performClick()
            // Links are emitted only after the wallet has loaded the event.
            waitForText("Sommernachtskonzert")
            test()
        }
    }

    /**
     * The Role keeps the button apart from other texts with the same label.
     */
    private fun button(text: String) = hasText(text) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    /**
     * The event goes on the app's own bus, as an opened link's event would.
     */
    private fun emit(event: WalletDeepLinkEvent) = runBlocking { GlobalContext.get().get<NavigationEventBus>().emit(event) }

    private fun passIds(tdlEventId: String) =
        runBlocking { WalletSDKFactory.ticketService().watchTicketsForLiveEvent(tdlEventId).first().mapNotNull { it.pass?.id } }

    @Test
    fun aClaimWithTheTermsAcceptedReceivesTheTicketAndLeadsToTheEvent() = openWallet {
        emit(WalletDeepLinkEvent.TicketClaim(RedeemItem(claimId = "CL-9001", tdlEventId = "E-1002")))
        waitForText("Hafenbühne, Hamburg")
        waitForText("terms of admission")
        // The claim waits for the event's terms.
        val claimButton = compose.onNode(button("Receive ticket"))
        claimButton.assertIsNotEnabled()
        // After this click, the claim button is enabled.
        compose.onNodeWithContentDescription("Reject the conditions").performClick()
        claimButton.assertIsEnabled().performClick()

        waitForText("The ticket is now in your wallet.")
        // The received pass is stored asynchronously, so the test waits for it.
        waitFor { "P-9001" in passIds("E-1002") }
        waitForText("Show event").performClick()
        waitForText("Your tickets")
        waitForText("Tribüne A")
    }

    @Test
    fun aClaimLinkTheBackendDoesNotKnowEndsInTheErrorWithoutRetry() = openWallet {
        emit(WalletDeepLinkEvent.TicketClaim(RedeemItem(claimId = "CL-0000", tdlEventId = "E-1002")))
        waitForText("This ticket link is no longer valid.")
        // No receive button means the error offers no retry.
        assertEquals(0, compose.onAllNodes(button("Receive ticket")).fetchSemanticsNodes().size)
    }

    @Test
    fun theTanLinkOpensTheValidationWhichRejectsAnUnknownTanAndClosesOnAKnownOne() = openWallet {
        emit(WalletDeepLinkEvent.TanValidation)
        waitForText("Enter the TAN")
        compose.onNode(hasSetTextAction()).performTextInput("1234")
        compose.onNode(button("Confirm")).performClick()
        waitForText("This TAN is not valid.")
        // Replacing the text keeps the rejected "1234" from staying in front of the new TAN.
        compose.onNode(hasSetTextAction()).performTextReplacement("4711-2024")
        compose.onNode(button("Confirm")).performClick()
        waitFor { compose.onAllNodesWithText("Enter the TAN", substring = true).fetchSemanticsNodes().isEmpty() }
    }

    /** Opens the menu's account page, which the wallet shows in its web view dialog. */
    private fun openAccountPage(): Dialog {
        compose.onNodeWithContentDescription("Menu").performClick()
        waitForText("My account").performClick()
        // The account page is a platform Dialog rather than compose, so it is found through
        // ShadowDialog.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.webView(): WebView {
        // Searches the view tree depth-first for the first WebView.
        fun find(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        lateinit var found: WebView
        // The web view can appear after the dialog shows, so the test waits for it.
        waitFor { find(window!!.decorView)?.also { found = it } != null }
        return found
    }

    @Test
    fun onAPhoneTheWebViewIsAnEdgeToEdgeDialogShowingTheAccountPage() = openWallet {
        val dialog = openAccountPage()
        // At 360dp wide, the dialog fills both width and height.
        assertEquals(MATCH_PARENT to MATCH_PARENT, dialog.window!!.attributes.let { it.width to it.height })
        assertEquals("${standIn.baseUrl}/customer", shadowOf(dialog.webView()).lastLoadedUrl)
    }

    @Test
    @Config(qualifiers = "w700dp-h1400dp")
    fun onAMediumWindowTheWebViewIsAFullWidthDialog() = openWallet {
        // At 700dp wide, only the width fills, and the height wraps the content.
        assertEquals(MATCH_PARENT to WRAP_CONTENT, openAccountPage().window!!.attributes.let { it.width to it.height })
    }

    companion object {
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
