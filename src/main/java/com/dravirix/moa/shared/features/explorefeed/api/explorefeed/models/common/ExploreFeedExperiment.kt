/*
 * Pairs an experiment id with a configuration id as a plain value type.
 */
package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.common

data class ExploreFeedExperiment(
    val id: String,
    val configurationId: String,
)
