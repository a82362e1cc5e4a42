/*
 * Holds one profile area entry with optional label, radius and coordinates; as a data class,
 * equality compares every field.
 */
package com.dravirix.moa.core.data.profile

data class ProfileAreaSQL ( 
    val id: String?,
    val profileId: String,
    val status: String,
    val eor_id: String,
    val eor_type: String,
    val eor_system: String,
    val label: String?,
    val radius: Double?,
    val long: Double?,
    val lat: Double?,
    val personalLocation: Long?,
    val synced: Long?
)
