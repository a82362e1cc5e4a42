/*
 * Converts the explore-feed experience response from its transport objects into domain models,
 * with one extension function per object type. Mapping starts at the whole response and fans out
 * over each item through a function that picks a mapper by type. The item mappers then call the
 * shared component mappers for nested parts such as ratings, artwork, dates and targets. The
 * functions keep no state and need no call order. Nullable nested parts stay null, while parsing
 * dates and time zones can throw and stop the whole response from mapping.
 */
package com.dravirix.moa.shared.features.explorefeed.data.experience

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtist
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedArtwork
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedCity
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedDateInfo
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedEventSeries
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedExperienceFeedResponse
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedGeoLocation
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedRating
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedVenue
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedArtistItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetDeepLink
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetExternal
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetNewsPage
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetPromo
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetSeasonal
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCityItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventSeriesItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventSeriesTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventPromoTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventSeriesPromoOnlyTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventSeriesPromoTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventSeriesTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMessageItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedVenueItem
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1ArtistDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1ArtworkDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1CityDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1DateInfoDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1EventSeriesDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1ExperienceDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1GeolocationDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1RatingDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1VenueDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1ArtistItemDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1CampaignItemDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1CampaignTargetDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1CampaignTargetDeepLinkDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1CampaignTargetExternalDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1CampaignTargetNewsPageDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1CampaignTargetPromoDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1CampaignTargetSeasonalDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1CityItemDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1EventItemDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1EventSeriesItemDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1EventSeriesTargetDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1EventTargetDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1ExperienceItemDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1MOAEventPromoTargetDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1MOAEventSeriesPromosOnlyTargetDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1MOAEventSeriesPromosTargetDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1MOAEventSeriesTargetDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1MOAEventTargetDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1MessageItemDTO
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem.EFV1VenueItemDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.toDomainModel
import kotlin.time.Instant
import kotlinx.datetime.TimeZone

// --- Top-Level Response Mapping ---
fun EFV1ExperienceDTO.toDomainModel(): ExploreFeedExperienceFeedResponse {
    // Items are mapped one by one in their original order, so an empty list yields an empty list.
    // A throw from any single item, such as a malformed date in one event, fails the whole
    // response rather than dropping that item. The paging offset and trace id pass through
    // unchanged.
    return ExploreFeedExperienceFeedResponse(
        items = items.map { it.toDomainModel() },
        nextOffset = this.nextOffset,
        traceId = this.traceId
    )
}


// --- Polymorphic Item Mappers ---

fun EFV1ExperienceItemDTO.toDomainModel(): ExploreFeedExperienceItem {
    // The when has no else branch, so the compiler requires every item subtype to be listed, and a
    // new item DTO type fails compilation here until it gets a branch. After each smart cast, the
    // call resolves to the more specific extension below instead of recursing into this one.
    return when (this) {
        is EFV1EventItemDTO -> this.toDomainModel()
        is EFV1VenueItemDTO -> this.toDomainModel()
        is EFV1ArtistItemDTO -> this.toDomainModel()
        is EFV1EventSeriesItemDTO -> this.toDomainModel()
        is EFV1CampaignItemDTO -> this.toDomainModel()
        is EFV1MessageItemDTO -> this.toDomainModel()
        is EFV1CityItemDTO -> this.toDomainModel()
    }
}

// --- Specific Item Mappers ---

fun EFV1ArtistItemDTO.toDomainModel(): ExploreFeedArtistItem = ExploreFeedArtistItem(
    id = this.id,
    name = this.name,
    rating = this.rating?.toDomainModel(),
    onTour = this.onTour,
    artwork = this.artwork?.toDomainModel(),
    labels = this.labels
)

/**
 * Unlike the other item mappers, this one reads the campaign target without a safe call, so it
 * expects the target to be present. Heading, subheading and labels are passed through without
 * mapping.
 */
