package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto

import kotlinx.serialization.Serializable

/** One page of the explore feed as the backend sends it. */
@Serializable
data class EFV1ExploreFeedResponseDTO(
    val id: String,
    val swimGroups: List<EFV1SwimGroupDTO>,
    val nextOffset: Int? = null,
)

/**
 * Position is only passed on, and nothing here orders groups by it.
 */
@Serializable
data class EFV1SwimGroupDTO(
    val id: String,
    val position: Int,
    val layout: EFV1SwimGroupLayoutDTO,
    val details: EFV1SwimDetailsDTO? = null,
    val swimlanes: List<EFV1SwimlaneDTO>,
)

/**
 * The type is kept as a string, so an unknown layout decodes and is dropped in mapping instead of
 * failing the page.
 */
@Serializable
data class EFV1SwimGroupLayoutDTO(
    val type: String,
    val variation: String? = null,
)

@Serializable
data class EFV1SwimDetailsDTO(
    val headline: String? = null,
    val summary: String? = null,
    val target: EFV1SwimTargetDTO? = null,
)

/**
 * Both fields are optional, and a target with neither still maps to a non-null target.
 */
@Serializable
data class EFV1SwimTargetDTO(
    val type: String? = null,
    val url: String? = null,
)

@Serializable
data class EFV1SwimlaneDTO(
    val id: String,
    val position: Int,
    val details: EFV1SwimDetailsDTO? = null,
    val contents: EFV1SwimlaneContentsDTO,
    val metadata: EFV1SwimlaneMetadataDTO,
)

@Serializable
data class EFV1SwimlaneContentsDTO(
    val source: String,
    val layout: EFV1SwimlaneLayoutDTO,
)

@Serializable
data class EFV1SwimlaneLayoutDTO(
    val type: String,
)

/**
 * Both fields are required, so a lane missing either one fails the whole page.
 */
@Serializable
data class EFV1SwimlaneMetadataDTO(
    val trackingId: String,
    val datasource: String,
)
