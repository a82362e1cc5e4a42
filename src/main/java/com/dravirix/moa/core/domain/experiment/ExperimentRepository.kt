package com.dravirix.moa.core.domain.experiment

import com.dravirix.moa.core.api.experiment.Experiment

interface ExperimentRepository {
    /**
     * Null when no experiment is known under id; this call does not suspend.
     */
    fun getExperiment(id: String): Experiment?
}
