package com.dravirix.moa.walletui.ui.screens.ticketreceive.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.ticketreceive.states.EventVenueInfo
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/** The card of the received ticket's event: its name, date and venue. */
@Composable
fun TransferTicketView(
    eventImageUrl: String?,
    eventName: String?,
    eventDate: String?,
    eventVenueInfo: EventVenueInfo,
    modifier: Modifier = Modifier,
) {
    // Each line shows only when its value is present, so a card may hold a single line.
    TransferTicketCard(modifier) {
        eventName?.let { WalletText(it, style = LocalAppTypography.current.h2) }
        eventDate?.let { WalletText(it, style = LocalAppTypography.current.bodyMedium) }
        // For example "Park arena, Berlin". With both parts null no venue line shows, rather than
        // an empty one.
        listOfNotNull(eventVenueInfo.venueName, eventVenueInfo.venueLocation).takeIf { it.isNotEmpty() }?.let {
            WalletText(it.joinToString(", "), style = LocalAppTypography.current.bodyMedium)
        }
    }
}

/** The card's shape while the event is loading. */
@Composable
fun TransferTicketDummyView(modifier: Modifier = Modifier) {
    TransferTicketCard(modifier) {
        // Three grey bars, 60, 40 and 50 per cent of the card's width, hold the places of the
        // name, date and venue lines.
        listOf(0.6f, 0.4f, 0.5f).forEach {
            Box(
                Modifier.fillMaxWidth(it).height(16.dp).padding(vertical = LocalAppSizes.current.tiny)
                    .background(LocalAppColorScheme.current.cardOutline),
            )
        }
    }
}

/**
 * Clip and border share the medium shape, so content stays inside the rounded outline and the
 * padding lies within the border.
 */
@Composable
private fun TransferTicketCard(modifier: Modifier, content: @Composable () -> Unit) {
    Column(
        modifier
            .clip(LocalAppShapes.current.medium)
            .border(1.dp, LocalAppColorScheme.current.cardOutline, LocalAppShapes.current.medium)
            .padding(LocalAppSizes.current.default),
    ) { content() }
}
