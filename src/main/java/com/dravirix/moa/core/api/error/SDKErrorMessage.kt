package com.dravirix.moa.core.api.error

/** A message of the SDK that the app's text resource mapper turns into a text. */
interface SDKErrorMessage
