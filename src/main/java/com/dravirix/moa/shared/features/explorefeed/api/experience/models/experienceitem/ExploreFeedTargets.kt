package com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem

/** Where a campaign leads. */
sealed interface ExploreFeedCampaignTarget

data class ExploreFeedCampaignTargetExternal(val url: String) : ExploreFeedCampaignTarget

data class ExploreFeedCampaignTargetSeasonal(val id: String) : ExploreFeedCampaignTarget

data class ExploreFeedCampaignTargetDeepLink(val url: String) : ExploreFeedCampaignTarget

/**
 * Carries no id or URL; its only data is query parameters, which may be null.
 */
data class ExploreFeedCampaignTargetPromo(val additionalQueryParameters: Map<String, String>?) : ExploreFeedCampaignTarget

data class ExploreFeedCampaignTargetNewsPage(val id: String) : ExploreFeedCampaignTarget

/** Where an event item leads. */
sealed interface ExploreFeedEventTarget {
    val id: String
}

/**
 * The plain event target has no query parameters, unlike its promo variant.
 */
data class ExploreFeedMOAEventTarget(override val id: String) : ExploreFeedEventTarget

data class ExploreFeedMOAEventPromoTarget(
    override val id: String,
    val additionalQueryParameters: Map<String, String>?,
) : ExploreFeedEventTarget

/** Where an event series item leads. */
sealed interface ExploreFeedEventSeriesTarget {
    val id: String
}

data class ExploreFeedMOAEventSeriesTarget(
    override val id: String,
    val additionalQueryParameters: Map<String, String>?,
) : ExploreFeedEventSeriesTarget

data class ExploreFeedMOAEventSeriesPromoTarget(
    override val id: String,
    val additionalQueryParameters: Map<String, String>?,
) : ExploreFeedEventSeriesTarget

/**
 * Carries only an id, unlike the other series targets, which add query parameters.
 */
data class ExploreFeedMOAEventSeriesPromoOnlyTarget(override val id: String) : ExploreFeedEventSeriesTarget
