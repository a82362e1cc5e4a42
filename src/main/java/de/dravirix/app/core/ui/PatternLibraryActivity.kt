/*
 * Shows the pattern library Compose screen inside its own activity, drawn edge to edge under the
 * app theme.
 */
package de.dravirix.app.core.ui

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

import com.dravirix.moa.android.core.ui.patternlibrary.EDSAppPatternLibraryScreen
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme

/**
 * Activity wrapper for EDS-app pattern library screen.
 */
class PatternLibraryActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the status and navigation bars, so the screen itself must
        // keep clear of those insets.
        enableEdgeToEdge()
        setContent {
            EDSAppTheme {
                EDSAppPatternLibraryScreen()
            }
        }
    }
}
