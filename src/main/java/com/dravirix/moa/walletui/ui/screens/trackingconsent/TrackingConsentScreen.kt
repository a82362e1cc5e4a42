package com.dravirix.moa.walletui.ui.screens.trackingconsent

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.dravirix.moa.android.features.tracking.ui.consent.TrackingContentActivity
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** [withBackNavigation]: the consent screen may be left with back. */
data class TrackingConsentScreenNavArgs(val withBackNavigation: Boolean = true)

/**
 * The tracking consent: the app's consent screen (TrackingContentActivity) opens once; when it
 * closes, the wallet goes back to where it came from.
 */
@Composable
fun TrackingConsentScreen(navigator: DestinationsNavigator) {
    val context = LocalContext.current
    /**
     * The result is not read: done or back, the wallet always goes up once the consent activity
     * closes.
     */
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        navigator.navigateUp()
    }
    /**
     * Saved state keeps the flag through activity recreation, so a rotation does not open the
     * consent activity a second time.
     */
    var launched by rememberSaveable { androidx.compose.runtime.mutableStateOf(false) }
    /**
     * The effect runs again on every new composition; the flag makes the launch happen only once.
     */
    LaunchedEffect(Unit) {
        if (!launched) {
            launched = true
            launcher.launch(Intent(context, TrackingContentActivity::class.java))
        }
    }
}
