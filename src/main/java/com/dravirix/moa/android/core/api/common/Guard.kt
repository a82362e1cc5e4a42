package com.dravirix.moa.android.core.api.common

/** Runs [action] when [check] passes. */
suspend fun guard(check: suspend () -> Boolean, action: suspend () -> Unit) {
    // An exception from check or action reaches the caller, and a check that throws runs no
    // action.
    if (check()) action()
}

/** Runs [action] when [first] and then [second] pass; [second] runs only after [first] passed. */
suspend fun guard(first: suspend () -> Boolean, second: suspend () -> Boolean, action: suspend () -> Unit) {
    if (first() && second()) action()
}
