package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto

import kotlinx.serialization.Serializable

/**
 * Both coordinates are required, so a geo object missing either one fails to decode.
 */
@Serializable
data class EFV1GeolocationDTO(
    val latitude: Double,
    val longitude: Double,
)
