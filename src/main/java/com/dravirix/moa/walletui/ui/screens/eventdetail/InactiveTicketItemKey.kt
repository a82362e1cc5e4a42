package com.dravirix.moa.walletui.ui.screens.eventdetail

/**
 * Key lookup for the second `itemsIndexed` tickets list in EventDetailContent.
 */
class InactiveTicketItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * Same key rule as the first list: an out-of-range index throws before key is called.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
