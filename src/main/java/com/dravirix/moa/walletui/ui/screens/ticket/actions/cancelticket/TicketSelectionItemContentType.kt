package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket

// Maps a list index to the content type of the item at that index.
class TicketSelectionItemContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    /**
     * A null content type here groups the item with all untyped items for composition reuse.
     */
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
