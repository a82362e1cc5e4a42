package com.dravirix.moa.core.data.devicedata

/** This installation's id, and the id of its user's profile once the profile service gave one. */
data class DeviceData(
    val deviceId: String,
    val upsProfileId: String?,
)
