package com.dravirix.moa.android.features.tracking

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.android.features.tracking.domain.consent.TrackingConsentService
import com.dravirix.moa.android.features.tracking.ui.consent.TrackingContentActivity
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import de.dravirix.app.DravirixApplication
import net.norrorel.cm_sdk_android_v3.WebViewManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TrackingConsentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application: DravirixApplication = ApplicationProvider.getApplicationContext()
    /**
     * Looked up on every access rather than held, because stopKoin after each test drops the
     * global context it comes from.
     */
    private val service: TrackingConsentService get() = GlobalContext.get().get()
    private val consentScreen get() = Intent(application, TrackingContentActivity::class.java)

    @After
    fun tearDown() {
        // Stops the global Koin context so the next test's application can start a fresh one; Koin
        // will not start twice while one is running.
        stopKoin()
    }

    @Test
    fun theStartConfiguresTheServiceAndTheScreenShowsTheLayerOfTheRegion() {
        // The application logs this message when the service fails to set up during its start, so
        // its absence shows the start configured it.
        assertTrue(ShadowLog.getLogsForTag("DravirixApplication").none { it.msg.startsWith("Failed to initialize TrackingConsentService") })

        // KEY_JUMP_TO_SETTINGS set to true must reach the layer's URL as jumpToSettings=true.
        ActivityScenario.launch<TrackingContentActivity>(consentScreen.putExtra(TrackingContentActivity.KEY_JUMP_TO_SETTINGS, true)).use {
            val layer = ShadowDialog.getLatestDialog()
            assertTrue(layer.isShowing)
            assertEquals(Color.BLACK, (layer.window!!.decorView.background as ColorDrawable).color)
            // The layer is the latest dialog, and its URL is read from the WebView found inside
            // that dialog's window.
            val url = shadowOf(consentLayerWebView()).lastLoadedUrl
            // The URL is passed as the message, so a failing check prints what was loaded.
            assertTrue(url, url.startsWith("http://localhost:8088/consent?id=CONSENT_MANAGER_ID&"))
            assertTrue(url, url.contains("&jumpToSettings=true"))
        }
    }

    @Test
    fun aChoiceOfC1AndC3IsSavedAsEssentialAndMarketingClosesTheScreenAndGoesWithUrls() {
        assertFalse(service.hasUserChosenTrackingConsents())

        ActivityScenario.launchActivityForResult<TrackingContentActivity>(consentScreen).use { scenario ->
            bridge().onConsentReceived(CONSENT, CONSENT_JSON)
            // Polls for up to 5000 ms until the screen is finishing, and only then is the result
            // code read.
            scenario.onActivity { screen -> compose.waitUntil(5_000) { screen.isFinishing } }
            assertEquals(7170, scenario.result.resultCode)
        }

        // c1 and c3 from the JSON are stored as ESSENTIAL and MARKETING, joined by a comma in that
        // order.
        assertEquals("ESSENTIAL,MARKETING", CoreSDKDataFactory.coreKeyValueStore().getString("permittedTrackingConsents"))
        assertTrue(ShadowLog.getLogsForTag("FirebaseConsentManager").any { it.msg == "Successfully set consent via reflection" })
        assertTrue(service.hasUserChosenTrackingConsents())
        val enriched = service.enrichUrlWithConsentSDKInfo("https://shop.example/page")
        assertEquals("https://shop.example/page#cmpimport=$CONSENT", enriched)
        // Enriching an already enriched URL returns it unchanged, so the fragment is not appended
        // a second time.
        assertEquals(enriched, service.enrichUrlWithConsentSDKInfo(enriched))
    }

    @Test
    fun aConsentTheLayerCannotPostClosesTheScreenWithoutAChoice() {
        ActivityScenario.launchActivityForResult<TrackingContentActivity>(consentScreen).use { scenario ->
            bridge().onConsentReceived(CONSENT, "{\"purposeConsents\": [\"c1\"]}")
            scenario.onActivity { screen -> compose.waitUntil(5_000) { screen.isFinishing } }
            assertEquals(7170, scenario.result.resultCode)
        }

        assertNull(CoreSDKDataFactory.coreKeyValueStore().getString("permittedTrackingConsents"))
        assertFalse(service.hasUserChosenTrackingConsents())
    }

    /**
     * The bridge is registered on the layer's WebView under WebViewManager.BRIDGE_NAME.
     */
    private fun bridge() = shadowOf(consentLayerWebView()).getJavascriptInterface(WebViewManager.BRIDGE_NAME) as WebViewManager.Bridge

    /**
     * The !! fails the test when there is no dialog window or no WebView in it.
     */
    private fun consentLayerWebView(): WebView = findWebView(ShadowDialog.getLatestDialog().window!!.decorView)!!

    /**
     * Depth-first search that returns the first WebView found, or null when the tree holds none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    private companion object {
        const val CONSENT = "eyJjMSI6dHJ1ZSwiYzIiOmZhbHNlLCJjMyI6dHJ1ZX0="

        /** As the consent layer's page (stubs/backend-data/consent.html) posts a choice of c1 and c3. */
        val CONSENT_JSON = """
            {"consentString": "$CONSENT", "purposeConsents": {"c1": true, "c2": false, "c3": true}, "vendorConsents": {},
             "consentMode": {"analytics_storage": "denied", "ad_storage": "granted", "ad_user_data": "granted", "ad_personalization": "granted"},
             "purposesList": [{"id": "c1", "name": "Essential"}, {"id": "c2", "name": "Functional and statistics"}, {"id": "c3", "name": "Marketing"}],
             "vendorsList": []}
        """.trimIndent()
    }
}
