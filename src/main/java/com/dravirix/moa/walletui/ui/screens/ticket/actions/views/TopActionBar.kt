package com.dravirix.moa.walletui.ui.screens.ticket.actions.views

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/** A dialog's bar: its [title] and a close button. */
@Composable
fun TopActionBar(title: String, onCloseClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth().padding(start = LocalAppSizes.current.default), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) takes the remaining width, so a long title wraps and the close button stays
        // at the end.
        WalletText(
            text = title,
            modifier = Modifier.weight(1f).semantics { heading() },
            color = LocalAppColorScheme.current.typoHeader,
            style = LocalAppTypography.current.h2,
        )
        IconButton(onClick = onCloseClick) {
            // The localized close label is the icon's content description for screen readers.
            Icon(Icons.Filled.Close, rememberLocalizedTextRes(WalletTextRes.button_close), tint = LocalAppColorScheme.current.typoHeader)
        }
    }
}
