package de.dravirix.app.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import de.dravirix.app.DravirixApplication
import de.dravirix.app.activities.NotificationTrampolineActivity
import de.dravirix.app.activities.StartActivity
import de.dravirix.app.bus.RefreshPageEvent
import de.dravirix.app.dagger.Injector
import de.dravirix.app.database.DatabaseService
import de.dravirix.app.loader.UserAgentInterceptor
import de.dravirix.app.services.gcm.DravirixFirebaseMessagingService
import de.dravirix.app.wallet.DravirixMobileSDKsConfiguration
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.Collections
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Push messages, the push token and its registration, and the waiting-room config, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val application: DravirixApplication = ApplicationProvider.getApplicationContext()
    private val notificationManager = application.getSystemService(NotificationManager::class.java)!!

    /** Waits for the value while the main thread handles what the background work hands it. */
    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Hands the messaging service an intent as the system does. */
    private fun startMessagingService(action: String, vararg extras: Pair<String, String>) {
        val intent = Intent(application, DravirixFirebaseMessagingService::class.java).setAction(action)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        Robolectric.buildService(DravirixFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    private fun receive(vararg data: Pair<String, String>): Notification {
        startMessagingService(FirebaseMessagingService.ACTION_MESSAGING_EVENT, *data)
        return waitFor { shadowOf(notificationManager).allNotifications.singleOrNull() }
    }

    private fun storedPushKey(): String? = DatabaseService(application).applicationInfoDAO.lastRecordSet.c2dmRegistrationCode

    private fun pushPreference() = application.getSharedPreferences("DefaultPush", Context.MODE_PRIVATE)

    /** The body the stand-in last got at the path, or null. */
    private fun posted(path: String): Map<*, *>? {
        val connection = URL("${standIn.baseUrl}/$path").openConnection() as HttpURLConnection
        return try {
            if (connection.responseCode == 200) Gson().fromJson(connection.inputStream.reader(), Map::class.java) else null
        } finally {
            connection.disconnect()
        }
    }

    private fun put(path: String, body: String) {
        val connection = URL("${standIn.baseUrl}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }

    @Test
    fun aMessageIsShownWithItsTitleAndLongTextAndItsTapReachesTheLauncher() {
        val long = "Doors open at seven; the support act starts at eight."
        val notification = receive("collapse_key" to "Concert", "title" to "Tonight", "message" to "Doors", "message_long" to long)

        assertEquals("dravirix_push", notification.channelId)
        assertEquals("Notifications", notificationManager.getNotificationChannel("dravirix_push").name)
        assertEquals("Tonight", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(long, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(long, notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)

        // The tap opens the launcher with the trampoline over it, which hands the push on to the launcher.
        val (launcher, trampoline) = shadowOf(notification.contentIntent).savedIntents
        assertEquals(StartActivity::class.java.name, launcher.component!!.className)
        assertEquals(NotificationTrampolineActivity::class.java.name, trampoline.component!!.className)
        val activity = Robolectric.buildActivity(NotificationTrampolineActivity::class.java, trampoline).create().get()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StartActivity::class.java.name, started.component!!.className)
        assertEquals("Tonight", started.getStringExtra("title"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aMessageWithoutLongTextShowsItsShortText() {
        val notification = receive("title" to "Tonight", "message" to "Doors")

        assertEquals("Doors", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun aShortMessageWithoutTitleTakesTheCollapseKeyAndThePicturesComeWithTheAppsUserAgent() {
        val agents = Collections.synchronizedList(mutableListOf<String>())
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val pictures = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                agents += exchange.requestHeaders.getFirst("User-Agent")
                exchange.sendResponseHeaders(200, png.size.toLong())
                exchange.responseBody.use { it.write(png) }
            }
            start()
        }
        try {
            val base = "http://${pictures.address.hostString}:${pictures.address.port}"
            val notification = receive("collapse_key" to "Concert", "message_long" to "Doors open", "imageURL" to "$base/icon.png", "big_imageURL" to "$base/big.png")

            assertEquals("Concert", notification.extras.getString(Notification.EXTRA_TITLE))
            assertNull(notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT))
            assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap::class.java))
            assertEquals(listOf(UserAgentInterceptor.userAgent, UserAgentInterceptor.userAgent), agents)
        } finally {
            pictures.stop(0)
        }
    }

    @Test
    fun aNewTokenIsStored() {
        // The database is made here first, so that the test's reads do not race the service's first write.
        assertNull(storedPushKey())
        startMessagingService(FirebaseMessagingService.ACTION_NEW_TOKEN, "token" to "new-token")
        waitFor { storedPushKey().takeIf { it == "new-token" } }
    }

    @Test
    fun theAppFrameRegistersTheTokenWithTheBackendAndRefreshesThePage() {
        var refreshed = false
        Injector.getApplicationComponent().rxBus().subscribeFor(RefreshPageEvent::class.java) { refreshed = true }
        val token = FirebaseMessaging.getInstance().token.result

        ActivityScenario.launch(StartActivity::class.java).use {
            val body = waitFor { posted("push/register") }
            assertEquals(mapOf("entity" to "push_key", "platform" to "android", "pushKey" to token, "set" to true), body)
            waitFor { storedPushKey().takeIf { it == token } }
            assertTrue(pushPreference().getBoolean("DefaultPush", false))
            waitFor { refreshed.takeIf { it } }
        }
    }

    @Test
    fun aPermissionTakenBackInTheSettingsUnregisters() {
        pushPreference().edit().putBoolean("DefaultPush", true).commit()
        shadowOf(notificationManager).setNotificationsEnabled(false)

        ActivityScenario.launch(StartActivity::class.java).use {
            val body = waitFor { posted("push/unregister") }
            assertEquals(mapOf("entity" to "push_key", "platform" to "android", "pushKey" to "", "set" to false), body)
            waitFor { pushPreference().takeIf { !it.getBoolean("DefaultPush", true) } }
            assertFalse(Injector.getApplicationComponent().stateService().isPushEnable)
        }
    }

    @Test
    fun theWaitingRoomConfigIsEnabledOrDisabledAndAFailedLoadKeepsTheLastOne() {
        val waitingRoom = QueueItContinuesWaitingRoomService()
        fun load(): Boolean {
            val subscriber = waitingRoom.loadQueueItConfig("${standIn.baseUrl}/queueit/config").test()
            return waitFor { subscriber.values().singleOrNull() }
        }
        try {
            assertTrue(load())
            assertEquals("appstart", waitingRoom.wrStartName)
            assertEquals("standin", waitingRoom.queueItSubDomain)

            put("queueit/config", """{"status": {"code": 5}, "data": {"wrStartEnabled": false}}""")
            assertTrue(load())
            assertEquals("appstart", waitingRoom.wrStartName)

            put("queueit/config", """{"status": {"code": 0}, "data": {"wrStartEnabled": false}}""")
            assertFalse(load())
            assertFalse(waitingRoom.isWrStartEnabled)
            assertNull(waitingRoom.wrStartName)
        } finally {
            put("queueit/config", File("stubs/backend-data/queueit/config.json").readText())
        }
    }

    companion object {
        private lateinit var standIn: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            standIn = BackendStandIn(File("stubs/backend-data")).start()
            System.setProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY, standIn.remoteConfigUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            standIn.stop()
            System.clearProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY)
        }
    }
}