fun EFV1CampaignItemDTO.toDomainModel(): ExploreFeedCampaignItem = ExploreFeedCampaignItem(
    heading = this.heading,
    subheading = this.subheading,
    target = this.target.toDomainModel(),
    labels = this.labels,
    artwork = this.artwork?.toDomainModel()
)

/**
 * Chooses the domain target by the concrete DTO type and copies its single field. An external or
 * deep link target keeps its url, a seasonal or news page target keeps its id, and a promo target
 * keeps only its additional query parameters.
 */
fun EFV1CampaignTargetDTO.toDomainModel(): ExploreFeedCampaignTarget = when (this) {
    is EFV1CampaignTargetExternalDTO -> ExploreFeedCampaignTargetExternal(url = this.url)
    is EFV1CampaignTargetSeasonalDTO -> ExploreFeedCampaignTargetSeasonal(id = this.id)
    is EFV1CampaignTargetDeepLinkDTO -> ExploreFeedCampaignTargetDeepLink(url = this.url)
    is EFV1CampaignTargetPromoDTO -> ExploreFeedCampaignTargetPromo(additionalQueryParameters = this.additionalQueryParameters)
    is EFV1CampaignTargetNewsPageDTO -> ExploreFeedCampaignTargetNewsPage(id = this.id)
}

/**
 * A city item without artwork or geo data keeps those fields null instead of failing.
 */
fun EFV1CityItemDTO.toDomainModel(): ExploreFeedCityItem = ExploreFeedCityItem(
    id = this.id,
    name = this.name,
    artwork = this.artwork?.toDomainModel(),
    geo = this.geo?.toDomainModel(),
    labels = this.labels
)

/**
 * Every nested part of an event is optional here, and each part absent from the DTO stays null in
 * the domain item. A present date info goes through parsing that can throw.
 */
fun EFV1EventItemDTO.toDomainModel(): ExploreFeedEventItem = ExploreFeedEventItem(
    id = this.id,
    name = this.name,
    dateInfo = this.dateInfo?.toDomainModel(),
    eventSeries = this.eventSeries?.toDomainModel(),
    artist = this.artist?.toDomainModel(),
    venue = this.venue?.toDomainModel(),
    city = this.city?.toDomainModel(),
    artwork = this.artwork?.toDomainModel(),
    labels = this.labels,
    target = this.target?.toDomainModel()
)

/**
 * Mirrors the event item but has no venue or city. It copies the event count unchanged and maps
 * its target through the event series target mapper rather than the event one.
 */
fun EFV1EventSeriesItemDTO.toDomainModel(): ExploreFeedEventSeriesItem = ExploreFeedEventSeriesItem(
    id = this.id,
    name = this.name,
    dateInfo = this.dateInfo?.toDomainModel(),
    artist = this.artist?.toDomainModel(),
    artwork = this.artwork?.toDomainModel(),
    labels = this.labels,
    eventCount = this.eventCount,
    target = this.target?.toDomainModel()
)

/**
 * Message items carry only text, so there are no nested mappers and nothing here can throw.
 */
fun EFV1MessageItemDTO.toDomainModel(): ExploreFeedMessageItem = ExploreFeedMessageItem(
    title = this.title,
    summary = this.summary,
    description = this.description
)

/**
 * Keeps the street as a plain string but maps the city into the smaller city component, which
 * holds only id and name.
 */
fun EFV1VenueItemDTO.toDomainModel(): ExploreFeedVenueItem = ExploreFeedVenueItem(
    id = this.id,
    name = this.name,
    street = this.street,
    city = this.city?.toDomainModel(),
    rating = this.rating?.toDomainModel(),
    artwork = this.artwork?.toDomainModel(),
    geo = this.geo?.toDomainModel(),
    labels = this.labels
)


// --- Shared Component Mappers ---

fun EFV1ArtistDTO.toDomainModel(): ExploreFeedArtist = ExploreFeedArtist(
    id = this.id, name = this.name, rating = this.rating?.toDomainModel()
)

