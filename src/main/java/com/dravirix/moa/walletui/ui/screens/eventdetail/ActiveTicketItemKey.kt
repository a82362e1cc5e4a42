package com.dravirix.moa.walletui.ui.screens.eventdetail

/**
 * Key lookup for the `itemsIndexed` tickets list in EventDetailContent.
 */
class ActiveTicketItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * Passes both the index and the item to key, so keys can depend on position; an index outside
     * items throws before key runs.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
