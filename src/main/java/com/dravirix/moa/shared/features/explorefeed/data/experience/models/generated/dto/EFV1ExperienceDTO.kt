/*
 * Decodes a list of experience items plus a nullable nextOffset and traceId.
 */
package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto

import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1ExperienceItemDTO
import kotlinx.serialization.Serializable

/**
 * Only items is required; the other two fields may be absent and then default to null.
 */
@Serializable
data class EFV1ExperienceDTO(
    val items: List<EFV1ExperienceItemDTO>,
    val nextOffset: Int? = null,
    val traceId: String? = null,
)
