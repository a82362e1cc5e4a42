package com.dravirix.moa.walletui.ui.screens.overview.views

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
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

/**
 * The wallet's header: its headline with the customer's name where known, the menu button (where
 * [onMenuClick] is given), and a close button while [shouldShowError] (the wallet was opened from an
 * error screen).
 */
@Composable
fun DravirixOverviewHeaderView(
    fullName: String?,
    shouldShowError: Boolean,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    onMenuClick: (() -> Unit)? = null,
) {
    val headline = rememberLocalizedTextRes(WalletTextRes.overview_headline)
    Row(modifier.padding(start = LocalAppSizes.current.default), verticalAlignment = Alignment.CenterVertically) {
        // A null or blank name shows the headline alone; otherwise headline H and name N read "H ·
        // N". The text takes the remaining width, keeping the buttons at the end, and is marked as
        // a heading for screen readers.
        WalletText(
            text = if (fullName.isNullOrBlank()) headline else "$headline · $fullName",
            modifier = Modifier.weight(1f).semantics { heading() },
            color = LocalAppColorScheme.current.typoHeader,
            style = LocalAppTypography.current.h1,
        )
        // The menu button exists only when a callback is given; without one nothing takes its
        // place.
        if (onMenuClick != null) {
            IconButton(onClick = onMenuClick) {
                Icon(Icons.Filled.Menu, rememberLocalizedTextRes(WalletTextRes.menu_headline), tint = LocalAppColorScheme.current.typoHeader)
            }
        }
        // The close button sits after the menu button when both show, and only while
        // shouldShowError holds.
        if (shouldShowError) {
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, rememberLocalizedTextRes(WalletTextRes.button_close), tint = LocalAppColorScheme.current.typoHeader)
            }
        }
    }
}
