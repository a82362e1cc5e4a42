package com.dravirix.moa.walletui.ui.screens.eventdetail

/**
 * Content type lookup for the second `itemsIndexed` tickets list in EventDetailContent.
 * The content type is always null.
 */
class InactiveTicketItemContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * The list read only checks the index; all items share a null content type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
