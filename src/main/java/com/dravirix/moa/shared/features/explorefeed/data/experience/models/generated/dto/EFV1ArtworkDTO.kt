/*
 * Groups an artwork's optional image crops with its alt text; every field defaults to null, so any
 * missing key still decodes.
 */
package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto

import com.dravirix.moa.shared.features.explorefeed.data.shared.EFV1ImageDTO
import kotlinx.serialization.Serializable

@Serializable
data class EFV1ArtworkDTO(
    val alt: String? = null,
    val banner: EFV1ImageDTO? = null,
    val landscape: EFV1ImageDTO? = null,
    val portrait: EFV1ImageDTO? = null,
    val square: EFV1ImageDTO? = null,
)
