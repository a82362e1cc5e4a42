package com.dravirix.moa.core.domain.experiment

import com.dravirix.moa.core.api.experiment.Experiment
import com.dravirix.moa.core.api.experiment.ExperimentService

/**
 * Passes lookups straight to the repository, adding no caching or defaults.
 */
internal class ExperimentServiceImpl(private val experimentRepository: ExperimentRepository) : ExperimentService {
    override fun getExperiment(id: String): Experiment? = experimentRepository.getExperiment(id)
}
