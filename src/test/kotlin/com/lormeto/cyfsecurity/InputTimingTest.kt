package com.lormeto.cyfsecurity

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Touch and keystroke timing of the visible activity, as the device-signal SDK captures it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputTimingTest {
    private val application: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun touchAndKeystrokeTimingsAreRecorded() {
        CYFMonitor.initialize(application, "http://localhost:9/devicesignal", null)
        val controller = Robolectric.buildActivity(Activity::class.java).create()
        val field = EditText(controller.get())
        controller.get().setContentView(field)
        controller.start().resume()
        val manager = CYFMonitor.getManager()

        // after() advances the paused looper's clock, which SystemClock follows, so the gaps are
        // exact: the down 40 ms in, the up 120 ms after it.
        after(40) { touch(controller.get(), MotionEvent.ACTION_DOWN) }
        after(120) { touch(controller.get(), MotionEvent.ACTION_UP) }
        // The first change is reported 190 ms after the start: 40 + 120 + 30, the time since the
        // up plus both touch gaps.
        after(30) { field.append("H") }
        after(50) { field.append("i") }
        // Several characters at once: with no clipboard to compare, counted as an autocompletion.
        after(20) { field.append(" there") }
        // A field added later is reported as field 2 in the expected string.
        val laterField = EditText(controller.get())
        controller.get().addContentView(laterField, field.layoutParams)
        after(10) { laterField.append("x") }

        assertEquals(2L, manager.touchManager.totalTouchEventsCount)
        // Per touch its time since the last one plus its kind (2 down, 3 up).
        assertEquals(40L + 2 + 120 + 3, manager.touchManager.sensorData.second)
        // Kind, time since the last change, field, key type (5 shift, 0 other, 2 autocompletion).
        assertEquals("2,190,1,5;2,50,1,0;2,20,1,2;2,10,2,0;", manager.textChangeManager.sensorData.first)
    }

    private fun after(millis: Long, action: () -> Unit) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        action()
    }

    private fun touch(activity: Activity, action: Int) {
        val now = SystemClock.uptimeMillis()
        // Down and event time are both now; dispatching through the decor view reaches the window
        // as a real touch would.
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
    }
}
