package com.dravirix.moa.android.features.explorefeed.ui

import com.dravirix.moa.android.features.explorefeed.ui.models.CardData
import com.dravirix.moa.android.features.explorefeed.ui.models.InAppBannerData
import com.dravirix.moa.android.features.explorefeed.ui.models.PosterWallData
import com.dravirix.moa.android.features.explorefeed.ui.models.PosterWallSwiperData
import com.dravirix.moa.android.features.explorefeed.ui.models.SwiperData
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtwork
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedRating
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedArtistItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCityItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventSeriesItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMessageItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedVenueItem

// Each mapper answers null for an item kind its card cannot show, and the card is left out.

private val ExploreFeedExperienceItem.artwork: ExploreFeedArtwork?
    get() = when (this) {
        is ExploreFeedEventItem -> artwork
        is ExploreFeedEventSeriesItem -> artwork
        is ExploreFeedArtistItem -> artwork
        is ExploreFeedVenueItem -> artwork
        is ExploreFeedCityItem -> artwork
        is ExploreFeedCampaignItem -> artwork
        is ExploreFeedMessageItem -> null
    }

/** Swiper cards show the square image, else the portrait, else the landscape one. */
fun ExploreFeedExperienceItem.toSwiperData(): SwiperData? {
    // The image falls back from square to portrait to landscape. Missing artwork or url gives an
    // empty string, not null.
    val image = artwork?.let { it.square ?: it.portrait ?: it.landscape }?.url.orEmpty()
    // This when is exhaustive over the item kinds, so a new kind must be placed here before it
    // compiles. Campaigns and messages get no swiper card.
    return when (this) {
        is ExploreFeedEventItem -> SwiperData(name, image, dateInfo, city)
        is ExploreFeedEventSeriesItem -> SwiperData(name, image, dateInfo, null)
        is ExploreFeedArtistItem -> SwiperData(name, image, null, null)
        is ExploreFeedVenueItem -> SwiperData(name, image, null, city)
        is ExploreFeedCityItem -> SwiperData(name, image, null, null)
        is ExploreFeedCampaignItem, is ExploreFeedMessageItem -> null
    }
}

/**
 * Message items give null. Every other kind gets a poster, with a null url when it has no
 * landscape artwork.
 */
fun ExploreFeedExperienceItem.toPosterWallData(): PosterWallData? =
    if (this is ExploreFeedMessageItem) null else PosterWallData(title, artwork?.landscape?.url)

/**
 * Portrait and landscape urls are passed separately, and either may be null.
 */
fun ExploreFeedExperienceItem.toPosterWallSwiperData(): PosterWallSwiperData? =
    if (this is ExploreFeedMessageItem) null else PosterWallSwiperData(title, artwork?.portrait?.url, artwork?.landscape?.url)

/** Only a campaign with a banner image is shown as a banner. */
fun ExploreFeedExperienceItem.toInAppBannerData(): InAppBannerData? {
    // Both non-campaign items and campaigns without banner artwork give null, so no banner is
    // shown without an image.
    val campaign = this as? ExploreFeedCampaignItem ?: return null
    val url = campaign.artwork?.banner?.url ?: return null
    return InAppBannerData(campaign.heading, url)
}

fun ExploreFeedExperienceItem.toCardData(): CardData? {
    // Cards prefer landscape over portrait, the reverse of the swiper order.
    val image = artwork?.let { it.square ?: it.landscape ?: it.portrait }?.url.orEmpty()
    // Only series carry an event count. Events, venues and artists report 0. A rating appears only
    // for series (the artist's rating), venues and artists.
    return when (this) {
        is ExploreFeedEventItem -> CardData(
            title = name, subtitle = artist?.name.orEmpty(), eventSeries = eventSeries?.name.orEmpty(), numEvents = 0,
            venue = venue?.name.orEmpty(), city = city?.name.orEmpty(), dateStart = dateInfo?.start, dateEnd = dateInfo?.end,
            timeZone = dateInfo?.timeZone, rating = "", numRatings = 0, imageUrl = image,
        )
        is ExploreFeedEventSeriesItem -> CardData(
            title = name, subtitle = artist?.name.orEmpty(), eventSeries = "", numEvents = eventCount ?: 0,
            venue = "", city = "", dateStart = dateInfo?.start, dateEnd = dateInfo?.end, timeZone = dateInfo?.timeZone,
            rating = artist?.rating.text(), numRatings = artist?.rating?.count ?: 0, imageUrl = image,
        )
        is ExploreFeedVenueItem -> CardData(
            title = name, subtitle = street.orEmpty(), eventSeries = "", numEvents = 0, venue = "", city = city?.name.orEmpty(),
            dateStart = null, dateEnd = null, timeZone = null, rating = rating.text(), numRatings = rating?.count ?: 0,
            imageUrl = image,
        )
        is ExploreFeedArtistItem -> CardData(
            title = name, subtitle = "", eventSeries = "", numEvents = 0, venue = "", city = "", dateStart = null,
            dateEnd = null, timeZone = null, rating = rating.text(), numRatings = rating?.count ?: 0, imageUrl = image,
        )
        is ExploreFeedCityItem, is ExploreFeedCampaignItem, is ExploreFeedMessageItem -> null
    }
}

/**
 * A missing rating or average gives an empty string. Otherwise this is the average's toString(),
 * not formatted for the locale.
 */
private fun ExploreFeedRating?.text(): String = this?.average?.toString().orEmpty()
