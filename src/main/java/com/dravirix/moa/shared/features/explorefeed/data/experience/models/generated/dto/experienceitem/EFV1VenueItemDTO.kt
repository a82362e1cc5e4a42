package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem

import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1ArtworkDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1CityDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1GeolocationDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1RatingDTO
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only type, id and name are required, and all other fields may be absent. A geo present but
 * missing a coordinate fails the whole venue.
 */
@Serializable
@SerialName("VENUE")
data class EFV1VenueItemDTO(
    @Required
    override val type: String = EFV1ItemTypeDTO.VENUE.type,
    val id: String,
    val name: String,
    val street: String? = null,
    val city: EFV1CityDTO? = null,
    val rating: EFV1RatingDTO? = null,
    val artwork: EFV1ArtworkDTO? = null,
    val geo: EFV1GeolocationDTO? = null,
    val labels: List<String>? = null,
) : EFV1ExperienceItemDTO()
