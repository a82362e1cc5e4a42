package com.dravirix.moa.walletui.ui.screens.overview

// Maps a list index to the key built from the index and its item.
class EventListItemKey(
    val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * Throws if index is outside items; keys must stay unique across the list.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
