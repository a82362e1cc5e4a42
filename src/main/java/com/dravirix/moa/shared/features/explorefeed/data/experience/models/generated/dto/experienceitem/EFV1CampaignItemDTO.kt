package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem

import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1ArtworkDTO
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("CAMPAIGN")
data class EFV1CampaignItemDTO(
    @Required
    override val type: String = EFV1ItemTypeDTO.CAMPAIGN.type,
    val heading: String,
    val subheading: String? = null,
    val target: EFV1CampaignTargetDTO,
    val labels: List<String>? = null,
    val artwork: EFV1ArtworkDTO? = null,
) : EFV1ExperienceItemDTO()
