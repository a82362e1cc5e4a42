package de.dravirix.app.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens that host content (the timeslot booking, the overlay campaign): a
 * screen with a layout sets it from [layoutResourceId]; a Compose screen answers -1 and sets its
 * content itself.
 */
abstract class ComponentContentActivity : AppCompatActivity() {

    abstract val layoutResourceId: Int

    /** A detail screen of the first level, opened from a main screen. */
    open val isDetailAActivity: Boolean
        get() = false

    /** A detail screen of the second level, opened from a detail screen. */
    open val isDetailBActivity: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (layoutResourceId != -1) setContentView(layoutResourceId)
    }

    /** What Back does on this screen; by default the system's Back. */
    open fun onBackPressedInvoked() {
        onBackPressedDispatcher.onBackPressed()
    }
}
