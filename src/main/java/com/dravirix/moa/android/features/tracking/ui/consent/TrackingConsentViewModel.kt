/*
 * Connects the consent screen's lifecycle to the CMP manager and closes the screen through a
 * one-time UI event. The view model must be registered as a lifecycle observer of a
 * ComponentActivity. On onCreate it reads the jump-to-settings extra, binds the activity to the
 * manager and opens the consent layer once. Pause, destroy and configuration changes are forwarded
 * to the manager. Consent or Error events from the controller set onCloseConsent to an invoked
 * event, and the UI consumes it back to Consumed.
 */
package com.dravirix.moa.android.features.tracking.ui.consent

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEvent
import com.dravirix.moa.android.features.tracking.data.consent.TrackingConsentController
import com.dravirix.moa.android.features.tracking.data.consent.TrackingConsentEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import net.norrorel.cm_sdk_android_v3.CMPManager

class TrackingConsentViewModel(
    private val trackingService: TrackingService,
    private val trackingConsentController: TrackingConsentController
) : ViewModel(), DefaultLifecycleObserver {

    internal val logger = Logger.withTag(TrackingConsentViewModel::class.simpleName.toString())

    /**
     * Filled lazily by getCmpManager, so it stays null until onCreate; the pause, destroy and
     * configuration-change calls do nothing before that.
     */
    private var cmpManager: CMPManager? = null
    /**
     * Set before forceOpen so that a later onCreate on this same instance does not open the layer
     * again.
     */
    private var hasOpenedConsentLayer = false

    private val _uiState = MutableStateFlow(TrackingConsentUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * The initial true is overwritten in onCreate by the intent extra, which defaults to false
     * when absent.
     */
    private var jumpToSettings: Boolean = true

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    init {
        observeConsentEvents()
    }

    fun onConfigurationChanged() {
        logger.d("Configuration changed")
        cmpManager?.onApplicationResume()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Owners that are not a ComponentActivity are ignored, which leaves jumpToSettings and the
        // manager untouched.
        val activity = owner as? ComponentActivity ?: return

        jumpToSettings = activity.intent.getBooleanExtra(
            "KEY_JUMP_TO_SETTINGS",
            false
        )

        logger.d("Lifecycle onCreate observed for ${activity::class.simpleName}, jumpToSettings: $jumpToSettings")

        getCmpManager().setActivity(activity)
        openConsentLayerIfNeeded()
    }

    override fun onPause(owner: LifecycleOwner) {
        logger.d("Lifecycle onPause observed")
        cmpManager?.onApplicationPause()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        logger.d("Lifecycle onDestroy observed")
        cmpManager?.onActivityDestroyed()
    }

    private fun observeConsentEvents() {
        viewModelScope.launch(Dispatchers.Default) {
            trackingConsentController.events.collectLatest { event ->
                logger.d("Received TrackingConsentEvent: $event")

                // Only these two event types close the screen; every other event is just logged.
                if (event is TrackingConsentEvent.Consent || event is TrackingConsentEvent.Error) {
                    triggerCloseConsentEvent()
                }
            }
        }
    }

    internal fun triggerCloseConsentEvent() {
        // The action points at onCloseConsentConsumed, so when the consumer runs it, the state
        // returns to Consumed and the close is not delivered twice.
        _uiState.update { state ->
            state.copy(onCloseConsent = OneTimeEvent.Invoked(
                value = Unit,
                action = ::onCloseConsentConsumed
            ))
        }
    }

    internal fun onCloseConsentConsumed() {
        _uiState.update { state -> state.copy(onCloseConsent = OneTimeEvent.Consumed) }
    }

    private fun openConsentLayerIfNeeded() {
        if (hasOpenedConsentLayer) return
        hasOpenedConsentLayer = true

        getCmpManager().forceOpen(jumpToSettings) {
            trackScreenView()
        }
    }

    /**
     * The first call caches the controller's instance, and later calls return that cached manager.
     */
    private fun getCmpManager(): CMPManager =
        cmpManager
            ?: trackingConsentController.consentManagerInstance.also { cmpManager = it }

    private fun trackScreenView() {
        trackingService.logScreen("trackconsent_screen1_consentmanager")
    }
}
