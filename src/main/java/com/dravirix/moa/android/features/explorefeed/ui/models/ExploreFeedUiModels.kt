package com.dravirix.moa.android.features.explorefeed.ui.models

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedCity
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedDateInfo
import kotlin.time.Instant
import kotlinx.datetime.TimeZone

/** What a swiper card (sizes XS, S, M) shows of an item. */
data class SwiperData(
    val title: String,
    val imageUrl: String,
    val dateInfo: ExploreFeedDateInfo?,
    val city: ExploreFeedCity?,
)

/** What a poster wall image shows of an item. */
data class PosterWallData(
    val title: String?,
    val imageLandscapeUrl: String?,
)

/** What a poster wall swiper shows of an item: the portrait image, else the landscape one. */
data class PosterWallSwiperData(
    val title: String?,
    val imagePortraitUrl: String?,
    val imageLandscapeUrl: String?,
)

/** What a campaign banner shows. */
data class InAppBannerData(
    val title: String?,
    val imageBannerUrl: String,
)

/** What a listing page card shows of an item. */
data class CardData(
    val title: String,
    val subtitle: String,
    val eventSeries: String,
    val numEvents: Int,
    val venue: String,
    val city: String,
    val dateStart: Instant?,
    val dateEnd: Instant?,
    val timeZone: TimeZone?,
    val rating: String,
    val numRatings: Int,
    val imageUrl: String,
)
