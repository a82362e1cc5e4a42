package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where a campaign leads; the "type" field names the kind. */
@Serializable
sealed class EFV1CampaignTargetDTO

@Serializable
@SerialName("EXTERNAL")
data class EFV1CampaignTargetExternalDTO(val url: String) : EFV1CampaignTargetDTO()

@Serializable
@SerialName("SEASONAL")
data class EFV1CampaignTargetSeasonalDTO(val id: String) : EFV1CampaignTargetDTO()

@Serializable
@SerialName("DEEPLINK")
data class EFV1CampaignTargetDeepLinkDTO(val url: String) : EFV1CampaignTargetDTO()

/**
 * PROMO carries no id. Absent parameters stay null, not an empty map.
 */
@Serializable
@SerialName("PROMO")
data class EFV1CampaignTargetPromoDTO(val additionalQueryParameters: Map<String, String>? = null) : EFV1CampaignTargetDTO()

@Serializable
@SerialName("NEWSPAGE")
data class EFV1CampaignTargetNewsPageDTO(val id: String) : EFV1CampaignTargetDTO()

/** Where an event item leads. */
@Serializable
sealed class EFV1EventTargetDTO

/**
 * Event targets have their own kinds, so a campaign kind such as "EXTERNAL" fails here.
 */
@Serializable
@SerialName("MOA_EVENT")
data class EFV1MOAEventTargetDTO(val id: String) : EFV1EventTargetDTO()

@Serializable
@SerialName("MOA_EVENT_PROMO")
data class EFV1MOAEventPromoTargetDTO(
    val id: String,
    val additionalQueryParameters: Map<String, String>? = null,
) : EFV1EventTargetDTO()

/** Where an event series item leads. */
@Serializable
sealed class EFV1EventSeriesTargetDTO

/**
 * Series targets carry parameters except PROMOS_ONLY, which takes only the id.
 */
@Serializable
@SerialName("MOA_EVENT_SERIES")
data class EFV1MOAEventSeriesTargetDTO(
    val id: String,
    val additionalQueryParameters: Map<String, String>? = null,
) : EFV1EventSeriesTargetDTO()

@Serializable
@SerialName("MOA_EVENT_SERIES_PROMOS")
data class EFV1MOAEventSeriesPromosTargetDTO(
    val id: String,
    val additionalQueryParameters: Map<String, String>? = null,
) : EFV1EventSeriesTargetDTO()

@Serializable
@SerialName("MOA_EVENT_SERIES_PROMOS_ONLY")
data class EFV1MOAEventSeriesPromosOnlyTargetDTO(val id: String) : EFV1EventSeriesTargetDTO()
