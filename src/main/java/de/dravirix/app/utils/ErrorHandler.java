package de.dravirix.app.utils;

import android.content.Context;

import de.dravirix.app.activities.contexthandler.ComponentContentInterface;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Tells the user of an error where a screen can (ComponentContentInterface.handleError), else logs it. */
@Singleton
public class ErrorHandler {

    private static final String TAG = ErrorHandler.class.getSimpleName();

    @Inject
    public ErrorHandler() {
    }

    /** The callback learns whether the user asked to try again. */
    public void handleError(Context context, Throwable error, CallbackFunctionalInterface callback) {
        // Only a screen host can show the error and offer a retry. Elsewhere the error is only
        // logged, and the callback is never called.
        if (context instanceof ComponentContentInterface) {
            ((ComponentContentInterface) context).handleError(error, callback);
        } else {
            Log.w(TAG, "error outside a screen", error);
        }
    }
}
