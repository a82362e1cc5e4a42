package com.dravirix.moa.core.data.profile

/**
 * A customer's profile; each version counts the changes of its likes, bookmarks or areas.
 */
data class ProfileSQL(
    val id: String,
    val customerId: String,
    val likeVersion: Long,
    val bookmarkVersion: Long,
    val areaVersion: Long,
)
