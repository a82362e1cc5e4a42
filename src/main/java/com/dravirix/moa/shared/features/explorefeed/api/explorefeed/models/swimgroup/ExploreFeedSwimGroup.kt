package com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedSwimDetails
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.hasValidTarget
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane

data class ExploreFeedSwimGroup(
    val id: String,
    val details: ExploreFeedSwimDetails?,
    val layout: ExploreFeedSwimGroupLayout,
    val position: Int,
    val swimlanes: List<ExploreFeedSwimlane>,
) {
    /**
     * Uses the same rule as a lane, so groups and lanes agree on what leads somewhere.
     */
    val hasValidTarget: Boolean get() = details.hasValidTarget
}

data class ExploreFeedSwimGroupLayout(
    val layoutType: ExploreFeedSwimGroupLayoutType,
    val variation: ExploreFeedSwimGroupLayoutVariation?,
)

enum class ExploreFeedSwimGroupLayoutType {
    GRADIENT_DARKBLUE,
    PETROLBLUE,
    LIGHT,
}

enum class ExploreFeedSwimGroupLayoutVariation {
    NONE,
    STAR,
    LOCATION,
}

/**
 * The lowercased name, e.g. GRADIENT_DARKBLUE gives gradient_darkblue; renaming a constant changes
 * the tracked value.
 */
val ExploreFeedSwimGroupLayoutType.trackingValue: String
    get() = name.lowercase()
