package com.dravirix.moa.core.api.common

import com.dravirix.moa.core.api.error.SDKException

/**
 * Error is a ServiceResult<Nothing>, so it fits any T and carries no value.
 */
sealed class ServiceResult<out T> {
    class Success<T>(val resultObject: T) : ServiceResult<T>()
    class Error(val sdkException: SDKException) : ServiceResult<Nothing>()
}
