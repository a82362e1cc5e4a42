package com.dravirix.moa.core.api.experiment

import com.dravirix.moa.core.api.experiment.config.ExperimentConfigEntry

/**
 * value may be null even for an existing experiment; getExperiment returns null when there is
 * none.
 */
data class Experiment(val id: String, val value: ExperimentConfigEntry?)
