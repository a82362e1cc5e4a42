package com.dravirix.moa.walletui.common

import com.dravirix.moa.android.core.ui.extensions.getActivity
import com.dravirix.moa.walletui.ui.utils.Log

/** The value, or null after logging the failure. */
fun <T> Result<T>.getOrNullAndPrint(): T? = onFailure { Log.e("Result", "failed", it) }.getOrNull()

/** Blank strings count as absent. */
fun String?.takeIfNotBlank(): String? = if (isNullOrBlank()) null else this

/** The activity that this context is or wraps; null outside one. */
val android.content.Context.activity: android.app.Activity?
    get() = getActivity()

/** The window of the activity that shows the composition; null outside an activity. */
@androidx.compose.runtime.Composable
fun getActivityWindow(): android.view.Window? = androidx.compose.ui.platform.LocalContext.current.getActivity()?.window
