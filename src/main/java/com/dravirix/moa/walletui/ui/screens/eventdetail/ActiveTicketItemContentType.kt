package com.dravirix.moa.walletui.ui.screens.eventdetail

/**
 * Content type lookup for the `itemsIndexed` tickets list in EventDetailContent.
 * The content type is always null.
 */
class ActiveTicketItemContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * The list read only bounds-checks the index; every item shares the one null content type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
