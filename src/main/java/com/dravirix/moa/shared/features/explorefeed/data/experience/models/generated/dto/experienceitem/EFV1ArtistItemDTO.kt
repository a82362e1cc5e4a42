/*
 * Models an artist entry of the explore feed that kotlinx.serialization decodes as a subtype of
 * EFV1ExperienceItemDTO under the "ARTIST" name; id, name and rating have no defaults, so input
 * must carry them.
 */
package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem

import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1ArtworkDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1RatingDTO
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ARTIST")
data class EFV1ArtistItemDTO(
    @Required
    override val type: String = EFV1ItemTypeDTO.ARTIST.type,
    val id: String,
    val name: String,
    val rating: EFV1RatingDTO?,
    val onTour: Boolean? = null,
    val artwork: EFV1ArtworkDTO? = null,
    val labels: List<String>? = null,
) : EFV1ExperienceItemDTO() {
    /**
     * The empty companion object lets other code declare extension functions on
     * EFV1ArtistItemDTO.Companion.
     */
    companion object
}
