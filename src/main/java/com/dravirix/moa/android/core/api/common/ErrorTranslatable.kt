package com.dravirix.moa.android.core.api.common

import com.dravirix.moa.android.core.api.l10n.Translatable
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.VisibleSDKException

/**
 * The text to show for a failure: a [VisibleSDKException]'s own message, otherwise the unknown
 * error, with the HTTP status where one is known.
 */
fun Throwable.asErrorTranslatable(): Translatable =
    (this as? VisibleSDKException)?.let { Translatable.SDKErrorMessageResource(it.errorMessage) }
        ?: Translatable.SDKErrorMessageResource(CommonErrorMessage.UNKNOWN, (this as? GeneralError.Unknown)?.code)
