package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket

// Maps a list index to the key of the item at that index.
class TicketSelectionItemKey(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any? {

    /**
     * The index must be within items, or the list lookup throws; the key must be unique across
     * items.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
