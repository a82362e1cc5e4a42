// Stand-in for compose-state-events (de.palm.composestateevents), which no registry here serves: one-shot
// events kept in a screen's state, triggered by the view model and consumed by the screen once handled.
package de.palm.composestateevents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable

/** An event without content. */
@Stable
sealed interface StateEvent {
    object Triggered : StateEvent {
        override fun toString() = "triggered"
    }

    object Consumed : StateEvent {
        override fun toString() = "consumed"
    }
}

val triggered: StateEvent = StateEvent.Triggered
val consumed: StateEvent = StateEvent.Consumed

/** An event that carries [content] while triggered. */
@Stable
sealed interface StateEventWithContent<T>

data class StateEventWithContentTriggered<T>(val content: T) : StateEventWithContent<T>

class StateEventWithContentConsumed<T> : StateEventWithContent<T> {
    override fun equals(other: Any?) = other is StateEventWithContentConsumed<*>
    override fun hashCode() = 0
    override fun toString() = "consumed"
}

fun <T> triggered(content: T): StateEventWithContent<T> = StateEventWithContentTriggered(content)

fun <T> consumed(): StateEventWithContent<T> = StateEventWithContentConsumed()

/** Runs [action] once each time [event] is triggered, then reports it consumed. */
@Composable
fun EventEffect(event: StateEvent, onConsumed: () -> Unit, action: suspend () -> Unit) {
    LaunchedEffect(event) {
        if (event is StateEvent.Triggered) {
            action()
            onConsumed()
        }
    }
}

@Composable
fun <T> EventEffect(event: StateEventWithContent<T>, onConsumed: () -> Unit, action: suspend (T) -> Unit) {
    LaunchedEffect(event) {
        if (event is StateEventWithContentTriggered<T>) {
            action(event.content)
            onConsumed()
        }
    }
}

/** Like EventEffect for a navigation: reports the event consumed, then navigates, without suspending between. */
@Composable
fun NavigationEventEffect(event: StateEvent, onConsumed: () -> Unit, action: () -> Unit) {
    LaunchedEffect(event) {
        if (event is StateEvent.Triggered) {
            onConsumed()
            action()
        }
    }
}

@Composable
fun <T> NavigationEventEffect(event: StateEventWithContent<T>, onConsumed: () -> Unit, action: (T) -> Unit) {
    LaunchedEffect(event) {
        if (event is StateEventWithContentTriggered<T>) {
            onConsumed()
            action(event.content)
        }
    }
}
