package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MESSAGE")
data class EFV1MessageItemDTO(
    @Required
    override val type: String = EFV1ItemTypeDTO.MESSAGE.type,
    val title: String,
    val summary: String? = null,
    val description: String? = null,
) : EFV1ExperienceItemDTO()
