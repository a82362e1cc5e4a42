package com.dravirix.moa.walletui.ui.screens.p24only.messagehub

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/** The previews of the event's messages, their titles; a tap opens the message hub at the message's id. */
@Composable
fun MessageHubInfoListView(items: List<Message>, onClick: (String) -> Unit, modifier: Modifier = Modifier) {
    // The headline always shows, so an empty list leaves just the headline.
    Column(modifier.padding(horizontal = LocalAppSizes.current.default)) {
        WalletText(
            text = rememberLocalizedTextRes(WalletTextRes.news_overview_headline),
            color = LocalAppColorScheme.current.typoHeader,
            style = LocalAppTypography.current.specialTitle,
        )
        // Each row shows the title, else the text, else an empty string. Every row, the last
        // included, is followed by a divider.
        items.forEach { message ->
            WalletText(
                text = message.title ?: message.text.orEmpty(),
                modifier = Modifier.fillMaxWidth().clickable { onClick(message.id) }.padding(vertical = LocalAppSizes.current.small),
                color = LocalAppColorScheme.current.primary,
                style = LocalAppTypography.current.bodyLarge,
            )
            HorizontalDivider(color = LocalAppColorScheme.current.cardOutline)
        }
    }
}
