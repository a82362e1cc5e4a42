package com.dravirix.moa.core.api.error

/** An error the SDK reports for the user to read; the app's text resource mapper looks its text up by [key]. */
interface SDKErrorMessage {
    /**
     * Looked up as given, so it must match a translation key exactly.
     */
    val key: String
}
