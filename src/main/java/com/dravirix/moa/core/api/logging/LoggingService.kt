package com.dravirix.moa.core.api.logging

/** Reports a caught exception, with what led to it, to the app's crash reporting. */
interface LoggingService {
    /**
     * tag and message go with the throwable, so the report tells where the mapping failed.
     */
    fun logExceptionMapping(tag: String, message: String, throwable: Throwable)
}
