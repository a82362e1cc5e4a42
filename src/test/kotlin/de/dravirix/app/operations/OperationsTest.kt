package de.dravirix.app.operations

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import de.dravirix.app.DravirixApplication
import de.dravirix.app.activities.StartActivity
import de.dravirix.app.offlineticket.j256.OfflineTicketDatabaseServiceJ256
import de.dravirix.app.scripting.Environment
import de.dravirix.app.scripting.parser.ExpressionParser
import de.dravirix.app.scripting.runtime.DefaultEnvironment
import de.dravirix.app.scripting.runtime.ModelEnvironment
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subscribers.TestSubscriber
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The operations run by scripts on the app frame (StartActivity), their screen. */
@RunWith(RobolectricTestRunner::class)
class OperationsTest {
    private val application: DravirixApplication = ApplicationProvider.getApplicationContext()

    /**
     * The test body runs inside the launched StartActivity on the main thread; names other than
     * CONTEXT fall back to DefaultEnvironment.
     */
    private fun onScreen(test: (StartActivity, Environment) -> Unit) {
        ActivityScenario.launch(StartActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                test(activity, ModelEnvironment(mapOf(Environment.CONTEXT to activity), DefaultEnvironment(application)))
            }
        }
    }

    /**
     * Parses and evaluates in one step and returns whatever value the script yields.
     */
    private fun run(script: String, env: Environment): Any? = ExpressionParser(script).parse().evaluate(env)

    @Suppress("UNCHECKED_CAST")
    private fun subscribe(script: String, env: Environment): TestSubscriber<Any> = (run(script, env) as Flowable<Any>).test().also { idle() }

    /**
     * Robolectric's main looper runs posted work only when idled, hence the explicit calls.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects every TextView's text depth-first, so screen content can be checked without view
     * ids.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Answers the screen's last permission request, each as granted or not. */
    private fun answerPermissionRequest(activity: StartActivity, granted: Boolean) {
        // Nothing answers the request by itself, so the result is delivered by calling
        // onRequestPermissionsResult directly.
        val request = shadowOf(activity).lastRequestedPermission
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // One identical result per requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        idle()
    }

    @Test
    fun showMessageShowsASnackbarAndEndsInNullObj() = onScreen { activity, env ->
        val message = subscribe("showMessage('Saved', 1)", env)
        assertTrue("Saved" in texts(activity.window.decorView))
        message.assertNotComplete()

        // The Flowable completes only once the message is gone; advancing the clock 3 seconds lets
        // it end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        message.assertComplete()
        // The single emitted value is itself a Flowable whose first item is NULL_OBJ.
        assertSame(Environment.NULL_OBJ, (message.values().single() as Flowable<*>).blockingFirst())
    }

    @Test
    fun askPermissionGpsIsGrantedOrRefused() = onScreen { activity, env ->
        val refused = subscribe("askPermission('gps')", env)
        // 'gps' asks for fine and coarse location together, fine first.
        assertEquals(listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answerPermissionRequest(activity, granted = false)
        refused.assertValues(false).assertComplete()

        // With both already granted, the answer is true without any answer from the test.
        shadowOf(application).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        subscribe("askPermission('gps')", env).assertValues(true).assertComplete()
    }

    @Test
    fun askPermissionGpsWithItsOwnDialogAsksTheSystemOnlyAfterAYes() = onScreen { activity, env ->
        val answer = subscribe("askPermission('gps', {showCustomView: true})", env)
        // showCustomView puts the app's own dialog first; the system request follows only after
        // the positive button.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("Use your location" in texts(dialog.window!!.decorView))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        answerPermissionRequest(activity, granted = true)
        answer.assertValues(true)
    }

    @Test
    fun askPermissionPushShowsThePushDialogAndTellsTheAnswer() = onScreen { _, env ->
        val answer = subscribe("askPermission('push')", env)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("Turn on notifications" in texts(dialog.window!!.decorView))
        // The negative button answers false without any system request being answered.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        answer.assertValues(false)
    }

    @Test
    fun awaitEvaluatesOnNextWithTheValueAndThenOnComplete() = onScreen { activity, env ->
        shadowOf(application).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        fun mail(subject: String) = "sendMail({recipient: 'fan@example.com', subject: '$subject'})"
        // Only the first and last scripts run here, so the 'refused' mail is never sent.
        subscribe("await(askPermission('gps'), ${mail("granted")}, ${mail("refused")}, ${mail("done")})", env)

        // Each sendMail starts a chooser wrapping the mail; the sequence ends when
        // nextStartedActivity returns null.
        val subjects = generateSequence { shadowOf(activity).nextStartedActivity }.map { chooser ->
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(listOf("fan@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
            mail.getStringExtra(Intent.EXTRA_SUBJECT)
        }.toList()
        // The last started activity comes first.
        assertEquals(listOf("done", "granted"), subjects)
    }

    @Test
    fun userLogoutEndsTheLoginAndClearsThePasswordAndTheOfflineTickets() {
        val login = application.getSharedPreferences("LoginService", Context.MODE_PRIVATE)
        login.edit().putString("password", "secret").commit()
        // Opening and closing the service creates the database file for logout to remove.
        OfflineTicketDatabaseServiceJ256().close()
        val database = File(application.filesDir, "offlineticket.db")
        assertTrue(database.isFile)

        // Logout needs no screen, so the plain DefaultEnvironment is enough.
        val result = run("userLogout('Logged out')", DefaultEnvironment(application)) as Flowable<*>
        assertEquals("ok", result.blockingFirst())
        assertFalse(login.contains("password"))
        assertFalse(database.exists())
    }
}
