package com.dravirix.moa.core.api.error

/** An error whose [errorMessage] is meant to be shown to the user. */
abstract class VisibleSDKException(val errorMessage: SDKErrorMessage, message: String? = null) : SDKException(message)
