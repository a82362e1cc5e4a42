package com.dravirix.moa.core.data.common.persistence.keyvalue

import java.util.concurrent.ConcurrentHashMap

/** The test mode's key-value store: in memory, so it starts empty with each SDK start. */
class TestInMemoryCoreKeyValueStoreImpl : CoreKeyValueStore {
    /**
     * A concurrent map, since putString and getString may run on different threads.
     */
    private val values = ConcurrentHashMap<String, String>()

    override suspend fun putString(key: String, value: String) {
        values[key] = value
    }

    /**
     * Unlike the DataStore store, this never blocks.
     */
    override fun getString(key: String): String? = values[key]
}