/**
 * Reduced series reference nested in an event item, carrying only id and name; the dates, artwork
 * and count appear only on the full series item.
 */
fun EFV1EventSeriesDTO.toDomainModel(): ExploreFeedEventSeries = ExploreFeedEventSeries(
    id = this.id, name = this.name
)

/**
 * Both event target variants keep the id, and only the promo variant also carries additional query
 * parameters. Because the when is exhaustive, a new target DTO type must get a branch here.
 */
fun EFV1EventTargetDTO.toDomainModel(): ExploreFeedEventTarget = when (this) {
    is EFV1MOAEventTargetDTO -> ExploreFeedMOAEventTarget(id = this.id)
    is EFV1MOAEventPromoTargetDTO -> ExploreFeedMOAEventPromoTarget(
        id = this.id,
        additionalQueryParameters = this.additionalQueryParameters,
    )
}

/**
 * The DTO type names say Promos while the domain type names say Promo, so searches need both
 * spellings. The promos-only variant maps to a target that keeps only the id, with no query
 * parameters.
 */
fun EFV1EventSeriesTargetDTO.toDomainModel(): ExploreFeedEventSeriesTarget = when (this) {
    is EFV1MOAEventSeriesTargetDTO -> ExploreFeedMOAEventSeriesTarget(
        id = this.id,
        additionalQueryParameters = this.additionalQueryParameters
    )

    is EFV1MOAEventSeriesPromosTargetDTO -> ExploreFeedMOAEventSeriesPromoTarget(
        id = this.id,
        additionalQueryParameters = this.additionalQueryParameters
    )

    is EFV1MOAEventSeriesPromosOnlyTargetDTO -> ExploreFeedMOAEventSeriesPromoOnlyTarget(id = this.id)
}

/**
 * Start is required and is parsed with Instant.parse, which throws on text that is not an ISO-8601
 * instant. End is parsed only when present, so a missing end stays null. TimeZone.of throws for an
 * unknown zone id, and either failure propagates up through the item and response mappers.
 */
fun EFV1DateInfoDTO.toDomainModel(): ExploreFeedDateInfo = ExploreFeedDateInfo(
    end = this.end?.let { Instant.parse(it) },
    start = Instant.parse(this.start),
    timeZone = TimeZone.of(this.timeZone)
)

/**
 * Small city reference used inside event and venue items, separate from the full city item mapper
 * above.
 */
fun EFV1CityDTO.toDomainModel(): ExploreFeedCity = ExploreFeedCity(
    id = this.id, name = this.name
)

/**
 * Latitude and longitude are copied as they are, with no range check. The domain type spells
 * GeoLocation where the DTO spells Geolocation.
 */
fun EFV1GeolocationDTO.toDomainModel() : ExploreFeedGeoLocation = ExploreFeedGeoLocation(
    latitude = this.latitude, longitude = this.longitude
)

/**
 * Venue reference nested in an event, without the rating, artwork and geo data of the full venue
 * item.
 */
fun EFV1VenueDTO.toDomainModel(): ExploreFeedVenue = ExploreFeedVenue(
    id = this.id, name = this.name, street = this.street
)

/**
 * Each of the four image variants is optional and mapped on its own. For example, artwork with
 * only a square image yields null banner, landscape and portrait. The alt text is copied
 * unchanged.
 */
fun EFV1ArtworkDTO.toDomainModel(): ExploreFeedArtwork = ExploreFeedArtwork(
    alt = this.alt,
    banner = this.banner?.toDomainModel(),
    landscape = this.landscape?.toDomainModel(),
    portrait = this.portrait?.toDomainModel(),
    square = this.square?.toDomainModel()
)

/**
 * Average and count are copied as given; nothing here derives one from the other or checks them
 * against each other.
 */
fun EFV1RatingDTO.toDomainModel(): ExploreFeedRating = ExploreFeedRating(
    average = this.average, count = this.count
)
