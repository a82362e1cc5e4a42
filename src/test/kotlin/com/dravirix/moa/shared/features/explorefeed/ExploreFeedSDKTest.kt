package com.dravirix.moa.shared.features.explorefeed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.android.core.api.navigation.NavigationEvent
import com.dravirix.moa.android.features.explorefeed.ui.toNavigationEvent
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.data.common.network.preconfiguredOkHttpClient
import com.dravirix.moa.core.injection.CoreSDKKoinContext
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedArtistItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCampaignTargetDeepLink
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedCityItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventSeriesItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMOAEventPromoTarget
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedMessageItem
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedVenueItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayoutType
import com.dravirix.moa.shared.features.explorefeed.sdk.ExploreFeedSDK
import de.dravirix.app.wallet.DravirixMobileSDKsConfiguration
import java.io.File
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/** The explore feed SDK as the app starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExploreFeedSDKTest {
    /**
     * The first server serves the remote config, whose base URL the feed pages come from. The
     * second serves the lane files under src/test/resources/explorefeed.
     */
    private val backend = BackendStandIn(File("stubs/backend-data")).start()
    private val lanes = BackendStandIn(File("src/test/resources/explorefeed")).start()

    @Before
    fun startSDK() {
        startKoin { androidContext(ApplicationProvider.getApplicationContext<Application>()) }
        // The property must be set before startSDK so the remote config comes from the first
        // server.
        System.setProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY, backend.remoteConfigUrl)
        DravirixMobileSDKsConfiguration().startSDK(Locale.US)
    }

    @After
    fun stopAll() {
        CoreSDKKoinContext.stop()
        stopKoin()
        backend.stop()
        lanes.stop()
        System.clearProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY)
        // Resets the shared client so nothing set during this test reaches the next one.
        preconfiguredOkHttpClient = null
    }

    @Test
    fun theFeedComesPageByPageFromTheRemoteConfigsBaseUrl() = runBlocking {
        // Offset 0 asks for the first page. A non-null nextOffset means another page follows.
        val first = (ExploreFeedSDK.exploreFeedService().getExploreFeed(offset = 0) as ServiceResult.Success).resultObject
        assertEquals("feed-standin-1", first.id)
        assertEquals(listOf("concerts", "highlights", "near-you"), first.swimGroups.map { it.id })
        val concerts = first.swimGroups.first()
        assertEquals(ExploreFeedSwimGroupLayoutType.PETROLBLUE, concerts.layout.layoutType)
        assertEquals(ExploreFeedSwimLaneContentsLayoutType.PORTRAIT_2_ROWS_SWIPER_S, concerts.swimlanes.single().contents.layout.layoutType)
        assertTrue(concerts.swimlanes.single().hasValidTarget)

        // The first page's nextOffset fetches the second page, and a null nextOffset there marks
        // the last page.
        val next = (ExploreFeedSDK.exploreFeedService().getExploreFeed(offset = first.nextOffset!!) as ServiceResult.Success).resultObject
        assertEquals(listOf("campaign", "theatre"), next.swimGroups.map { it.id })
        assertNull(next.nextOffset)
    }

    @Test
    fun aLanesItemsAreMappedForEachKind() = runBlocking {
        // The lane URL is given in full, so this lane comes from the second server. It asks for up
        // to 20 items from offset 0.
        val result = ExploreFeedSDK.experienceService().getItemFeed("all", "${lanes.baseUrl}/lanes/all-kinds", 0, 20)
        val feed = (result as ServiceResult.Success).resultObject
        assertEquals(7, feed.nextOffset)
        // Seven components need component6 and component7, since the standard List only defines up
        // to component5. The extensions at the end of this file add them.
        val (event, series, artist, venue, city, campaign, message) = feed.items
        event as ExploreFeedEventItem
        assertEquals("Arena" to "Berlin", event.venue?.name to event.city?.name)
        assertEquals(mapOf("promo" to "summer"), (event.target as ExploreFeedMOAEventPromoTarget).additionalQueryParameters)
        assertEquals(4, (series as ExploreFeedEventSeriesItem).eventCount)
        assertEquals(4.5, (artist as ExploreFeedArtistItem).rating?.average)
        assertEquals(52.5, (venue as ExploreFeedVenueItem).geo?.latitude)
        assertEquals("Berlin", (city as ExploreFeedCityItem).title)
        assertEquals("https://shop.example/sale", ((campaign as ExploreFeedCampaignItem).target as ExploreFeedCampaignTargetDeepLink).url)
        assertEquals("New here?", (message as ExploreFeedMessageItem).summary)

        // Taps: an event opens its series with its id; a timeslot series opens its booking.
        assertEquals(NavigationEvent.GoToEventSeriesScreen("s1", false, "eventId=e1&promo=summer"), event.toNavigationEvent())
        // The series has no parameters, so the query is empty. The flag is true here and false for
        // the event above.
        assertEquals(NavigationEvent.GoToEventSeriesScreen("s1", true, ""), series.toNavigationEvent())
    }

    @Test
    fun anItemOfAnUnknownKindFailsTheLane() = runBlocking {
        // A single item of an unknown kind fails the whole lane instead of being skipped.
        val result = ExploreFeedSDK.experienceService().getItemFeed("broken", "${lanes.baseUrl}/lanes/broken", 0, 20)
        assertTrue(result is ServiceResult.Error)
    }
}

/**
 * Throws IndexOutOfBoundsException when the list is shorter, as the standard componentN functions
 * do.
 */
private operator fun <T> List<T>.component6() = this[5]
private operator fun <T> List<T>.component7() = this[6]
