package com.dravirix.moa.wallet.data.syncupdate.models

import kotlinx.serialization.Serializable

/** The next background update: it runs [delayInSec] seconds after it is triggered. */
@Serializable
data class NextJobConfig(val delayInSec: Long)
