package com.dravirix.moa.android.features.timeslots.timeslots

import android.content.Intent
import android.os.Looper
import android.os.VibratorManager
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.android.core.api.navigation.Coordinator
import com.dravirix.moa.android.features.explorefeed.domain.GetBasketCountUseCase
import com.dravirix.moa.android.core.api.navigation.NavigationEvent
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import de.dravirix.app.DravirixApplication
import de.dravirix.app.features.timeslots.TimeslotsActivity
import de.dravirix.app.wallet.DravirixMobileSDKsConfiguration
import java.io.File
import java.net.URI
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.backend.BackendStandIn

/** The booking of the stand-in's series ts-1000 (stubs/backend-data/timeslots), as a user goes through it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class TimeslotsBookingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application: DravirixApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun theFeedsSeriesItemOpensTheBookingOnTheFirstAvailableDate_aNewIntentOnItsFeaturedDate() {
        // The coordinator only starts an activity; the shadow application records the intent
        // instead of launching it.
        runBlocking { GlobalContext.get().get<Coordinator>().navigate(NavigationEvent.GoToEventSeriesScreen("ts-1000", true, "")) }
        val intent = shadowOf(application).nextStartedActivity
        ActivityScenario.launch<TimeslotsActivity>(intent).use { scenario ->
            waitFor(chip("Sat 4") and isSelected())
            compose.onNodeWithText("Hamburg | Harbour Museum").assertExists()
            chip("Sun 5").let { compose.onNode(it).assertIsNotEnabled() }

            lateinit var activity: TimeslotsActivity
            scenario.onActivity {
                activity = it
                // As Android hands the running (singleTop) booking the next intent
                val next = Intent(intent).putExtra("param_event_id", "ts-1000-0711")
                // onNewIntent is protected, hence the reflection call on the running activity.
                ReflectionHelpers.callInstanceMethod<Unit>(it, "onNewIntent", ClassParameter.from(Intent::class.java, next))
            }
            waitFor(chip("Sat 11") and isSelected())
            // The new date shows in the same activity instance, not in a new one.
            scenario.onActivity { assertSame(activity, it) }
        }
    }

    @Test
    fun aTimeslotAndAPriceCategoryAreChosen() = booking {
        // The booking starts on the first timeslot and the Standard price, with the 11:00 slot
        // disabled.
        compose.onNode(chip("10:00 – 11:00")).assertIsSelected()
        compose.onNode(chip("11:00 – 12:00")).assertIsNotEnabled()
        compose.onNode(chip("Standard")).assertIsSelected()

        click(chip("14:00 – 15:00"))
        waitFor(chip("14:00 – 15:00") and isSelected())
        click(chip("Guided tour"))
        waitFor(chip("Guided tour") and isSelected())
        waitFor(hasText("Family"))
    }

    @Test
    fun ticketsAreAddedUpToTheTimeslotsMaximum_oneMoreIsRefusedWithFeedbackAndTheHint() = booking {
        // The shadow vibrator records the length of the last vibration, 0 while none ran.
        val vibrator = shadowOf(application.getSystemService(VibratorManager::class.java)!!.defaultVibrator)
        // Six adults at € 18.00 each make € 108.00, the order's maximum.
        repeat(6) { click(hasTestTag("add-adult")) }
        waitFor(hasText("Add 6 ticket(s) for € 108.00 to cart"))
        assertEquals(0L, vibrator.milliseconds)

        // A seventh ticket is refused: the total stays at 6 and a 50 ms vibration is the feedback.
        click(hasTestTag("add-adult"))

        waitFor(hasText("You have reached the maximum number of tickets for one order."))
        compose.onNodeWithText("Add 6 ticket(s) for € 108.00 to cart").assertExists()
        assertEquals(50L, vibrator.milliseconds)
    }

    @Test
    fun aPromotionCodeIsRefused_theRightOneUnlocksItsPrices_anotherDateDoesNotOfferIt() = booking {
        click(hasText("Choose a promotion") and hasClickAction())
        compose.onNodeWithText("Members' price").performClick()
        // Scrolled to first, as the field can lie below the 740dp-high screen.
        compose.onNode(hasSetTextAction()).performScrollTo().performTextInput("WRONG")
        click(hasText("Activate") and hasClickAction())
        waitFor(hasText("This code is not valid."))

        // Text input appends, so the wrong code is cleared before the right one is typed.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("FRIEND24")
        click(hasText("Activate") and hasClickAction())
        waitFor(hasText("The promotion is active."))
        compose.onNodeWithText("€ 12.00").assertExists()

        click(chip("Sat 11"))
        waitFor(hasText("The promotion Members' price is not available for this date."))
    }

    @Test
    fun theTicketsGoIntoTheBackendsCart_thenToCheckout() = booking { navigated ->
        repeat(2) { click(hasTestTag("add-adult")) }
        // 2 × € 18.00 = € 36.00.
        waitFor(hasText("Add 2 ticket(s) for € 36.00 to cart"))
        compose.onNodeWithText("Add 2 ticket(s) for € 36.00 to cart").performClick()

        // The view model's coroutines resume on the main looper: let it run while waiting
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); navigated.isNotEmpty() }
        assertEquals(listOf(NavigationEvent.GoToDefaultCheckout), navigated)
        // The backend keeps the cart under the device id from the app's database.
        val deviceId = runBlocking { CoreSDKDataFactory.coreDBSource().getDeviceData().deviceId }
        val cart = URL("${backend.baseUrl}/timeslots/cart/$deviceId").readText()
        // The cart must hold the selected timeslot with both tickets; the body is the failure
        // message.
        assertTrue(cart, cart.contains("\"timeslotId\":\"0704-10\"") && cart.contains("\"quantity\":2"))
        // The feed's basket badge reads the cart's count.
        assertEquals(2, GlobalContext.get().get<GetBasketCountUseCase>().call())
    }

    @Test
    fun aFailedAddToCartShowsTheError() = booking { navigated ->
        click(hasTestTag("add-adult"))
        waitFor(hasText("Add 1 ticket(s) for € 18.00 to cart"))
        // The port is kept so the restarted backend answers at the same base URL the app uses.
        val port = URI(backend.baseUrl).port
        backend.stop()
        try {
            compose.onNodeWithText("Add 1 ticket(s) for € 18.00 to cart").performClick()
            waitFor(hasText("Something went wrong. Please try again."))
            assertTrue(navigated.isEmpty())
        } finally {
            // Restarted in finally, so the tests after this one still have a backend.
            backend = BackendStandIn(File("stubs/backend-data"), port).start()
        }
    }

    /** Opens the booking of ts-1000 on its first available date, with a coordinator that records where it goes. */
    private fun booking(test: (navigated: List<NavigationEvent>) -> Unit) {
        // navigate may add from a coroutine thread while the test reads the list.
        val navigated = CopyOnWriteArrayList<NavigationEvent>()
        // The recording coordinator takes the place of the app's own for this test.
        loadKoinModules(
            module {
                single<Coordinator> { object : Coordinator { override suspend fun navigate(event: NavigationEvent) = navigated.add(event) } }
            },
        )
        // Only the series id, so the booking opens on the first available date.
        val intent = Intent(application, TimeslotsActivity::class.java).putExtra("param_event_series_id", "ts-1000")
        ActivityScenario.launch<TimeslotsActivity>(intent).use {
            waitFor(hasText("Adult"))
            test(navigated)
        }
    }

    /** The chip (or other clickable) of the text, not the same text elsewhere such as in the bottom steps. */
    private fun chip(text: String) = hasText(text) and hasClickAction()

    private fun click(matcher: SemanticsMatcher) {
        // Scrolled to first, since the node may lie below the 740dp-high screen.
        compose.onNode(matcher).performScrollTo().performClick()
    }

    // The screen's state comes from a background dispatcher: wait for it to show
    private fun waitFor(matcher: SemanticsMatcher) =
        compose.waitUntil(10_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    companion object {
        private lateinit var backend: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendStandIn(File("stubs/backend-data")).start()
            // Set before any test creates the application, which reads it at start.
            System.setProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY, backend.remoteConfigUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.stop()
            // Cleared so later test classes do not use this backend.
            System.clearProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY)
        }
    }
}
