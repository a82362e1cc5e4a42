package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedSwimDetails
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.hasValidTarget

data class ExploreFeedSwimlane(
    val id: String,
    val position: Int,
    val details: ExploreFeedSwimDetails?,
    val contents: ExploreFeedSwimLaneContents,
    val metadata: ExploreFeedSwimLaneMetadata,
) {
    /**
     * Same rule as the group: internal, or external with a non-blank URL.
     */
    val hasValidTarget: Boolean get() = details.hasValidTarget
}

/** [source] is the URL the lane's items are loaded from. */
data class ExploreFeedSwimLaneContents(
    val source: String,
    val layout: ExploreFeedSwimLaneContentsLayout,
)

data class ExploreFeedSwimLaneContentsLayout(
    val layoutType: ExploreFeedSwimLaneContentsLayoutType,
)

data class ExploreFeedSwimLaneMetadata(
    val trackingId: String,
    val datasource: ExploreFeedSwimLaneDatasource,
)

/** Where the lane's items come from (editorial, recommendation, ...), as the backend names it. */
data class ExploreFeedSwimLaneDatasource(
    val stringValue: String,
)

enum class ExploreFeedSwimLaneContentsLayoutType {
    PORTRAIT_2_ROWS_BOOKMARK_SWIPER_S,
    PORTRAIT_2_ROWS_SWIPER_S,
    PORTRAIT_1_ROW_SWIPER_M,
    LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS,
    LANDSCAPE_2_ROWS_SWIPER_XS,
    LANDSCAPE_3_ROWS_SWIPER_XS,
    QUICK_ACCESS_TILES,
    CAMPAIGN_INAPP_BANNER,
}

/**
 * The lowercased name, e.g. QUICK_ACCESS_TILES gives quick_access_tiles; renaming a constant
 * changes the tracked value.
 */
val ExploreFeedSwimLaneContentsLayoutType.trackingValue: String
    get() = name.lowercase()

/**
 * How many items a lane of [layoutType] loads on the feed: as many as its grid shows at most
 * (three rows of 8, two rows of 6); null leaves the caller's default.
 */
fun getResultLimit(layoutType: ExploreFeedSwimLaneContentsLayoutType): Int? = when (layoutType) {
    // Three rows of 8 tiles: 3 × 8 = 24. PORTRAIT_1_ROW_SWIPER_M and QUICK_ACCESS_TILES fall
    // through to null.
    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_3_ROWS_SWIPER_XS -> 24
    // Two rows of 6 tiles: 2 × 6 = 12.
    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_BOOKMARK_SWIPER_S,
    ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_SWIPER_S,
    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS,
    ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS -> 12
    // Banner lanes load a single item.
    ExploreFeedSwimLaneContentsLayoutType.CAMPAIGN_INAPP_BANNER -> 1
    else -> null
}
