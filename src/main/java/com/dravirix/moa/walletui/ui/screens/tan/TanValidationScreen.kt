package com.dravirix.moa.walletui.ui.screens.tan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.errorhandling.ErrorBox
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptToEdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TopActionBar
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.utils.applyStatusBarsPaddingIfNeeded
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.viewmodel.koinViewModel

/** The TAN that unblocks the customer's blocked tickets: typed in and confirmed, the dialog closes once it went through. */
@Composable
fun TanValidationScreen(navigator: DestinationsNavigator, viewModel: TanValidationScreenViewModel = koinViewModel()) {
    // Only the edge-to-edge dialog style adapts the status bar; other styles leave it unchanged.
    if (LocalAppDisplayInformation.current.deviceDependentDialogStyle == DeviceDependentDialogStyle.EDGE_TO_EDGE) {
        AdaptToEdgeToEdgeDialogStyle()
    }
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on the flag, so it runs again only when isValidated changes, not on every state
    // update. It pops the dialog once the flag turns true.
    LaunchedEffect(state.isValidated) { if (state.isValidated) navigator.popBackStack() }
    Scaffold(
        modifier = Modifier.fillMaxSize().background(LocalAppColorScheme.current.background).applyStatusBarsPaddingIfNeeded(),
        topBar = { TopActionBar(rememberLocalizedTextRes(WalletTextRes.tan_validation_headline), onCloseClick = { navigator.popBackStack() }) },
    ) { padding ->
        Column(Modifier.padding(padding).padding(LocalAppSizes.current.default)) {
            WalletText(rememberLocalizedTextRes(WalletTextRes.tan_validation_description))
            val label = rememberLocalizedTextRes(WalletTextRes.tan_validation_input_label)
            // Every keystroke goes through onTanChanged, which also clears a shown error.
            OutlinedTextField(
                value = state.tan,
                onValueChange = viewModel::onTanChanged,
                modifier = Modifier.fillMaxWidth().padding(vertical = LocalAppSizes.current.default),
                label = { Text(label) },
                singleLine = true,
                isError = state.errorTextRes != null,
            )
            // The field's error look and this box both follow errorTextRes, so typing clears both
            // at once.
            state.errorTextRes?.let {
                ErrorBox(it.asTranslatable(), Modifier.fillMaxWidth().padding(bottom = LocalAppSizes.current.default))
            }
            // Disabled while a validation runs, so a second tap cannot send a second request; the
            // view model does not check isLoading itself.
            WalletPrimaryButton(
                text = rememberLocalizedTextRes(WalletTextRes.tan_validation_button),
                onClick = viewModel::validate,
                modifier = Modifier.fillMaxWidth(),
                isEnabled = state.tan.isNotBlank() && !state.isLoading,
            )
        }
    }
}
