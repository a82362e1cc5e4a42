package de.dravirix.app.activities.add

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.android.features.tracking.ui.consent.TrackingContentActivity
import de.dravirix.app.activities.overlay.OverlayCampaignActivity
import de.dravirix.app.activities.overlay.OverlayCampaignActivityTest
import de.dravirix.app.views.CustomWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** The web page's "Android" bridge, as the app's web view registers it on a screen (the overlay campaign's). */
@RunWith(RobolectricTestRunner::class)
class JavaScriptHelperTest {

    private fun onBridge(test: (OverlayCampaignActivity, CustomWebView, JavaScriptHelper) -> Unit) {
        // The campaign overlay keeps the screen open; an overlay with no pages would close it at
        // once.
        val intent = Intent(ApplicationProvider.getApplicationContext(), OverlayCampaignActivity::class.java)
            .putExtra("overlay", OverlayCampaignActivityTest.campaign())
        ActivityScenario.launch<OverlayCampaignActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val webView = CustomWebView(activity, null)
                // Building a CustomWebView registers the bridge under "Android", the name web
                // pages call it by.
                test(activity, webView, shadowOf(webView).getJavascriptInterface("Android") as JavaScriptHelper)
            }
        }
    }

    /**
     * The trailing space after the name stops "click" from matching longer event names that start
     * with it.
     */
    private fun isTracked(event: String, vararg parts: String) = ShadowLog.getLogsForTag("TrackingService").any { item ->
        item.msg.startsWith("event $event ") && parts.all { item.msg.contains(it) }
    }

    /**
     * Fails on the !! if the latest dialog has no message view.
     */
    private fun latestAlertMessage() = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun backGoesBackInThePageThenClosesTheScreen() = onBridge { activity, webView, bridge ->
        shadowOf(webView).setCanGoBack(true)
        // While the page can go back, back steps back once in the page and the screen stays open.
        bridge.back()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)

        shadowOf(webView).setCanGoBack(false)
        // With nothing to go back to, back finishes the screen and tracks it as a close click.
        bridge.back()
        assertTrue(activity.isFinishing)
        assertTrue(isTracked("click", "hit=overlay_wallet_close", "label=close"))
    }

    @Test
    fun theTrackingCallsReachTheAppsTrackingAndTheDialogOpensTheConsentScreen() = onBridge { activity, _, bridge ->
        bridge.AppTracking(1, 4990, "order-77")
        assertTrue(isTracked("order_confirmation", "tracking=order-77", "value=4990"))

        // logEvent uses name as the event and params as its parameters.
        bridge.TrackingEvent("""{"command": "logEvent", "name": "checkout_step", "params": {"step": "address"}}""")
        assertTrue(isTracked("checkout_step", "step=address"))

        // setUserProperty is logged as a user property, not as an event.
        bridge.TrackingEvent("""{"command": "setUserProperty", "name": "shop_country", "value": "DE"}""")
        assertTrue(ShadowLog.getLogsForTag("TrackingService").any { it.msg == "user property shop_country=DE" })

        bridge.showTrackingDialog()
        // The consent screen is started from a posted task, so the looper must run first.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TrackingContentActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra(TrackingContentActivity.KEY_JUMP_TO_SETTINGS, false))
    }

    @Test
    fun aPaymentIsAnsweredUnpaidAndAnUnusableRequestAsAnError() = onBridge { _, _, bridge ->
        bridge.CheckoutPaymentEvent("""{"paytype": "PayPal", "token": "t-1", "checkoutData": {"amount": 49.9, "currency": "EUR"}}""")
        // Nothing is charged: the alert says so and the payment log shows the amount with two
        // decimals, 49.9 as 49.90.
        assertEquals("Payments are not available in this app: nothing was charged.", latestAlertMessage())
        assertTrue(ShadowLog.getLogsForTag("BrainTreePaymentService").any { it.msg == "PayPal checkout of 49.90 EUR: unpaid" })

        // A paytype the app doesn't know is reported in the alert text.
        bridge.CheckoutPaymentEvent("""{"paytype": "giropay", "token": "t-2"}""")
        assertEquals("The payment could not be started ( unknown paytype :giropay ).", latestAlertMessage())
    }
}
