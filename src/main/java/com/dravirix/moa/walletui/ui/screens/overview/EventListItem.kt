package com.dravirix.moa.walletui.ui.screens.overview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventGroup
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.screens.overview.views.eventview.EventView
import com.dravirix.moa.walletui.ui.theme.localAppSizes
import com.dravirix.moa.walletui.ui.utils.rememberColorsFromEvent

import java.util.Locale

/**
 * Renders one event row; index must be valid for items.
 */
class EventListItem(
    private val items: List<LiveEvent>,
    private val appLocale: Locale,
    private val onShowEventDetailScreen: (String) -> Unit,
    private val liveEventGroup: LiveEventGroup,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val event = items[index]

        // Colors are derived per event, so each row can differ in text and background.
        val (
            textColor,
            backgroundColor
        ) = rememberColorsFromEvent(liveEvent = event)


        EventView(
            modifier = with(scope) {
                // The modifier is built inside the item scope because animateItem is only
                // available there.
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = localAppSizes.current.default)
                    .animateItem()
            },
            event = event,
            textColor = textColor,
            backgroundColor = backgroundColor,
            appLocale = appLocale,
            onClick = remember(onShowEventDetailScreen) {
                // Remembered on the callback so the click handler keeps its identity across
                // recompositions until the callback changes.
                EventClickHandler(
                    onShowEventDetailScreen
                )
            }

        )


        // Spacing between events, but not after the last one.
        if (index != liveEventGroup.events.lastIndex) VerticalSpacer(localAppSizes.current.default)


    }
}
