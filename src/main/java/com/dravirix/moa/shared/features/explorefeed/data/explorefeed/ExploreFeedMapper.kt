package com.dravirix.moa.shared.features.explorefeed.data.explorefeed

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeed
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedSwimDetails
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedSwimTarget
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedSwimTargetType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.common.ExploreFeedImage
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayout
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutVariation
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContents
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayout
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneDatasource
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneMetadata
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1ExploreFeedResponseDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1SwimDetailsDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1SwimGroupDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1SwimlaneDTO
import com.dravirix.moa.shared.features.explorefeed.data.shared.EFV1ImageDTO

/**
 * Groups and lanes of a layout this app does not know are left out, so a newer backend cannot
 * break the feed; a group left with no lane is left out too.
 */
fun EFV1ExploreFeedResponseDTO.toDomainModel(): ExploreFeed = ExploreFeed(
    id = id,
    swimGroups = swimGroups.mapNotNull { it.toDomainModel() },
    nextOffset = nextOffset,
)

/**
 * This returns null to drop the group when its layout type is unknown or none of its lanes
 * survives. An unknown variation only becomes null. Position is passed on, and groups keep the
 * backend's order.
 */
fun EFV1SwimGroupDTO.toDomainModel(): ExploreFeedSwimGroup? {
    val layoutType = enumOrNull<ExploreFeedSwimGroupLayoutType>(layout.type) ?: return null
    // Lanes are mapped before the emptiness check, so a group whose lanes all have unknown layouts
    // is dropped rather than shown empty.
    val lanes = swimlanes.mapNotNull { it.toDomainModel() }.takeIf { it.isNotEmpty() } ?: return null
    return ExploreFeedSwimGroup(
        id = id,
        details = details?.toDomainModel(),
        layout = ExploreFeedSwimGroupLayout(
            layoutType = layoutType,
            variation = layout.variation?.let { enumOrNull<ExploreFeedSwimGroupLayoutVariation>(it) },
        ),
        position = position,
        swimlanes = lanes,
    )
}

/**
 * This returns null when the lane's layout type is unknown. Source, tracking id and datasource
 * pass through as given.
 */
fun EFV1SwimlaneDTO.toDomainModel(): ExploreFeedSwimlane? {
    val layoutType = enumOrNull<ExploreFeedSwimLaneContentsLayoutType>(contents.layout.type) ?: return null
    return ExploreFeedSwimlane(
        id = id,
        position = position,
        details = details?.toDomainModel(),
        contents = ExploreFeedSwimLaneContents(
            source = contents.source,
            layout = ExploreFeedSwimLaneContentsLayout(layoutType = layoutType),
        ),
        metadata = ExploreFeedSwimLaneMetadata(
            trackingId = metadata.trackingId,
            datasource = ExploreFeedSwimLaneDatasource(metadata.datasource),
        ),
    )
}

fun EFV1SwimDetailsDTO.toDomainModel(): ExploreFeedSwimDetails = ExploreFeedSwimDetails(
    headline = headline,
    summary = summary,
    target = target?.let {
        // An unknown target type keeps the target, with a null type and its url.
        ExploreFeedSwimTarget(type = it.type?.let { type -> enumOrNull<ExploreFeedSwimTargetType>(type) }, url = it.url)
    },
)

fun EFV1ImageDTO.toDomainModel(): ExploreFeedImage = ExploreFeedImage(url = url)

/**
 * Case is ignored: a backend value "grid" would find a constant named GRID. Anything else gives
 * null instead of throwing.
 */
private inline fun <reified T : Enum<T>> enumOrNull(name: String): T? =
    enumValues<T>().firstOrNull { it.name.equals(name, ignoreCase = true) }
