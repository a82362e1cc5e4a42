package com.dravirix.moa.android.features.timeslots.ui.composables.text

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each test runs on Robolectric, so Compose renders on the JVM without a device.
 */
@RunWith(RobolectricTestRunner::class)
class AutoResizingTextTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsTheTextOnScreen() {
        compose.setContent {
            // Silences the deprecation warning on this call so the test still builds and keeps
            // covering AutoResizingText.
            @Suppress("DEPRECATION")
            AutoResizingText(text = "2 tickets selected", style = TextStyle(fontSize = 16.sp))
        }
        compose.onNodeWithText("2 tickets selected").assertIsDisplayed()
    }
}
