package com.dravirix.moa.android.features.explorefeed

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.android.features.explorefeed.domain.GetBasketCountUseCase
import com.dravirix.moa.android.features.tracking.data.consent.TrackingConsentController
import com.dravirix.moa.android.features.tracking.data.consent.TrackingConsentEvent
import de.dravirix.app.activities.StartActivity
import de.dravirix.app.core.basket.BasketServiceImpl
import de.dravirix.app.wallet.DravirixMobileSDKsConfiguration
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/** The explore feed as the home tab of the app's start, against a copy of the stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class ExploreFeedScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitFor(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun seeMoreOnALaneOpensItsListingPageWithTheLanesItems() {
        ActivityScenario.launch(StartActivity::class.java).use {
            waitFor("Rock and pop")
            compose.onNode(hasContentDescription("See all: Rock and pop")).performClick()

            waitFor("Concert No. 1")
            compose.onNode(hasContentDescription("Back to home")).assertExists()
        }
    }

    @Test
    fun whenTheFeedFailsTheErrorScreenRetriesIt() {
        val feed = File(data.root, "explorefeed/v1/prod/standin/DRX/app/en-US.json")
        val kept = File(data.root, "feed.json").also { feed.renameTo(it) }
        ActivityScenario.launch(StartActivity::class.java).use {
            waitFor("Something went wrong")

            kept.renameTo(feed)
            compose.onNodeWithText("Try again").performClick()
            waitFor("Rock and pop")
        }
    }

    /** Wide enough for the lane's first two posters at once. */
    @Test
    @Config(qualifiers = "w400dp")
    fun aGroupWhoseFirstLaneListsAnItemTwiceIsShown() = withChangedData("explorefeed/lanes/highlights-wall.json", { lane ->
        JSONObject(lane).apply { getJSONArray("items").let { put("items", JSONArray().put(it[0]).put(it[0])) } }.toString()
    }) {
        ActivityScenario.launch(StartActivity::class.java).use {
            waitFor("Rock and pop")
            compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText("Festivals"))
        }
    }

    @Test
    fun aTrackingConsentReloadsTheShownFeed() {
        ActivityScenario.launch(StartActivity::class.java).use {
            waitFor("Rock and pop")
            withChangedData("explorefeed/v1/prod/standin/DRX/app/en-US.json", { it.replace("Rock and pop", "Rock tonight") }) {
                GlobalContext.get().get<TrackingConsentController>().emitNewEvent(TrackingConsentEvent.Consent)
                waitFor("Rock tonight")
            }
        }
    }

    /** Runs [test] while the stand-in serves the file at [path] as [change] makes it. */
    private fun withChangedData(path: String, change: (String) -> String, test: () -> Unit) {
        val file = File(data.root, path)
        val original = file.readText()
        file.writeText(change(original))
        try {
            test()
        } finally {
            file.writeText(original)
        }
    }

    @Test
    fun theBasketCountIsReadAnewOnEachCall() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val basket = context.getSharedPreferences(BasketServiceImpl.PREFERENCES, Context.MODE_PRIVATE)
        val useCase = GetBasketCountUseCase(BasketServiceImpl(context))
        basket.edit().putInt(BasketServiceImpl.KEY_COUNT, 2).commit()
        assertEquals(2, useCase.call())
        basket.edit().putInt(BasketServiceImpl.KEY_COUNT, 3).commit()
        assertEquals(3, useCase.call())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val data = TemporaryFolder()

        private lateinit var backend: BackendStandIn

        /** Before the application is created: its start fetches the remote config from here. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            File("stubs/backend-data").copyRecursively(data.root)
            backend = BackendStandIn(data.root).start()
            System.setProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY, backend.remoteConfigUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
            System.clearProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY)
        }
    }
}
