package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem

import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1ArtworkDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1GeolocationDTO
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Besides "type", only id and name are required, and decoding fails without any of them. Artwork,
 * geo and labels may be absent and stay null.
 */
@Serializable
@SerialName("CITY")
data class EFV1CityItemDTO(
    @Required
    override val type: String = EFV1ItemTypeDTO.CITY.type,
    val id: String,
    val name: String,
    val artwork: EFV1ArtworkDTO? = null,
    val geo: EFV1GeolocationDTO? = null,
    val labels: List<String>? = null,
) : EFV1ExperienceItemDTO()
