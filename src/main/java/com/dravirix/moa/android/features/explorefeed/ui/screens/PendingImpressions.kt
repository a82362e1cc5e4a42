package com.dravirix.moa.android.features.explorefeed.ui.screens

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane

/**
 * The items seen since the last flush, by lane: impressions are sent one event per lane, when
 * the screen pauses, is left, refreshes or an item is tapped. An item counts once per flush.
 */
internal class PendingImpressions {
    /**
     * Items are keyed by their index in the lane. Seeing the same index again replaces the item
     * but keeps its first place in the order.
     */
    private class Lane(val swimGroup: ExploreFeedSwimGroup, val swimLane: ExploreFeedSwimlane) {
        val items = LinkedHashMap<Int, ExploreFeedExperienceItem>()
    }

    /**
     * Lanes are keyed by group id and lane id together, so the same lane id in two groups stays
     * separate. Insertion order makes events go out in first-seen order.
     */
    private val lanes = LinkedHashMap<Pair<String, String>, Lane>()

    /**
     * add, flush and clear all lock on this object, so no two of them touch the map at once.
     */
    @Synchronized
    fun add(item: ExploreFeedExperienceItem, swimGroup: ExploreFeedSwimGroup, swimLane: ExploreFeedSwimlane, index: Int) {
        lanes.getOrPut(swimGroup.id to swimLane.id) { Lane(swimGroup, swimLane) }.items[index] = item
    }

    /** Hands each lane's seen items, with their indexes, to [send], and forgets them. */
    @Synchronized
    fun flush(send: (ExploreFeedSwimGroup, ExploreFeedSwimlane, List<Pair<ExploreFeedExperienceItem, Int>>) -> Unit) {
        // [send] runs under the lock for each lane. Pairs are flipped from (index, item) to (item,
        // index), so index 3 with item X becomes (X, 3).
        lanes.values.forEach { lane -> send(lane.swimGroup, lane.swimLane, lane.items.map { (index, item) -> item to index }) }
        // The map is cleared only after every lane was sent. If [send] throws, all lanes stay
        // pending.
        lanes.clear()
    }

    @Synchronized
    fun clear() = lanes.clear()
}
