package com.dravirix.moa.core.api.experiment

/**
 * Callers tell apart a null result from an Experiment whose value is null.
 */
interface ExperimentService {
    /** Null when no experiment of that id is set. */
    fun getExperiment(id: String): Experiment?
}
