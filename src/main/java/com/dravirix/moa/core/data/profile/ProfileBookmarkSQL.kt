/*
 * Holds one bookmark entry for a profile; id and synced may be null.
 */
package com.dravirix.moa.core.data.profile

data class ProfileBookmarkSQL(
    val id: String?,
    val profileId: String,
    val status: String,
    val eor_id: String,
    val eor_type: String,
    val eor_system: String,
    val synced: Long?
)
