package com.dravirix.moa.walletui.ui.screens.ticket.tabs

/** Content type lookup of the ticket selection bar's tabs: all tabs share the one null type. */
class TicketSelectionTabContentType(
    private val items: List<String>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
