package com.dravirix.moa.walletui.ui.common.errorhandling

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.i18n.castToWalletTranslatable
import com.dravirix.moa.walletui.ui.common.i18n.rememberTranslatable
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/** An error's message in a box of the error colour. */
@Composable
fun ErrorBox(errorMsg: WalletTranslatable, modifier: Modifier = Modifier) {
    // Padding comes after background, so the error colour fills the padding too. Foreground text
    // stands on it.
    WalletText(
        rememberTranslatable(errorMsg),
        modifier.background(LocalAppColorScheme.current.error).padding(LocalAppSizes.current.default),
        color = LocalAppColorScheme.current.foreground,
    )
}

/** The SDK error's message for the user (its own, or the common unknown error). */
@Composable
fun ErrorBox(error: SDKException, modifier: Modifier = Modifier) = ErrorBox(error.castToWalletTranslatable(), modifier)
