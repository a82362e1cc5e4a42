/*
 * Holds an event series' required id and name for kotlinx serialization.
 */
package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name eventSeries replaces the class name in serialized form.
 */
@Serializable
@SerialName("eventSeries")
data class EFV1EventSeriesDTO(
    val id: String,
    val name: String,
)
