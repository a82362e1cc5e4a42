/*
 * Holds a city's id and name as decoded with kotlinx.serialization, and both must be present.
 */
package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "city" acts as the type discriminator only when this class is decoded
 * polymorphically.
 */
@Serializable
@SerialName("city")
public data class EFV1CityDTO(
    @SerialName("id")
    val id: String,
    @SerialName("name")
    val name: String
)
