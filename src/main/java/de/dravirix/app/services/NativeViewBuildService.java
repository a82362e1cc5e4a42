package de.dravirix.app.services;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Builds the app's native dialogs. It holds only what its callers in the build call. */
@Singleton
public class NativeViewBuildService {

    @Inject
    public NativeViewBuildService() {
    }

    /** Shows an alert with an OK button that closes it; a cancelable one also closes on Back. */
    public AlertDialog showSimpleAlert(Context context, String title, String message, boolean cancelable) {
        // show() builds and displays the dialog in one step. The returned dialog lets the caller
        // close it later. The context must be able to show windows, such as an activity.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .setCancelable(cancelable)
                .show();
    }
}
