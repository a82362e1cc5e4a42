/*
 * Serializable rating summary; average and count default to null when absent from decoded input.
 */
package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class EFV1RatingDTO(
    val average: Double? = null,
    val count: Int? = null,
)
