package de.dravirix.app.bus

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A plain Application: the bus is built directly and needs none of the app's setup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RxBusTest {
    @Test
    fun anEventReachesTheSubscribersOfItsClassOnTheMainThread() {
        val bus = RxBus()
        val dialogs = mutableListOf<ShowDialogEvent>()
        val baskets = mutableListOf<ShowBasketEvent>()
        val threads = mutableListOf<Thread>()
        bus.subscribeFor(ShowDialogEvent::class.java) { dialogs += it; threads += Thread.currentThread() }
        bus.subscribeFor(ShowBasketEvent::class.java) { baskets += it }

        val event = ShowDialogEvent(ShowDialogEvent.HTML_TYPE, "https://localhost/page")
        // Posting from another thread: join makes sure the post has happened before the main
        // looper is idled to deliver it.
        val poster = Thread { bus.post(event) }
        poster.start()
        poster.join()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(event), dialogs)
        // single() also proves the event was delivered exactly once.
        assertSame(Looper.getMainLooper().thread, threads.single())
        // Subscriptions are per event class, so the basket subscriber gets nothing.
        assertEquals(emptyList<ShowBasketEvent>(), baskets)
    }
}
