package com.dravirix.moa.core.data.experiment

import com.dravirix.moa.core.api.experiment.Experiment
import com.dravirix.moa.core.api.experiment.config.ExperimentConfigEntry
import com.dravirix.moa.core.data.common.persistence.keyvalue.CoreKeyValueStore
import com.dravirix.moa.core.domain.experiment.ExperimentRepository

/** The experiments' values, as stored in the key-value store under "experiment.<id>". */
class ExperimentRepositoryImpl(private val keyValueStore: CoreKeyValueStore) : ExperimentRepository {
    /**
     * Null when no experiment with this id was ever stored. The key must match the
     * "experiment.<id>" written in RemoteConfigRepositoryImpl.
     */
    override fun getExperiment(id: String): Experiment? =
        keyValueStore.getString("experiment.$id")?.let { Experiment(id, StoredExperimentConfigEntry(it)) }

    /**
     * Values are stored as the JSON primitive's content, so a JSON "5" and a JSON 5 both give 5
     * from asLong.
     */
    private class StoredExperimentConfigEntry(private val value: String) : ExperimentConfigEntry {
        override fun asLong(): Long? = value.toLongOrNull()
        /**
         * Strict parsing: only exactly "true" or "false" give a value, so "TRUE" or "1" give null.
         */
        override fun asBoolean(): Boolean? = value.toBooleanStrictOrNull()
        override fun asDouble(): Double? = value.toDoubleOrNull()
        override fun asString(): String = value
    }
}
