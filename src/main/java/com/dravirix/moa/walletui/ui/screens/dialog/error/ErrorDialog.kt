package com.dravirix.moa.walletui.ui.screens.dialog.error

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberTranslatable
import com.dravirix.moa.walletui.ui.screens.dialog.WalletAlertDialogView
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** The error to show. */
data class ErrorDialogNavArgs(val errorWalletTranslatable: WalletTranslatable)

/** An error [message] with an OK button; [onCanceled] on OK or dismissal. */
@Composable
fun ErrorDialog(message: String, onCanceled: () -> Unit) {
    /**
     * Only the message changes between errors. The headline and button come from localized
     * resources, and onCanceled serves both the button and dismissal.
     */
    WalletAlertDialogView(
        rememberLocalizedTextRes(WalletTextRes.alert_info_headline),
        message,
        rememberLocalizedTextRes(WalletTextRes.button_ok),
        onCanceled,
    )
}

/** The error dialog destination's screen: the error of its nav args; closing it goes back. */
@Composable
fun ErrorDialogScreen(navigator: DestinationsNavigator, navArgs: ErrorDialogNavArgs) {
    // navigateUp pops this dialog destination, which returns to the screen that opened it.
    ErrorDialog(message = rememberTranslatable(navArgs.errorWalletTranslatable)) {
        navigator.navigateUp()
    }
}
