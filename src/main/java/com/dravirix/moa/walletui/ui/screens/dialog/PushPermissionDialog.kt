/*
 * Asks the user to turn on push notifications. The OK button sends them to the system push
 * settings through WalletAppViewModel. When they return, on Android 13 and later, the current
 * POST_NOTIFICATIONS grant is read and reported to the view model before the dialog closes. The
 * cancel button, back press and outside tap only call onDismissRequest and leave the view model
 * untouched. The visible content is split into a stateless composable so it can be previewed
 * without a view model or activity.
 */
package com.dravirix.moa.walletui.ui.screens.dialog

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import com.dravirix.moa.android.core.ui.extensions.getActivity
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.common.viewmodel.koinActivityViewModel
import com.dravirix.moa.walletui.wallet.WalletAppViewModel

@Composable
fun PushPermissionDialog(
    onDismissRequest: () -> Unit,
    walletAppViewModel: WalletAppViewModel = koinActivityViewModel()
) {
    val context = LocalContext.current
    // The activity can be null. In that case the OK button does nothing and the result callback
    // skips the permission check but still closes the dialog.
    val activity = context.getActivity()

    // The launcher is registered unconditionally during composition. The callback is remembered by
    // activity, view model and onDismissRequest, so it is rebuilt when any of them changes.
    val systemPushSettingsForResult =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = remember(activity, walletAppViewModel, onDismissRequest) {
                { result: ActivityResult ->
                    Log.d(TAG, "systemPushSettingsForResult : $result")
                    // Below Android 13 there is no runtime POST_NOTIFICATIONS permission, so no
                    // decision is recorded there.
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && (activity != null)) {
                        // The ActivityResult is only logged. The outcome comes from the permission
                        // state itself.
                        val granded = ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED

                        Log.d(TAG, "@@ rememberLauncherForActivityResult granded : $granded")

                        // The decision is recorded before the startup check is marked done.
                        walletAppViewModel.updatePushPermissionUserDecision(granded)
                        walletAppViewModel.startupCheckPushPermissionDone()
                    }

                    // close dialog
                    onDismissRequest()
                }
            }
        )

    // The Dialog keeps its default properties, so back press and outside taps also close it
    // without a result.
    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        PushPermissionDialogContent(
            onDismissRequest = onDismissRequest,
            onAskForPushPermission = remember(activity, walletAppViewModel, systemPushSettingsForResult) {
                {
                    if (activity != null) {
                        walletAppViewModel.openSystemPushSettings(activity, systemPushSettingsForResult)
                    }
                }
            },
        )
    }
}

@Composable
private fun PushPermissionDialogContent(
    onDismissRequest: () -> Unit,
    onAskForPushPermission: () -> Unit,
) {
    val title = rememberLocalizedTextRes(WalletTextRes.push_permission_request_dialog_title)
    val description = rememberLocalizedTextRes(WalletTextRes.push_permission_request_dialog_description)
    val activateButtonText = rememberLocalizedTextRes(WalletTextRes.push_permission_request_dialog_action_button)
    val cancelButtonText = rememberLocalizedTextRes(WalletTextRes.push_permission_request_dialog_close_button)

    // The OK label triggers the settings launch and the cancel label dismisses the dialog.
    BaseDialogView(
        dialogTitle = title,
        dialogText = description,

        okButtonText = activateButtonText,

        cancelButtonText = cancelButtonText,
        onCancelButtonLabelCLicked = onDismissRequest,
        onOkButtonLabelCLicked = { onAskForPushPermission() },
    )
}

@Composable
@Preview()
private fun Preview_PushPermissionDialog() {
    DynamicWalletAppTheme {
        PushPermissionDialogContent(
            {},
            {},
        )
    }
}

/**
 * Both files declare a TAG of their own, and each is private to its file.
 */
private const val TAG = "PushPermissionDialog"
