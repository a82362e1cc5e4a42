/*
 * Event record that nests its date range, so decoding an event also decodes its EFV1DateInfoDTO.
 */
package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so any missing key, dateInfo included, makes decoding fail.
 */
@Serializable
@SerialName("event")
public data class EFV1EventDTO(
    @SerialName("id")
    val id: String,
    @SerialName("name")
    val name: String,
    @SerialName("dateInfo")
    val dateInfo: EFV1DateInfoDTO
)
