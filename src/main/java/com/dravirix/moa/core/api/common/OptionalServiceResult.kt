/*
 * Holds either a service's value or an SDKException; an Error built without arguments carries
 * GeneralError.Unknown.
 */
package com.dravirix.moa.core.api.common

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException

sealed class OptionalServiceResult<out T> {
    class Success<T>(val resultObject: T): OptionalServiceResult<T>()
    data class Error(val walletSDKError: SDKException = GeneralError.Unknown()): OptionalServiceResult<Nothing>()
}
