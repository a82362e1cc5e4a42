/*
 * Decodes an artist record whose id and name are required; an absent rating becomes null.
 */
package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("artist")
data class EFV1ArtistDTO(
    val id: String,
    val name: String,
    val rating: EFV1RatingDTO? = null,
)
