package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket

// Default content type for list items: none.
object DefaultTicketSelectionContentType : (Any?) -> Nothing? {
    /**
     * Returning null means no content type is set, so every item shares the default slot reuse
     * pool.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
