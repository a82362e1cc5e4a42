package de.dravirix.app.components.sortablelist.holders

import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import de.dravirix.app.DravirixApplication
import de.dravirix.app.bus.ItemChangedEvent
import de.dravirix.app.bus.RxBus
import de.dravirix.app.bus.UpdateExtendedContentEvent
import de.dravirix.app.components.sortablelist.SortableComponentsAdapter
import de.dravirix.app.components.sortablelist.items.FooterModel
import de.dravirix.app.components.sortablelist.items.HeaderModel
import de.dravirix.app.dagger.Injector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HeaderHolderTest {
    private val application: DravirixApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun theEditButtonTogglesEditModeAndPostsItsEvents() {
        // Spinner entries "All" and "Mine" with index 1 selected, so "Mine" shows.
        val header = HeaderHolder(HeaderModel("Favorites"), listOf("All", "Mine"), 1)
        val adapter = SortableComponentsAdapter(
            listOf(header, FooterHolder(FooterModel("End", "No more"))), null, "list", null, LinearLayoutManager.VERTICAL,
        )
        val list = RecyclerView(application).apply { layoutManager = LinearLayoutManager(application) }
        list.adapter = adapter
        // The holder is created and bound by hand, so no layout pass is needed.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0)) as HeaderHolder.HeaderViewHolder
        adapter.bindViewHolder(holder, 0)
        assertEquals("Favorites", holder.mTitle.text)
        assertEquals(1, holder.spinner.selectedItemPosition)
        assertEquals("Edit", holder.editModeButton.text)

        // Idled before subscribing, so events from the first bind (the spinner's selection) are
        // delivered before the subscriptions exist.
        shadowOf(Looper.getMainLooper()).idle()
        val events = mutableListOf<String>()
        val bus: RxBus = Injector.getApplicationComponent().rxBus()
        // The spinner reports its selection too; only the edit button's events count here.
        bus.subscribeFor(ItemChangedEvent::class.java) { if ("Spinner" !in it.eventInfo) events += it.eventInfo }
        bus.subscribeFor(UpdateExtendedContentEvent::class.java) { events += it.eventInfo }

        // Entering edit mode deselects all. The button text is set on bind, hence the rebind
        // before reading it.
        holder.editModeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        adapter.bindViewHolder(holder, 0)
        assertEquals(listOf("ItemChangedEvent DataSelectAllItems, id -1, selected false"), events)
        assertEquals("Done", holder.editModeButton.text)

        events.clear()
        // Leaving edit mode also sets the two buttons' visibility.
        holder.editModeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        adapter.bindViewHolder(holder, 0)
        // Sorted, so the check doesn't depend on the order the two event classes are delivered in.
        assertEquals(
            listOf(
                "ItemChangedEvent DataSelectAllItems, id -1, selected false",
                "UpdateExtendedContentEvent addItemsFAB, visible true",
                "UpdateExtendedContentEvent deleteItemsFAB, visible false",
            ),
            events.sorted(),
        )
        assertEquals("Edit", holder.editModeButton.text)
    }
}
