package com.dravirix.moa.walletui.ui.screens.overview.views.eventview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.formatEventDate
import java.util.Locale

/** An event's card in the overview: its name, date and venue in the event's colours; a tap gives its id. */
@Composable
fun EventView(
    modifier: Modifier,
    event: LiveEvent,
    textColor: Color,
    backgroundColor: Color,
    appLocale: Locale,
    onClick: (String) -> Unit,
) {
    // The date is formatted again only when the event or the locale changes; a null date leaves
    // out its line.
    val date = remember(event, appLocale) { event.formatEventDate(appLocale) }
    // Clip comes before background so the colour follows the shape; clickable comes before padding
    // so the padded area is tappable too.
    Column(
        modifier
            .clip(LocalAppShapes.current.medium)
            .background(backgroundColor)
            .clickable { onClick(event.tdlEventId) }
            .padding(LocalAppSizes.current.default),
    ) {
        // A missing name still leaves an empty headline line, keeping the card's first row in
        // place.
        WalletText(text = event.name.orEmpty(), color = textColor, style = LocalAppTypography.current.h2)
        date?.let { WalletText(text = it, color = textColor, style = LocalAppTypography.current.bodyMedium) }
        // The venue line shows only when both the venue and its name are present.
        event.venue?.name?.let { WalletText(text = it, color = textColor, style = LocalAppTypography.current.bodyMedium) }
    }
}
