package com.dravirix.moa.walletui.ui.screens.venueinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TopActionBar
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.applyStatusBarsPaddingIfNeeded
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * The venue of the event [tdlEventId] (the event detail's that opened this): its name, and a button
 * that shows it in the maps app.
 */
@Composable
fun VenueInfoScreen(
    navigator: DestinationsNavigator,
    tdlEventId: String? = null,
    liveEventService: LiveEventService = koinInject(),
    navigationEventBus: NavigationEventBus = koinInject(),
) {
    // The flow is remembered per event id, so a new id watches a new event. Without an id the flow
    // gives null, and the screen shows an empty title and no button.
    val event by remember(tdlEventId) { tdlEventId?.let(liveEventService::watchLiveEvent) ?: flowOf(null) }.collectAsState(null)
    val scope = rememberCoroutineScope()
    Scaffold(
        modifier = Modifier.fillMaxSize().background(LocalAppColorScheme.current.background).applyStatusBarsPaddingIfNeeded(),
        topBar = { TopActionBar(rememberLocalizedTextRes(WalletTextRes.detail_info_venue), onCloseClick = { navigator.popBackStack() }) },
    ) { padding ->
        Column(Modifier.padding(padding).padding(LocalAppSizes.current.default)) {
            // While the event or its venue is unknown the name is null: the title is empty and
            // there is no map button.
            val venueName = event?.venue?.name
            WalletText(venueName.orEmpty(), style = LocalAppTypography.current.h2)
            if (venueName != null) {
                // The geo URI with coordinates 0,0 and a q query asks the maps app to search for
                // the name. The name is percent-encoded, so a space becomes %20.
                WalletPrimaryButton(
                    text = rememberLocalizedTextRes(WalletTextRes.venue_info_show_on_map),
                    onClick = {
                        scope.launch { navigationEventBus.emit(WalletDeepLinkEvent.ExternalUrl("geo:0,0?q=${android.net.Uri.encode(venueName)}")) }
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = LocalAppSizes.current.default),
                )
            }
        }
    }
}
