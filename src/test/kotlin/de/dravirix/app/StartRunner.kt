package de.dravirix.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.google.gson.Gson
import de.dravirix.app.activities.overlay.pojo.Overlay
import de.dravirix.app.wallet.DravirixMobileSDKsConfiguration
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn
import java.io.File

/**
 * The start command (README, "Start"): runs the app in Robolectric as Android starts it, the
 * manifest's application (DravirixApplication.onCreate), then the manifest's launcher activity,
 * resumed; or, with -Dactivity=, the activity of that class name, or the entry a URI leads to
 * (ACTION_VIEW, as a link or a push tap opens it); with -Dtab=<label>, the tab of that label, as a
 * user taps it; with -Dclick=<text>, the screen a tap on that text opens (or the same activity after the tap). It saves a screenshot to
 * target/start-<activity>.png and prints the texts on screen. The backend stand-in serves the app
 * (stubs/backend-data); the runner prints the remote config the SDK fetched from it. Not run by `mvn test` (its name is
 * no test's): `mvn -q -o test -Dtest=StartRunner [-Dactivity=...] [-Doverlay=<JSON file>]`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartRunner {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        // Koin is stopped so that a later run in the same JVM can start the application again.
        stopKoin()
    }

    @Test
    fun start() {
        val application: Application = ApplicationProvider.getApplicationContext()
        // Installed before the launch, so ProcessLifecycleOwner is initialized by the time the
        // activity starts.
        installManifestProviders(application)
        // No property means the manifest's launcher activity.
        val entry = System.getProperty("activity").orEmpty()
        val intent = when {
            // Fails with a NullPointerException when the manifest declares no launcher activity.
            entry.isEmpty() -> application.packageManager.getLaunchIntentForPackage(application.packageName)!!
            // A colon marks a URI; a class name never contains one. setPackage keeps resolution
            // within this app.
            entry.contains(':') -> Intent(Intent.ACTION_VIEW, Uri.parse(entry)).setPackage(application.packageName)
            else -> Intent().setClassName(application, entry)
        }
        // -Dextras=name=value,... : string extras a user's way hands the entry (the series of a booking)
        System.getProperty("extras")?.split(',')?.map { it.split('=', limit = 2) }?.forEach { (name, value) -> intent.putExtra(name, value) }
        // The overlay campaign's "overlay" extra, as the code that starts it hands it: -Doverlay=<JSON file of the overlay>
        System.getProperty("overlay")?.let { intent.putExtra("overlay", Gson().fromJson(File(it).readText(), Overlay::class.java)) }
        // Launched as Activity because the entry's class is only known at run time.
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            var texts = settledTexts()
            // The tab is tapped only after the first screen has settled, so its label is there to
            // tap.
            System.getProperty("tab")?.let { tab ->
                compose.onAllNodesWithText(tab)[0].performClick()
                texts = settledTexts()
            }
            val click = System.getProperty("click")
            if (click == null) {
                show(scenario, texts)
            } else {
                // -Dclick=<text>: a user's tap on the text; the screen it opens is shown instead, or,
                // where it navigates inside the activity, the activity as it stands after the tap.
                compose.onAllNodesWithText(click, useUnmergedTree = true)[0].performScrollTo().performClick()
                // Polls for an activity started by the tap, idling the main looper every 100 ms
                // for up to 5 s; the result is null when none was started.
                val next = runBlocking {
                    withTimeoutOrNull(5_000) {
                        var started = shadowOf(application).nextStartedActivity
                        while (started == null) {
                            shadowOf(Looper.getMainLooper()).idle()
                            delay(100)
                            started = shadowOf(application).nextStartedActivity
                        }
                        started
                    }
                }
                // The activity that was opened runs in its own scenario and is closed after it is
                // shown.
                if (next == null) show(scenario, settledTexts()) else ActivityScenario.launch<Activity>(next).use { show(it, settledTexts()) }
            }
        }
        // The config is polled every 100 ms for up to 10 s; null is printed as "not fetched".
        val remoteConfig = runBlocking {
            withTimeoutOrNull(10_000) {
                var config = CoreSDKDataFactory.remoteConfigRepository().getRemoteConfig()
                while (config == null) {
                    delay(100)
                    config = CoreSDKDataFactory.remoteConfigRepository().getRemoteConfig()
                }
                config
            }
        }
        println("Core SDK started; remote config from ${backend.remoteConfigUrl}: ${remoteConfig?.host ?: "not fetched"}")
    }

    companion object {
        private lateinit var backend: BackendStandIn

        /** Before the application is created: its start fetches the remote config from here. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendStandIn(File("stubs/backend-data")).start()
            System.setProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY, backend.remoteConfigUrl)
            // The consent layer is pointed at this run's server as well.
            System.setProperty(DravirixApplication.CONSENT_REGION_PROPERTY, "${backend.baseUrl}/consent")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.stop()
            // Both properties are cleared so they do not outlive the stopped server.
            System.clearProperty(DravirixMobileSDKsConfiguration.REMOTE_CONFIG_URL_PROPERTY)
            System.clearProperty(DravirixApplication.CONSENT_REGION_PROPERTY)
        }
    }

    /** As a user waits for the screen to load: until its texts stay the same for 2 s (15 s at most). */
    private fun settledTexts(): List<String> {
        // Waits for idle first, so the first read already sees the composed screen.
        compose.waitForIdle()
        var texts = composeTexts()
        var stableSince = System.currentTimeMillis()
        val deadline = stableSince + 15_000
        // Ends after 2 s without a change, or 15 s after the start at the latest; every change
        // restarts the 2 s. A change at 1.5 s means the earliest return is at 3.5 s.
        while (System.currentTimeMillis() - stableSince < 2_000 && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            compose.waitForIdle()
            // The lists are compared by content and order, so a reordering also counts as a
            // change.
            composeTexts().takeIf { it != texts }?.let { texts = it; stableSince = System.currentTimeMillis() }
        }
        return texts
    }

    /** Saves the screenshot of the scenario's activity and prints the texts on screen. */
    private fun show(scenario: ActivityScenario<Activity>, texts: List<String>) {
        scenario.onActivity { activity ->
            val root = activity.window.decorView
            // If the decor view has not been laid out, its width or height is 0 and createBitmap
            // throws.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            root.draw(canvas)
            // Dialogs (such as the consent layer) are windows of their own, drawn over the activity.
            val dialogRoots = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
            // Drawn after the root, so the dialogs lie on top of the activity.
            dialogRoots.forEach { it.draw(canvas) }
            // The file is named after the activity's simple name, so a later run of the same
            // activity overwrites it.
            val file = File("target/start-${activity.javaClass.simpleName}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Started ${activity.javaClass.name}; screenshot: ${file.absolutePath}")
            println("Texts on screen:")
            (viewTexts(root) + dialogRoots.flatMap { viewTexts(it) } + texts).forEach { println("  $it") }
        }
    }

    private fun composeTexts(): List<String> = try {
        // The unmerged tree lists each node's own texts instead of texts merged into their
        // parents.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    } catch (e: IllegalStateException) {
        emptyList() // no Compose content on screen
    }

    private fun viewTexts(view: View): List<String> = when {
        // Views that are invisible or gone are skipped, together with all their children.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        // A WebView's page is not made of views, so it is reported by its last loaded URL.
        view is WebView -> listOf("web page: ${shadowOf(view).lastLoadedUrl}")
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
