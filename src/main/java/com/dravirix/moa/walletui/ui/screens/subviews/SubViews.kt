package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/** A spinner in the middle of the space. */
@Composable
fun ProgressBox(modifier: Modifier = Modifier) {
    // Fills the parent, so the spinner sits in the middle of whatever space it is given.
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = LocalAppColorScheme.current.primary)
    }
}

/** One tab of a tab row: its title, underlined while [pageSelected]. */
@Composable
fun TabOption(tabTitle: String, pageSelected: Boolean, onSelectTab: () -> Unit, tabDescription: String) {
    val colors = LocalAppColorScheme.current
    // Role.Tab and the selected flag let screen readers announce it as a tab and its state;
    // tabDescription is what they read for it.
    Column(
        Modifier
            .selectable(selected = pageSelected, role = Role.Tab, onClick = onSelectTab)
            .semantics { contentDescription = tabDescription }
            .padding(horizontal = LocalAppSizes.current.default, vertical = LocalAppSizes.current.small),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        WalletText(
            text = tabTitle,
            color = if (pageSelected) colors.primary else colors.typo,
            style = if (pageSelected) LocalAppTypography.current.bodyLargeBold else LocalAppTypography.current.bodyLarge,
        )
        // The underline is always drawn, in the background colour when unselected, so selecting a
        // tab never changes its height.
        HorizontalDivider(Modifier.width(LocalAppSizes.current.huge), LocalAppSizes.current.tiny, if (pageSelected) colors.primary else colors.background)
    }
}
