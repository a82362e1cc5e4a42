package com.dravirix.moa.core.data.common.persistence.keyvalue

/** The core SDK's small settings, kept across starts. */
interface CoreKeyValueStore {
    /**
     * Overwrites any earlier value under [key]. The call returns once the edit is persisted.
     */
    suspend fun putString(key: String, value: String)

    /** Null when nothing is stored under [key]. Blocks until the store is read. */
    fun getString(key: String): String?
}
