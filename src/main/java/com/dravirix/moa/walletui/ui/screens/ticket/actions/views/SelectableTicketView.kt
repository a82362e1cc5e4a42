package com.dravirix.moa.walletui.ui.screens.ticket.actions.views

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/**
 * A ticket of a selection (cancel, fan sale): its seat and a check box; a tap toggles it while
 * [isSelectable] and [isEnabled]. A ticket that cannot be chosen shows dimmed.
 */
@Composable
fun SelectableTicketView(
    seatingInfo: SeatingInfo,
    isSelectable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isSelected: Boolean = false,
) {
    // Tap handling, the checkbox and the text color all follow this one flag.
    val active = isSelectable && isEnabled
    Row(
        modifier
            .fillMaxWidth()
            .border(LocalAppSizes.current.tiny / 2, LocalAppColorScheme.current.typo, LocalAppShapes.current.extraSmall)
            .toggleable(value = isSelected, enabled = active, role = Role.Checkbox, onValueChange = { onClick() })
            .padding(LocalAppSizes.current.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onCheckedChange is null, so the row is the single tap target and the checkbox only shows
        // the state.
        Checkbox(
            checked = isSelected,
            onCheckedChange = null,
            enabled = active,
            colors = CheckboxDefaults.colors(checkedColor = LocalAppColorScheme.current.primary),
        )
        WalletText(
            seatingInfo.description,
            color = if (active) LocalAppColorScheme.current.typo else LocalAppColorScheme.current.typo.copy(alpha = 0.5f),
        )
    }
}
