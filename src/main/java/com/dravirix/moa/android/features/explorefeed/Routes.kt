package com.dravirix.moa.android.features.explorefeed

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayoutType
import kotlinx.serialization.Serializable

/** The feed, the start of ExploreFeedNavHost. */
@Serializable
data object ExploreFeedPage

/** The listing page of one lane: its items from [sourceUrl], under the lane's texts. */
@Serializable
data class ListingPage(
    val id: String,
    val layoutType: ExploreFeedSwimLaneContentsLayoutType,
    val sourceUrl: String,
    val headline: String,
    val subtitle: String,
    val feedId: String,
    val hasInternetConnection: Boolean,
)
