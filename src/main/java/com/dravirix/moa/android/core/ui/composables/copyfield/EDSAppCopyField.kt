package com.dravirix.moa.android.core.ui.composables.copyfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.tokens.icons.LocalIcons
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/** What a copy field shows: ready to copy, not copyable, or its text just copied. */
enum class EDSAppCopyFieldState {
    Enabled,
    /**
     * Taps do nothing, and the text shows in the inactive input colour.
     */
    Disabled,
    /**
     * Still tappable, so a further tap copies again; only the icon turns to a check in the success
     * colour.
     */
    CopiedToClipboard,
}

/**
 * A labelled text with a copy icon; a tap puts the text on the clipboard. The primary field sits
 * on a filled container, the secondary one on the page with only a border.
 */
object EDSAppCopyField {
    @Composable
    fun Primary(label: String, text: String, state: EDSAppCopyFieldState, modifier: Modifier = Modifier) {
        CopyField(label, text, state, LocalColors.current.container.background.primary, modifier)
    }

    @Composable
    fun Secondary(label: String, text: String, state: EDSAppCopyFieldState, modifier: Modifier = Modifier) {
        // A transparent fill lets the page show through, while the border still draws.
        CopyField(label, text, state, Color.Transparent, modifier)
    }

    @Composable
    private fun CopyField(
        label: String,
        text: String,
        state: EDSAppCopyFieldState,
        background: Color,
        modifier: Modifier,
    ) {
        val clipboard = LocalClipboardManager.current
        val colors = LocalColors.current
        // Only Disabled turns clicks off. The field never changes its own state after copying; the
        // caller must pass CopiedToClipboard.
        val enabled = state != EDSAppCopyFieldState.Disabled
        val contentColor = if (enabled) colors.content.primary else colors.input.content.inactive
        val shape = LocalShapes.current.sm
        // Clickable comes before padding, so the whole field, padding included, takes the tap.
        Row(
            modifier = modifier
                .background(background, shape)
                .border(LocalDimens.current.container.border.xs, colors.container.border.secondary, shape)
                .clickable(enabled = enabled) { clipboard.setText(AnnotatedString(text)) }
                .padding(LocalDimens.current.container.padding.xs),
            horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.container.gap.xs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the text the width the icon leaves, keeping the icon at the end.
            Column(modifier = Modifier.weight(1f)) {
                // The label stays in the secondary colour even when the field is disabled.
                EDSAppText(style = LocalTextStyles.current.label.default.small, text = label, color = colors.content.secondary)
                EDSAppText(style = LocalTextStyles.current.paragraph.default.medium, text = text, color = contentColor)
            }
            val icons = LocalIcons.current.action
            // No content description; the label and text carry the meaning.
            Icon(
                painter = if (state == EDSAppCopyFieldState.CopiedToClipboard) icons.check else icons.copy,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (state == EDSAppCopyFieldState.CopiedToClipboard) colors.content.success else contentColor,
            )
        }
    }
}
