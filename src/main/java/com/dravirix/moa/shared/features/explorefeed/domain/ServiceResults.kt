package com.dravirix.moa.shared.features.explorefeed.domain

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException

/** A failure that is no SDKException reaches the caller as GeneralError.Unknown. */
internal fun <T> Result<T>.asServiceResult(): ServiceResult<T> = fold(
    onSuccess = { ServiceResult.Success(it) },
    onFailure = { ServiceResult.Error(it as? SDKException ?: GeneralError.Unknown()) },
)
