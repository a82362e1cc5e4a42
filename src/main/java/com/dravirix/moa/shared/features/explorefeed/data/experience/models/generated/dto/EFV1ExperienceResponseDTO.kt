package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto

/** Parsed response payload paired with its raw body. */
class EFV1ExperienceResponseDTO(
    val dto: EFV1ExperienceDTO,
    val rawBody: String,
)
