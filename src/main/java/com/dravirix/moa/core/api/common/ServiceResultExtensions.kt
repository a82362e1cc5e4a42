/*
 * Converts a Kotlin Result into OptionalServiceResult: a non-null value becomes Success; otherwise
 * the failure's exception is kept if it is an SDKException, else replaced by GeneralError.Unknown.
 */
package com.dravirix.moa.core.api.common

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException

@Deprecated("implementation is wrong and not used")
fun <T> Result<T>.toServiceResult(): OptionalServiceResult<T> {
    val value = getOrNull()
    return when {
        value != null -> OptionalServiceResult.Success(value)
        else -> OptionalServiceResult.Error(
            (exceptionOrNull() as? SDKException) ?: GeneralError.Unknown(),
        )
    }
}
