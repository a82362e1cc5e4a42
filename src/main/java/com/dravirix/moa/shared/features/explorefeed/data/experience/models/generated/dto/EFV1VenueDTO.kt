/*
 * Serializable venue with required id, name and street; decoding input missing any of them fails.
 */
package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("venue") data class EFV1VenueDTO(
    val id: String,
    val name: String,
    val street: String,
)
