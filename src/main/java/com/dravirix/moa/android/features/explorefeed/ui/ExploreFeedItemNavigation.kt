package com.dravirix.moa.android.features.explorefeed.ui

import com.dravirix.moa.android.core.api.navigation.NavigationEvent
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedArtistItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetDeepLink
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetExternal
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetNewsPage
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetPromo
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetSeasonal
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCityItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventSeriesItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventPromoTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventSeriesPromoOnlyTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventSeriesPromoTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventSeriesTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMessageItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedVenueItem

/** The label that marks an event series sold by time slot: its tap opens the time slot booking. */
private const val TIMESLOTS_LABEL = "TIMESLOTS"

/**
 * Where a tap on [this] item leads: an event series (or an event's series) opens the series page,
 * a timeslot series its booking; a campaign its link (in the browser, or a deep link in the web
 * view) or nothing where it names no address; a venue its page. Null where nothing opens.
 */
fun ExploreFeedExperienceItem.toNavigationEvent(): NavigationEvent? = when (this) {
    is ExploreFeedEventSeriesItem -> {
        // The label is matched ignoring case, so "timeslots" counts too. An item with no labels
        // never opens the time slot booking.
        val timeslots = labels.orEmpty().any { it.equals(TIMESLOTS_LABEL, ignoreCase = true) }
        // Only the series and promo targets pass their extra query parameters. A promo-only target
        // opens the series with none.
        when (val target = target) {
            is ExploreFeedMOAEventSeriesTarget -> seriesScreen(target.id, timeslots, target.additionalQueryParameters)
            is ExploreFeedMOAEventSeriesPromoTarget -> seriesScreen(target.id, timeslots, target.additionalQueryParameters)
            is ExploreFeedMOAEventSeriesPromoOnlyTarget -> seriesScreen(target.id, timeslots, null)
            // With no target, the item's own id is taken as the series id.
            null -> seriesScreen(id, timeslots, null)
        }
    }
    is ExploreFeedEventItem -> {
        // An event opens on its series' page, with the event id passed as "eventId". An event
        // without a series leads nowhere.
        val seriesId = eventSeries?.id
        // For a promo target, its parameters are added after "eventId", so a promo "eventId" would
        // replace the event's own.
        when (val target = target) {
            is ExploreFeedMOAEventTarget -> seriesId?.let { seriesScreen(it, false, mapOf("eventId" to target.id)) }
            is ExploreFeedMOAEventPromoTarget ->
                seriesId?.let { seriesScreen(it, false, mapOf("eventId" to target.id) + target.additionalQueryParameters.orEmpty()) }
            // With no target, the item's own id serves as the event id.
            null -> seriesId?.let { seriesScreen(it, false, mapOf("eventId" to id)) }
        }
    }
    is ExploreFeedCampaignItem -> when (val target = target) {
        is ExploreFeedCampaignTargetExternal -> NavigationEvent.GotoExternalChromeTabBrowser(target.url)
        is ExploreFeedCampaignTargetDeepLink -> NavigationEvent.GoToWebView(target.url, heading)
        is ExploreFeedCampaignTargetSeasonal, is ExploreFeedCampaignTargetNewsPage, is ExploreFeedCampaignTargetPromo -> null
    }
    is ExploreFeedVenueItem -> NavigationEvent.GoToVenueScreen(id)
    is ExploreFeedArtistItem, is ExploreFeedCityItem, is ExploreFeedMessageItem -> null
}

/**
 * Parameters are joined as key=value pairs with "&", in map order. For example, eventId=42 and
 * ref=feed give "eventId=42&ref=feed". A null or empty map gives "".
 */
private fun seriesScreen(id: String, openTimeslots: Boolean, queryParameters: Map<String, String>?) =
    NavigationEvent.GoToEventSeriesScreen(
        eventSeriesId = id,
        openTimeslots = openTimeslots,
        queryParameters = queryParameters.orEmpty().entries.joinToString("&") { "${it.key}=${it.value}" },
    )
