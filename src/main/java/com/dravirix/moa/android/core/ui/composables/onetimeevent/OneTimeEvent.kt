package com.dravirix.moa.android.core.ui.composables.onetimeevent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * An event a view model's state carries until the screen has handled it: Invoked holds the value
 * and the action that marks it Consumed, so a recollected state does not handle it twice.
 */
sealed interface OneTimeEvent<out T> {
    /**
     * Equality includes the action lambda, so two events with equal values but different actions
     * are not equal.
     */
    data class Invoked<T>(val value: T, val action: () -> Unit) : OneTimeEvent<T>

    data object Consumed : OneTimeEvent<Nothing>
}

/** Hands an invoked event's value to [onOneTimeEvent] once, then consumes the event. */
@Composable
fun <T> OneTimeEventEffect(oneTimeEvent: OneTimeEvent<T>, onOneTimeEvent: (T) -> Unit) {
    // Keyed on the event, so the effect reruns only when a new event arrives; Consumed does
    // nothing.
    LaunchedEffect(oneTimeEvent) {
        if (oneTimeEvent is OneTimeEvent.Invoked) {
            onOneTimeEvent(oneTimeEvent.value)
            // Consumed only after the handler returns, so a handler that throws leaves the event
            // invoked.
            oneTimeEvent.action()
        }
    }
}
