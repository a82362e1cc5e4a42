package de.dravirix.app.activities.overlay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import de.dravirix.app.activities.overlay.pojo.Overlay
import de.dravirix.app.activities.viewmodel.ComponentContentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

/** The overlay campaign screen with the overlay of src/test/resources/overlay/campaign.json. */
@RunWith(RobolectricTestRunner::class)
class OverlayCampaignActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Launched for a result, so the result code can be read when the screen closes on its own. A
     * null overlay is allowed.
     */
    private fun launch(overlay: Overlay?): ActivityScenario<OverlayCampaignActivity> =
        ActivityScenario.launchActivityForResult(
            Intent(ApplicationProvider.getApplicationContext(), OverlayCampaignActivity::class.java).putExtra("overlay", overlay),
        )

    /**
     * onActivity runs on the main thread, so the flag is copied out through a local.
     */
    private fun isFinishing(scenario: ActivityScenario<OverlayCampaignActivity>): Boolean {
        var finishing = false
        scenario.onActivity { finishing = it.isFinishing }
        return finishing
    }

    @Test
    fun continueFollowsItsInAppLinkAndTheScreenClosesWhenTheUserComesBack() {
        launch(campaign()).use { scenario ->
            compose.onNodeWithText("Your tickets, always at hand").assertExists()
            compose.onNodeWithText("Show my tickets").performClick()

            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivityForResult
                // The in-app link is started for a result with REQUEST_IN_APP_LINK, and the screen
                // stays open until that result comes back.
                assertEquals(Uri.parse("dravirix://tickets"), started.intent.data)
                assertEquals(ComponentContentViewModel.REQUEST_IN_APP_LINK, started.requestCode)
                assertTrue(isTracked("hit=overlay_wallet_ok", "label=continue"))
                assertTrue(!activity.isFinishing)
                // The result for that request code is what closes the screen.
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
            }
            assertTrue(isFinishing(scenario))
        }
    }

    @Test
    fun aButtonWithoutLinkAndTheCloseButtonFinishTheScreen() {
        // "Later" has no link: it finishes at once and is tracked with the label continue.
        launch(campaign()).use { scenario ->
            compose.onNodeWithText("Later").performClick()
            assertTrue(isFinishing(scenario))
            assertTrue(isTracked("hit=overlay_wallet_later", "label=continue"))
        }
        // The close button is taken as the first clickable node that is neither text button.
        // Another clickable element in the campaign would change what is clicked.
        launch(campaign()).use { scenario ->
            compose.onAllNodes(hasClickAction() and !hasText("Later") and !hasText("Show my tickets")).onFirst().performClick()
            assertTrue(isFinishing(scenario))
            assertTrue(isTracked("hit=overlay_wallet_close", "label=close"))
        }
    }

    @Test
    fun anOverlayWithoutPagesClosesAtOnce() {
        // With no pages or no overlay, the screen ends as RESULT_CANCELED without any user action.
        launch(campaign().apply { pages = emptyArray() }).use { scenario ->
            assertEquals(Activity.RESULT_CANCELED, scenario.result.resultCode)
        }
        launch(null).use { scenario ->
            assertEquals(Activity.RESULT_CANCELED, scenario.result.resultCode)
        }
    }

    companion object {
        /**
         * Parsed fresh on each call, so a test that changes the result, such as emptying pages,
         * affects no other test.
         */
        fun campaign(): Overlay = Gson().fromJson(File("src/test/resources/overlay/campaign.json").readText(), Overlay::class.java)

        /** Whether the app tracked a click whose parameters read all of the given parts. */
        fun isTracked(vararg parts: String): Boolean = ShadowLog.getLogsForTag("TrackingService").any { item ->
            item.msg.startsWith("event click") && parts.all { item.msg.contains(it) }
        }
    }
}
