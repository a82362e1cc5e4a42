package app.util

import android.app.Activity
import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lormeto.cyfsecurity.CYFMonitor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** The device-signal SDK's set-up: it reports success once enough orientation and motion samples are in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SensorCollectionTest {
    private val application: Application = ApplicationProvider.getApplicationContext()
    private val sensorManager = application.getSystemService(SensorManager::class.java)
    /**
     * Each sensor is also registered with the shadow sensor manager, so the collectors find it.
     */
    private val sensors = listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GYROSCOPE)
        .map { ShadowSensor.newInstance(it).also(shadowOf(sensorManager)::addSensor) }

    @Before
    fun deviceWithSensors() {
        // The collectors ask for the sensor service under their hidden (in this build empty) name.
        shadowOf(application).setSystemService(SensorSampler.sensorServiceName, sensorManager)
        shadowOf(application).setSystemService(MotionSensor.sensorServiceName, sensorManager)
    }

    @Test
    fun initSucceedsOnceTheSamplesAreIn() {
        val reports = mutableListOf<String>()
        CYFMonitor.initialize(application, "http://localhost:9/devicesignal", object : CYFMonitor.SDKListener {
            override fun onSDKInitSuccess() {
                reports += "success"
            }

            override fun onSDKInitFailure(reason: String?) {
                reports += "failure $reason"
            }
        })
        Robolectric.buildActivity(Activity::class.java).setup()

        // 32 rounds of 100 ms, that is 3.2 s and 96 events, are not enough for a report.
        repeat(32) { sampleAfter100Ms() }
        assertEquals(emptyList<String>(), reports)
        // Three more rounds, 3.5 s and 105 events in all, bring exactly one success and no
        // failure.
        repeat(3) { sampleAfter100Ms() }
        assertEquals(listOf("success"), reports)
    }

    private fun sampleAfter100Ms() {
        // Advances the main looper's clock by 100 ms and runs what falls due before the next
        // events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        for (sensor in sensors) {
            // Every sensor gets the same values.
            val event = SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(0.3f, 9.6f, 1.2f)).build()
            shadowOf(sensorManager).sendSensorEventToListeners(event)
        }
    }
}
