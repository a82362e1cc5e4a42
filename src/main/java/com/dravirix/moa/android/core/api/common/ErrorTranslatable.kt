package com.dravirix.moa.android.core.api.common

import com.dravirix.moa.android.core.api.l10n.Translatable
import com.dravirix.moa.android.core.api.l10n.asTranslatable
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.core.api.error.VisibleSDKException

/** The text that tells the user of this error: its own message where it has one for the user. */
fun Throwable.asErrorTranslatable(): Translatable =
    (this as? VisibleSDKException)?.errorMessage?.asTranslatable() ?: CommonErrorMessage.UNKNOWN.asTranslatable()
