package com.dravirix.moa.core.data.common.persistence.keyvalue

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import okio.Path.Companion.toPath

// DataStore allows one instance per file in a process, and the SDK may be started more than once.
private val dataStores = mutableMapOf<String, DataStore<Preferences>>()

/** The preferences DataStore in the file that [producePath] names. */
fun getDataStore(producePath: () -> String): DataStore<Preferences> = synchronized(dataStores) {
    // The path is produced inside the lock, so two callers with the same path get the same
    // instance.
    val path = producePath()
    // Paths are compared as strings, so one file must always be named with the same spelling to
    // map to one DataStore.
    dataStores.getOrPut(path) { PreferenceDataStoreFactory.createWithPath(produceFile = { path.toPath() }) }
}
