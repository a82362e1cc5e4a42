package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models

/** The texts of a swim group or lane, and where its "see more" leads. */
data class ExploreFeedSwimDetails(
    val headline: String?,
    val summary: String?,
    val target: ExploreFeedSwimTarget?,
)

/** INTERNAL opens the lane's listing page; EXTERNAL opens [url] in the browser. */
data class ExploreFeedSwimTarget(
    val type: ExploreFeedSwimTargetType?,
    val url: String?,
)

enum class ExploreFeedSwimTargetType {
    INTERNAL,
    EXTERNAL,
}

/** A target leads somewhere when it is internal, or external with a URL. */
internal val ExploreFeedSwimDetails?.hasValidTarget: Boolean
    get() = when (this?.target?.type) {
        ExploreFeedSwimTargetType.INTERNAL -> true
        // An external target with a null or blank URL leads nowhere.
        ExploreFeedSwimTargetType.EXTERNAL -> !target.url.isNullOrBlank()
        // Both a null details and a null type end up here.
        null -> false
    }
