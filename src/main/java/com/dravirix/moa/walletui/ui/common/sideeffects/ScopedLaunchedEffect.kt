package com.dravirix.moa.walletui.ui.common.sideeffects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/** Runs [block] with the value whenever the value changes. */
@Composable
fun <T> T.ScopedLaunchedEffect(block: suspend CoroutineScope.(T) -> Unit) {
    val value = this
    LaunchedEffect(value) { block(value) }
}
