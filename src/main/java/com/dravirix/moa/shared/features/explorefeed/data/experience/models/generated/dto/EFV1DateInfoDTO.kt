/*
 * Keeps an event's start, optional end and time zone as raw, unparsed strings.
 */
package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only end has a default, so a missing "end" key decodes to null, while a missing start or
 * timeZone fails decoding.
 */
@Serializable
public data class EFV1DateInfoDTO(
    @SerialName("end")
    val end: String? = null,
    @SerialName("start")
    val start: String,
    @SerialName("timeZone")
    val timeZone: String
)
