package de.dravirix.app.core.ui

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import de.dravirix.app.core.startCoreUiKoin
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PatternLibraryActivityTest {
    /**
     * The empty rule launches nothing itself, so Koin can be started before ActivityScenario
     * creates the activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        // Stopping Koin lets the next test start it again.
        stopKoin()
    }

    @Test
    fun showsTheButtonsAndThenTheProgressIndicators() {
        // Must come before the launch, so the activity finds its dependencies when it is created.
        startCoreUiKoin(ApplicationProvider.getApplicationContext())
        ActivityScenario.launch(PatternLibraryActivity::class.java).use {
            compose.onNodeWithText("Pattern Library").assertIsDisplayed()
            compose.onNodeWithText("Pill buttons").assertIsDisplayed()
            compose.onAllNodesWithText("Primary Button Default").onFirst().assertIsDisplayed()
            // Only checked to exist, since this section need not lie in the visible area.
            compose.onNodeWithText("Square buttons").assertExists()
            // The tiled button cycles the pages: buttons, info cards, gradients, progress indicator.
            repeat(3) { compose.onAllNodes(hasClickAction()).onFirst().performClick() }
            // Three clicks from the first page land on the fourth, the progress indicator.
            compose.onNodeWithText("Progress Indicator").assertIsDisplayed()
        }
    }
}
