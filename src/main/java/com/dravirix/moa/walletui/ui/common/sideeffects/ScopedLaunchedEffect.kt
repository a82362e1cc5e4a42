package com.dravirix.moa.walletui.ui.common.sideeffects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/** Runs [block] with the value whenever the value changes. */
@Composable
fun <T> T.ScopedLaunchedEffect(block: suspend CoroutineScope.(T) -> Unit) {
    val value = this
    // A new value cancels the running block, then starts it again with the new value.
    LaunchedEffect(value) { block(value) }
}

/** Runs [block] once [condition] holds (again each time it turns true). */
@Composable
fun ScopedLaunchedEffect(condition: Boolean, block: suspend CoroutineScope.() -> Unit) {
    // Turning false changes the key too, so a running block is cancelled.
    LaunchedEffect(condition) { if (condition) block() }
}
