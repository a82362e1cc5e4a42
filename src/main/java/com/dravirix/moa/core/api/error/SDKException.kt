package com.dravirix.moa.core.api.error

/** An error that the SDK hands to its callers; features derive their own errors from it. */
open class SDKException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {

    /** A repository failed; [errorCode] tells the failing call apart. */
    class RepositoryException(message: String, val errorCode: String) : SDKException(message)
}
