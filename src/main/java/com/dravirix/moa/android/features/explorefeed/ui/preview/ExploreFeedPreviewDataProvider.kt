package com.dravirix.moa.android.features.explorefeed.ui.preview

import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimGroupState
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtwork
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedCity
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedDateInfo
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetExternal
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedSwimDetails
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedSwimTarget
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedSwimTargetType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.common.ExploreFeedImage
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayout
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContents
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayout
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneDatasource
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneMetadata
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane
import kotlin.time.Instant
import kotlinx.datetime.TimeZone

/** Sample feed data for the previews of the feed's composables. */
object ExploreFeedPreviewDataProvider {
    /**
     * One image URL serves every preview item, lane and campaign target.
     */
    private const val IMAGE = "https://images.example/preview.jpg"
    /**
     * The same image fills all four image slots of the artwork, so a layout shows an image
     * whichever slot it reads.
     */
    private val artwork = ExploreFeedImage(IMAGE).let { ExploreFeedArtwork(null, it, it, it, it) }
    /**
     * Fixed instants, so every preview renders the same dates. All events share this one value.
     */
    private val dateInfo = ExploreFeedDateInfo(
        end = Instant.parse("2026-07-12T22:00:00Z"),
        start = Instant.parse("2026-07-10T18:00:00Z"),
        timeZone = TimeZone.of("Europe/Berlin"),
    )

    /**
     * Ids depend only on [id]: item 3 gets "event-3" and city "city-3". The grid and the second
     * grid both hold "event-1" to "event-4".
     */
    private fun event(id: Int, name: String, city: String) = ExploreFeedEventItem(
        id = "event-$id", name = name, dateInfo = dateInfo, eventSeries = null, artist = null, venue = null,
        city = ExploreFeedCity("city-$id", city), artwork = artwork, labels = null, target = null,
    )

    /**
     * Ten Berlin events, "Summer Concert 1" to "Summer Concert 10".
     */
    fun provideDummyItemsForGrid(): List<ExploreFeedEventItem> = (1..10).map { event(it, "Summer Concert $it", "Berlin") }

    /**
     * Four Hamburg events, "Open Air Night 1" to "Open Air Night 4".
     */
    fun provideDummyItemsForGrid2(): List<ExploreFeedEventItem> = (1..4).map { event(it, "Open Air Night $it", "Hamburg") }

    /**
     * The same ten grid items, typed as the base item list.
     */
    fun provideDummyItemsForCard(): List<ExploreFeedExperienceItem> = provideDummyItemsForGrid()

    /**
     * The id comes from the layout name in lower case. For example, PORTRAIT_2_ROWS_SWIPER_S gives
     * "lane-portrait_2_rows_swiper_s". Two lanes built with the same layout type therefore share
     * an id.
     */
    fun provideDummySwimLane(
        layoutType: ExploreFeedSwimLaneContentsLayoutType = ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_SWIPER_S,
    ): ExploreFeedSwimlane = ExploreFeedSwimlane(
        id = "lane-${layoutType.name.lowercase()}",
        position = 0,
        details = ExploreFeedSwimDetails("Recommended for you", null, ExploreFeedSwimTarget(ExploreFeedSwimTargetType.INTERNAL, null)),
        contents = ExploreFeedSwimLaneContents(IMAGE, ExploreFeedSwimLaneContentsLayout(layoutType)),
        metadata = ExploreFeedSwimLaneMetadata("preview", ExploreFeedSwimLaneDatasource("editorial")),
    )

    /**
     * Every lane gets the ten grid items unless [items] is given. Its headline comes from the
     * built swimlane's details.
     */
    private fun laneState(
        layoutType: ExploreFeedSwimLaneContentsLayoutType,
        items: List<ExploreFeedExperienceItem> = provideDummyItemsForGrid(),
    ): SwimLaneState {
        val lane = provideDummySwimLane(layoutType)
        return SwimLaneState(lane.id, IMAGE, 0, layoutType, lane.details?.headline, "Lorem ipsum", null, items, false, lane)
    }

    fun provideDummySwimLanesGradientDarkBlue(): List<SwimLaneState> = listOf(
        laneState(ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS),
        laneState(ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_1_ROW_SWIPER_M),
    )

    /**
     * The group is built from the lane states' own swimlanes, so the group and its states always
     * list the same lanes.
     */
    fun provideDummySwimGroupGradientDarkBlue(): List<SwimGroupState> {
        val lanes = provideDummySwimLanesGradientDarkBlue()
        val group = ExploreFeedSwimGroup(
            id = "group-1", details = null, position = 0, swimlanes = lanes.map { it.swimLane },
            layout = ExploreFeedSwimGroupLayout(ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE, null),
        )
        // One group with feed id "preview", position 0, and no variation or details.
        return listOf(SwimGroupState(group.id, "preview", 0, group.layout.layoutType, null, null, lanes, group))
    }

    fun provideDummySwimLaneLightPortrait1Row() = laneState(ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_1_ROW_SWIPER_M)

    fun provideDummySwimLaneLightPortrait2RowsBookmark() =
        laneState(ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_BOOKMARK_SWIPER_S)

    fun provideDummySwimLaneLightLandscape2RowsBookmark() =
        laneState(ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_BOOKMARK_SWIPER_XS)

    fun provideDummySwimLaneLightLandscape3Rows() = laneState(ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_3_ROWS_SWIPER_XS)

    /**
     * The campaign banner lane holds a single campaign item instead of events. Its external target
     * points at the preview image.
     */
    fun provideDummySwimLaneLightCampaignInAppBanner() = laneState(
        ExploreFeedSwimLaneContentsLayoutType.CAMPAIGN_INAPP_BANNER,
        listOf(ExploreFeedCampaignItem("Summer sale", null, ExploreFeedCampaignTargetExternal(IMAGE), null, artwork)),
    )

    /**
     * The two layout types differ, so the two lanes have distinct ids.
     */
    fun provideDummySwimLanePetrolBlueNone(): List<SwimLaneState> = listOf(
        laneState(ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_SWIPER_S),
        laneState(ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_3_ROWS_SWIPER_XS),
    )

    fun provideDummySwimLanePetrolBlueStar(): List<SwimLaneState> =
        listOf(laneState(ExploreFeedSwimLaneContentsLayoutType.LANDSCAPE_2_ROWS_SWIPER_XS))

    fun provideDummySwimLanePetrolBlueLocation(): List<SwimLaneState> =
        listOf(laneState(ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_1_ROW_SWIPER_M))
}
