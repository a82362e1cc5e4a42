package com.dravirix.moa.walletui.wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.android.core.ui.extensions.getActivity
import com.dravirix.moa.walletui.ui.common.viewmodel.koinActivityViewModel
import com.dravirix.moa.walletui.ui.screens.dialog.PushPermissionDialog

/**
 * The wallet's start sequence as its host shows it: the push permission question once the events
 * are loaded, and the activity closing when the wallet asks for it.
 */
@Composable
fun WalletStartSequence(walletAppViewModel: WalletAppViewModel = koinActivityViewModel()) {
    val step by walletAppViewModel.startupStep.collectAsStateWithLifecycle()
    val closeRequested by walletAppViewModel.closeActivityRequested.collectAsStateWithLifecycle()
    val activity = LocalContext.current.getActivity()
    if (step == AppStartSequenceStep.PUSH_PERMISSION) {
        PushPermissionDialog(onDismissRequest = walletAppViewModel::startupCheckPushPermissionDone, walletAppViewModel = walletAppViewModel)
    }
    LaunchedEffect(closeRequested) {
        if (closeRequested) activity?.finish()
    }
}
