package com.dravirix.moa.core.api.error

/** An error the SDK reports for the user to read; its text is looked up by [key]. */
interface SDKErrorMessage {
    val key: String
}
