package com.dravirix.moa.android.core.api.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/** How long a state keeps its upstream after the last collector left, e.g. across a rotation. */
private const val STOP_TIMEOUT_MILLIS = 5_000L

/**
 * A view model's state flow: collects its upstream while the screen collects it, and for a short
 * while after, so a configuration change does not restart it.
 */
fun <T> Flow<T>.stateInLifecycleAware(scope: CoroutineScope, initialValue: T): StateFlow<T> =
    stateIn(scope, SharingStarted.WhileSubscribed(STOP_TIMEOUT_MILLIS), initialValue)

/** Replaces the state by the [block]'s copy of it, atomically. */
inline fun <T> MutableStateFlow<T>.updateWith(block: T.() -> T) = update { it.block() }

/**
 * Nothing is emitted until each flow has emitted once; after that, the latest values are combined
 * on every new value.
 */
fun <T1, T2, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    transform: suspend (T1, T2) -> R,
): Flow<R> = kotlinx.coroutines.flow.combine(flow1, flow2, transform)

/**
 * A flow that completes keeps its last value in later results. Each nine-flow or six-flow cast
 * holds only while values keeps the order of the list passed in.
 */
fun <T1, T2, T3, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    transform: suspend (T1, T2, T3) -> R,
): Flow<R> = kotlinx.coroutines.flow.combine(flow1, flow2, flow3, transform)

/** Combines six flows, which kotlinx.coroutines only offers untyped. */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    transform: suspend (T1, T2, T3, T4, T5, T6) -> R,
): Flow<R> = kotlinx.coroutines.flow.combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6)) { values ->
    transform(values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5, values[5] as T6)
}

/** Combines nine flows, which kotlinx.coroutines only offers untyped. */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    flow8: Flow<T8>,
    flow9: Flow<T9>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9) -> R,
): Flow<R> = kotlinx.coroutines.flow.combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8, flow9)) { values ->
    transform(
        values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5,
        values[5] as T6, values[6] as T7, values[7] as T8, values[8] as T9,
    )
}
