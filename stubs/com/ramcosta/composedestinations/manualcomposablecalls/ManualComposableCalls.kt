// Stand-in for compose-destinations 2.x (see spec/Specs.kt): contents that the caller of a
// DestinationsNavHost gives for some of its destinations in place of their own.
package com.ramcosta.composedestinations.manualcomposablecalls

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

class ManualComposableCallsBuilder internal constructor() {
    internal val contents = mutableMapOf<String, ManualComposableCall<*>>()
}

/** The content given for one destination. */
class ManualComposableCall<T> internal constructor(internal val content: @Composable DestinationScope<T>.() -> Unit) {
    @Composable
    internal fun Show(scope: DestinationScope<T>) {
        scope.content()
    }
}

fun <T> ManualComposableCallsBuilder.composable(
    destination: TypedDestinationSpec<T>,
    content: @Composable DestinationScope<T>.() -> Unit,
) {
    contents[destination.route] = ManualComposableCall(content)
}
