package com.dravirix.moa.core.data.common.persistence.keyvalue

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Values are string preferences keyed by the key name, so equal names share one entry.
 */
class CoreKeyValueStoreImpl(private val dataStore: DataStore<Preferences>) : CoreKeyValueStore {
    override suspend fun putString(key: String, value: String) {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    /**
     * runBlocking holds the calling thread until DataStore has read its file. On the main thread
     * the first call can stall until the file is loaded.
     */
    override fun getString(key: String): String? = runBlocking { dataStore.data.first()[stringPreferencesKey(key)] }
}
