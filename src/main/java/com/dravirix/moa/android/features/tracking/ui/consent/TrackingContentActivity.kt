/*
 * Shows a full-screen gradient with a loading indicator while TrackingConsentViewModel drives the
 * consent work. onCreate draws edge to edge, sets the Compose content and registers the view model
 * as a lifecycle observer, so it receives this activity's lifecycle events. When the UI state's
 * close event fires, the activity sets a fixed result code and finishes, at most once.
 * Configuration changes are passed on to the view model.
 */
package com.dravirix.moa.android.features.tracking.ui.consent

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color.TRANSPARENT
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.touchlab.kermit.Logger
import com.dravirix.moa.android.core.ui.composables.loading.EDSAppLoadingCircleView
import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEventEffect
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("ViewModelForwarding")
class TrackingContentActivity : ComponentActivity() {

    /**
     * Set on the first finishWithResultCode call, so a repeated close event sets the result and
     * calls finish only once.
     */
    private var finished = false
    private val trackingConsentViewModel: TrackingConsentViewModel by viewModel()
    private val logger = Logger.withTag(this::class.simpleName.toString())

    companion object {
        const val KEY_JUMP_TO_SETTINGS = "KEY_JUMP_TO_SETTINGS"
        // Passed to setResult, so a caller that launched this activity for a result gets this
        // value rather than RESULT_OK or RESULT_CANCELED.
        private const val RESULT_CONSENT = 7170
    }

    @SuppressLint("ComposeUnstableReceiver")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both bars are transparent in light and dark mode, so the gradient background draws
        // behind the status and navigation bars.
        enableEdgeToEdge(SystemBarStyle.auto(TRANSPARENT, TRANSPARENT), SystemBarStyle.auto(TRANSPARENT, TRANSPARENT))

        showCMPLoadingScreen()

        // let the view model observe the activity lifecycle
        lifecycle.addObserver(trackingConsentViewModel)
    }

    /**
     * The result Intent is empty, so the log shows extras=null and a caller can rely only on the
     * result code.
     */
    fun finishWithResultCode() {
        if (finished) return
        finished = true
        val data = Intent()
        setResult(RESULT_CONSENT, data)
        logger.d { "Finishing with resultCode=$RESULT_CONSENT extras=${data.extras}" }
        finish()
    }

    private fun showCMPLoadingScreen() {
        setContent {
            // Collection runs only while the activity is at least started, so close events are
            // handled only in that state.
            val uiState by trackingConsentViewModel.uiState.collectAsStateWithLifecycle()

            EDSAppTheme {

                // close the consent screen when the view model requests it
                OneTimeEventEffect(
                    oneTimeEvent = uiState.onCloseConsent,
                    onOneTimeEvent = { finishWithResultCode() },
                )

                // swallow back presses while the consent screen is shown
                BackHandler {}

                // Start and end share x = 0 and the end y is infinite, so the three colours run
                // top to bottom across the whole box.
                val brush = Brush.linearGradient(
                    colors = listOf(
                        localColors.current.gradient.corporate.zero,
                        localColors.current.gradient.corporate.fifty,
                        localColors.current.gradient.corporate.hundred
                    ),
                    start = Offset(0f, 0f),
                    end = Offset(0f, Float.POSITIVE_INFINITY)
                )
                Box(
                    modifier = Modifier.fillMaxSize()
                        .background(brush = brush),
                    contentAlignment = Alignment.Center,
                ) {
                    EDSAppLoadingCircleView()
                }
            }
        }
    }

    /**
     * Runs only for changes the activity handles itself; other changes recreate it instead of
     * calling this.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        logger.d { "Configuration changed" }
        super.onConfigurationChanged(newConfig)
        trackingConsentViewModel.onConfigurationChanged()
    }

    /**
     * Pause and destroy only log here; the view model sees these events through the observer added
     * in onCreate.
     */
    override fun onPause() {
        logger.d { "Activity paused" }
        super.onPause()
    }

    override fun onDestroy() {
        logger.d { "Activity destroyed" }
        super.onDestroy()
    }


}
