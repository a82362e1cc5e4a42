package com.dravirix.moa.wallet

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.core.api.i18n.PluralResourceEnum
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.core.data.common.network.preconfiguredOkHttpClient
import com.dravirix.moa.core.data.devicedata.DeviceData
import com.dravirix.moa.core.data.wallet.BlockedPassSQL
import com.dravirix.moa.core.data.wallet.OrderTicketSQL
import com.dravirix.moa.core.data.wallet.PassSQL
import com.dravirix.moa.core.api.config.models.RemoteConfig
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.core.injection.CoreSDKKoinContext
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventLifecycleState
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainType
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventSubType
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.ticket.models.BubbleDefinition
import com.dravirix.moa.wallet.api.ticket.models.InfoHighlightEnum
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketGroupingType
import com.dravirix.moa.wallet.data.common.network.WalletApi
import com.dravirix.moa.wallet.data.common.persistence.entitiy.TicketEntity
import com.dravirix.moa.wallet.data.common.persistence.mapper.toDomainModel
import com.dravirix.moa.wallet.data.messagehub.MessageHubRepositoryImpl
import com.dravirix.moa.wallet.data.pass.PassClaimRepositoryImpl
import com.dravirix.moa.wallet.data.public_.WalletSDKDataFactory
import de.dravirix.app.wallet.DravirixMobileSDKsConfiguration
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.component.get
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/** The wallet SDK as the SDK start joins it, against the backend stand-in with the start's data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletSDKTest {
    private val standIn = BackendStandIn(File("stubs/backend-data")).start()

    @Before
    fun startAppKoin() {
        startKoin { androidContext(ApplicationProvider.getApplicationContext<Application>()) }
        System.setProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY, standIn.remoteConfigUrl)
    }

    @After
    fun stopAll() {
        CoreSDKKoinContext.stop()
        stopKoin()
        standIn.stop()
        System.clearProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY)
        preconfiguredOkHttpClient = null
    }

    /** Starts the SDK as the app does, for the customer C-100 of the stand-in's passes. */
    private fun startSDK() {
        DravirixMobileSDKsConfiguration().startSDK(Locale.GERMANY)
        CoreSDKDataFactory.appDatabase().deviceDataQueries.insertDeviceDataIfAbsent(DeviceData("device-1", "C-100"))
    }

    /** Starts the SDK and has the debug dialog's refresh load the wallet from the stand-in. */
    private fun startAndLoad() {
        startSDK()
        runBlocking { WalletSDKFactory.debugService().forceTicketRefresh() }
    }

    private fun ticketsOf(tdlEventId: String, until: (List<Ticket>) -> Boolean): List<Ticket> = runBlocking {
        withTimeout(10_000) { WalletSDKFactory.ticketService().watchTicketsForLiveEvent(tdlEventId).first(until) }
    }

    @Test
    fun aRefresh_loadsTheEventsTicketsFromTheBackend_readBackWithTheirActions() {
        startAndLoad()

        val (passAndOrder, forwarded, eTicket) = ticketsOf("E-1001") { it.size == 3 }

        assertTrue(passAndOrder.pass!!.allowedActions.containsAll(listOf(TicketCTA.REQUEST_CANCELLATION, TicketCTA.FAN_SALE)))
        assertEquals("Erika Muster", passAndOrder.printData?.personalizationData)
        assertFalse(passAndOrder.orderTicket!!.isBlocked)
        assertEquals(listOf(TicketCTA.TRANSFER_RESET), forwarded.pass!!.allowedActions)
        assertNull(eTicket.pass)
        assertTrue(eTicket.isETicket)
        assertEquals(listOf(TicketCTA.FAN_SALE, TicketCTA.SHOW_E_TICKET), eTicket.orderTicket!!.allowedActions)
        assertEquals("Sommernachtskonzert", runBlocking { WalletSDKFactory.liveEventService().watchLiveEvent("E-1001").first() }?.name)
        val liveEvents = WalletSDKDataFactory.liveEventRepository()
        assertEquals(true to false, runBlocking {
            liveEvents.watchCancellationAllowedForEvent("E-1001").first() to liveEvents.watchCancellationAllowedForEvent("E-1002").first()
        })
    }

    @Test
    fun aBackgroundUpdate_chainsTheNextJobThatTheBackendAsksFor() {
        put("passes/passes", passList(PassState.ASSIGNED, """{ "delayInSec": 1 }"""))
        startAndLoad()
        ticketsOf("E-1001") { tickets -> tickets.any { it.pass?.state == PassState.ASSIGNED } }

        put("passes/passes", passList(PassState.CANCELLATION, "null"))

        ticketsOf("E-1001") { tickets -> tickets.any { it.pass?.state == PassState.CANCELLATION } }
    }

    @Test
    fun theLifecycleState_movesOnWhenTheEventsStartPasses() {
        val start = Clock.System.now() + 2.seconds
        put("eventcontent/events/E-1001", File("stubs/backend-data/eventcontent/events/E-1001.json").readText().replace("2027-06-19T18:00:00Z", start.toString()))
        startAndLoad()

        val states = runBlocking {
            withTimeout(10_000) { WalletSDKFactory.liveEventService().watchLiveEventLifecycleState("E-1001").take(2).toList() }
        }
        assertEquals(listOf(LiveEventLifecycleState.UPCOMING, LiveEventLifecycleState.STARTED), states)
    }

    @Test
    fun withNoStoredConfig_theMessagesFetchIt_andAFailedFetchIsAFailedTanResult() = runBlocking {
        startSDK()
        val walletApi = WalletSDKDataFactory.get<WalletApi>()
        fun notStoredYet(fetch: suspend () -> Result<RemoteConfig>) = object : RemoteConfigRepository {
            override suspend fun fetchRemoteConfig() = fetch()
            override suspend fun getRemoteConfig(): RemoteConfig? = null
        }

        val messages = MessageHubRepositoryImpl(walletApi, notStoredYet { WalletSDKDataFactory.get<RemoteConfigRepository>().fetchRemoteConfig() })
        assertTrue(messages.loadMessages().getOrThrow().isNotEmpty())
        val offline = PassClaimRepositoryImpl(walletApi, notStoredYet { Result.failure(IOException("offline")) }, WalletSDKDataFactory.localDBSource())
        assertTrue(offline.validateTan("TAN-1").isFailure)
    }

    @Test
    fun theDebugDeletion_dropsTheStoredPasses_andKeepsTheOrderTickets() = runBlocking {
        startAndLoad()
        ticketsOf("E-1001") { it.size == 3 }

        WalletSDKFactory.debugService().deleteLocalPassList()

        val tickets = ticketsOf("E-1001") { tickets -> tickets.none { it.pass != null } }
        assertEquals(listOf("T-7001", "T-7002", "T-7010"), tickets.map { it.tdlTicketId })
        assertTrue(tickets.all { it.orderTicket != null })
    }

    @Test
    fun theTicketInfo_ofAnIssuedAnIssuingAndABlockedPass() = runBlocking {
        startSDK()
        val service = WalletSDKFactory.ticketInfoService()
        val event = LiveEvent(
            "E-1", "W-1", "Konzert", Clock.System.now() + 30.days, null, true, true,
            LiveEventMainType.TICKET, null, null, null, null, null, null, null,
        )
        val issued = ticket(pass(PassState.ASSIGNED), null, null, event)

        assertNull(service.getTicketTopBubble(issued))
        assertEquals(
            listOf("C-100", "P-1", "QR-1"),
            service.getPassTicketInfo(issued, issued.pass!!, true, event)?.elements?.map { it.value },
        )
        val extended = service.getTicketInfoExtended(issued, event)!!
        assertEquals(TextResourceEnum.info_pass_cancellable_hint, extended.statusInfo?.hint)
        assertEquals(
            listOf(TicketCTA.REQUEST_CANCELLATION, TicketCTA.FAN_SALE, TicketCTA.RE_PERSONALIZATION),
            extended.primaryActions?.map { it.action },
        )
        assertEquals(listOf(TicketCTA.CALENDAR_SHARE, TicketCTA.EVENT_SHARE), extended.secondaryActions?.map { it.action })

        val issuing = ticket(pass(PassState.ISSUING), null, null, event)
        assertEquals(BubbleDefinition(TextResourceEnum.bubble_pass_issuing, InfoHighlightEnum.PINK), service.getTicketTopBubble(issuing))
        assertEquals(listOf("C-100", "P-1"), service.getPassTicketInfo(issuing, issuing.pass!!, true, event)?.elements?.map { it.value })

        val blocked = ticket(pass(PassState.BLOCKED), null, null, event)
        assertEquals(TextResourceEnum.bubble_pending_reconciliation, service.getTicketTopBubble(blocked)?.text)
        // An order ticket of a pass is blocked until its blocked-pass entry is validated.
        assertTrue(ticket(null, passOrderTicket, BlockedPassSQL("P-1", 0), event).orderTicket!!.isBlocked)
        assertFalse(ticket(null, passOrderTicket, BlockedPassSQL("P-1", 1), event).orderTicket!!.isBlocked)
    }

    @Test
    fun theGroupHeader_namesTheTicketsByTheEventsTypes() {
        startSDK()
        val service = WalletSDKFactory.ticketInfoService()

        val extras = service.getDetailTicketGroupHeader(TicketGroupingType.active, 2, LiveEventMainType.PRODUCT, LiveEventSubType.TIMED_EXTRA)
        val items = service.getDetailTicketGroupHeader(TicketGroupingType.sold, 1, LiveEventMainType.PRODUCT, LiveEventSubType.DEFAULT)
        val tickets = service.getDetailTicketGroupHeader(TicketGroupingType.transfered, 0, LiveEventMainType.PACKAGE, null)

        assertEquals(TextResourceEnum.detail_ticketgroup_extras_active to PluralResourceEnum.no_of_extra, extras.title to extras.subHeader)
        assertEquals(TextResourceEnum.detail_ticketgroup_items_sold to PluralResourceEnum.no_of_item, items.title to items.subHeader)
        assertEquals(TextResourceEnum.detail_ticketgroup_transfered to null, tickets.title to tickets.subHeader)
    }

    private fun ticket(pass: PassSQL?, orderTicket: OrderTicketSQL?, blocked: BlockedPassSQL?, event: LiveEvent) =
        TicketEntity("T-1", pass, orderTicket, blocked).toDomainModel("C-100", event, Clock.System.now())

    private fun pass(state: PassState) = PassSQL(
        "P-1", "T-1", "E-1", null, "C-100", "C-100", state.value, "QR-1", null, null, null, null, 0, 1, 0, 1, 1, 0,
        null, null, null, null, null, null, null, null,
    )

    private val passOrderTicket = OrderTicketSQL(
        "T-1", "E-1", "O-1", null, "P-1", "PASS", "STANDARD", "NOT_IN_RESALE_PROCESS", 0, null, null, null, null, null,
        null, null, null, null, null,
    )

    private fun passList(state: PassState, nextJob: String) = """{ "passes": [ { "passId": "P-9", "tdlTicketId": "T-9",
        "tdlEventId": "E-1001", "holderId": "C-100", "state": "${state.value}" } ], "nextJob": $nextJob }"""

    /** Sets the stand-in's answer for [path], as a backend change would. */
    private fun put(path: String, body: String) {
        val connection = URL("${standIn.baseUrl}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }
}
