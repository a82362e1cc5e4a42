package com.dravirix.moa.shared.features.explorefeed.data.shared

import kotlinx.serialization.Serializable

/**
 * The url is required, so an image without one fails decoding.
 */
@Serializable
data class EFV1ImageDTO(
    val url: String,
)
