package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem

import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1ArtistDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1ArtworkDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1CityDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1DateInfoDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1EventSeriesDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1VenueDTO
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Besides the required "type", only id and name must be present. Every other field defaults to
 * null. The target's own "type" value picks MOA_EVENT or MOA_EVENT_PROMO, and any other value
 * fails the item.
 */
@Serializable
@SerialName("EVENT")
data class EFV1EventItemDTO(
    @Required
    override val type: String = EFV1ItemTypeDTO.EVENT.type,
    val id: String,
    val name: String,
    val dateInfo: EFV1DateInfoDTO? = null,
    val eventSeries: EFV1EventSeriesDTO? = null,
    val artist: EFV1ArtistDTO? = null,
    val venue: EFV1VenueDTO? = null,
    val city: EFV1CityDTO? = null,
    val artwork: EFV1ArtworkDTO? = null,
    val labels: List<String>? = null,
    val target: EFV1EventTargetDTO? = null,
) : EFV1ExperienceItemDTO()
