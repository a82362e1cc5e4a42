/*
 * Holds one like entry for a profile, with optional coordinates; id and synced may be null.
 */
package com.dravirix.moa.core.data.profile

data class ProfileLikeSQL(
    val id: String?,
    val profileId: String,
    val status: String,
    val eor_id: String,
    val eor_type: String,
    val eor_system: String,
    val long: Double?,
    val lat: Double?,
    val synced: Long?
)
