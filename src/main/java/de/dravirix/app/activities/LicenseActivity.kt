/*
 * Shows the license screen as a full-screen Compose scaffold. Its top bar carries a localized
 * header and a back arrow that finishes the activity. onCreate first enables edge-to-edge drawing,
 * then injects dependencies, then sets the content. StatusBarIcons runs inside the same
 * composition to adjust the status bar appearance.
 */
package de.dravirix.app.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.core.view.WindowCompat
import com.google.accompanist.themeadapter.appcompat.AppCompatTheme
import de.dravirix.app.R
import de.dravirix.app.dagger.Injector
import de.dravirix.app.l10n.L10NService
import javax.inject.Inject

class LicenseActivity : ComponentActivity() {
    /**
     * Assigned by the application component in onCreate; because it is lateinit, reading it before
     * injection throws.
     */
    @Inject
    lateinit var l10NService: L10NService

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets content draw behind the system bars, which is why the top bar applies
        // systemBarsPadding to keep its title clear of them.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Must run before setContent, because the title composable reads l10NService and would
        // fail on an uninjected lateinit field.
        Injector.getApplicationComponent().inject(this)

        setContent {
            AppCompatTheme {
                StatusBarIcons()
                // The top bar and the scaffold share colorPrimaryDark, so the bar blends into the
                // page. A null localized header falls back to an empty title instead of failing.
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        TopAppBar(
                            title = {
                                val introductionHeader =
                                    l10NService.getString("ux_license_introduction_header")
                                Text(text = introductionHeader ?: "")
                            },
                            modifier = Modifier.systemBarsPadding(),
                            navigationIcon = {
                                IconButton(onClick = { finish() }) {
                                    Icon(
                                        imageVector = Icons.Filled.ArrowBack,
                                        contentDescription = "",
                                    )
                                }
                            },
                            backgroundColor = colorResource(id = R.color.colorPrimaryDark),
                            contentColor = colorResource(id = R.color.colorOnPrimaryDark),
                        )
                    },
                    backgroundColor = colorResource(id = R.color.colorPrimaryDark),
                    content = ComposableSingletonsLicenseActivityKt.`lambda$795260334`,
                )
            }
        }
    }

    // Keeps the status bar icons light on the dark toolbar background.
    @Composable
    private fun StatusBarIcons() {
        val activity = LocalActivity.current
        val view = LocalView.current
        // When no activity is available, there is no window to adjust, so the status bar is left
        // unchanged.
        if (activity != null) {
            // SideEffect re-applies the flag after every successful composition of this function
            // rather than only once.
            SideEffect {
                WindowCompat.getInsetsController(
                    activity.window,
                    view,
                ).isAppearanceLightStatusBars = false
            }
        }
    }
}
