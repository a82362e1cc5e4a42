package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem

import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1ArtistDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1ArtworkDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1DateInfoDTO
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing eventCount stays null, which is not the same as zero. The target's "type" must name
 * one of the three MOA_EVENT_SERIES kinds. Only id and name are required besides "type".
 */
@Serializable
@SerialName("EVENT_SERIES")
data class EFV1EventSeriesItemDTO(
    @Required
    override val type: String = EFV1ItemTypeDTO.EVENT_SERIES.type,
    val id: String,
    val name: String,
    val dateInfo: EFV1DateInfoDTO? = null,
    val artist: EFV1ArtistDTO? = null,
    val artwork: EFV1ArtworkDTO? = null,
    val labels: List<String>? = null,
    val eventCount: Int? = null,
    val target: EFV1EventSeriesTargetDTO? = null,
) : EFV1ExperienceItemDTO()
