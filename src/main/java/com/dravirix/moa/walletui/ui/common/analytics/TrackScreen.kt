package com.dravirix.moa.walletui.ui.common.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import org.koin.compose.koinInject

/** Tracks [screen] through the app's TrackingService once, when this enters the composition. */
@Composable
fun TrackScreen(screen: TrackingScreenKey, trackingService: TrackingService = koinInject()) {
    // Keyed on screen, so recomposition logs nothing new. A different screen key, or re-entering
    // the composition, logs again.
    LaunchedEffect(screen) { trackingService.logScreen(screen.screenName) }
}
