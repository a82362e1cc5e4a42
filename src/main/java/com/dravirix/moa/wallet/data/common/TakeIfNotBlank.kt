package com.dravirix.moa.wallet.data.common

/** Null for a blank text, so that an empty stored value reads as absent. */
internal fun String.takeIfNotBlank(): String? = takeIf { it.isNotBlank() }
