package com.dravirix.moa.android.core.ui.logging

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import com.dravirix.moa.core.api.logging.LoggingService
import org.koin.compose.koinInject

/** The app's [LoggingService]; previews, which have no Koin graph, log to logcat instead. */
@Composable
fun rememberLoggingService(): LoggingService =
    if (LocalInspectionMode.current) {
        // A new object is made per recomposition. It holds no state and only writes errors to
        // logcat.
        object : LoggingService {
            override fun logExceptionMapping(tag: String, message: String, throwable: Throwable) {
                Log.e(tag, message, throwable)
            }
        }
    } else {
        koinInject()
    }
