package de.dravirix.app.activities

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The licence screen: its title from the app's texts and the libraries of the build. */
@RunWith(RobolectricTestRunner::class)
class LicenseActivityTest {
    @get:org.junit.Rule
    val compose = createAndroidComposeRule<LicenseActivity>()

    @Test
    fun theScreenListsTheLibrariesOfTheBuild() {
        // The title is there at once; only the library list waits.
        compose.onNodeWithText("Licences").assertExists()
        // The list is read from raw/aboutlibraries.json in the background.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("AboutLibraries Core Library").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("AboutLibraries Core Library").assertExists()
        // Versions and licences can repeat across rows, so the first of all matches is checked.
        compose.onAllNodesWithText("12.2.4")[0].assertExists()
        compose.onAllNodesWithText("Apache-2.0")[0].assertExists()
    }
}
