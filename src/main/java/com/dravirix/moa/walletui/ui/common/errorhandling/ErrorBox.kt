package com.dravirix.moa.walletui.ui.common.errorhandling

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.ui.common.i18n.rememberTranslatable
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/** An error's message in a box outlined in the error colour. */
@Composable
fun ErrorBox(errorMsg: WalletTranslatable, modifier: Modifier = Modifier) {
    WalletText(
        rememberTranslatable(errorMsg),
        modifier = modifier
            .border(LocalAppSizes.current.tiny, LocalAppColorScheme.current.error, LocalAppShapes.current.medium)
            .padding(LocalAppSizes.current.default),
        color = LocalAppColorScheme.current.error,
        style = LocalAppTypography.current.bodyMedium,
    )
}
