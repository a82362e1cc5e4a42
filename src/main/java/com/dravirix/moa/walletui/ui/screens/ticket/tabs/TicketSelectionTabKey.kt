package com.dravirix.moa.walletui.ui.screens.ticket.tabs

/** Key lookup of the ticket selection bar's tabs. */
class TicketSelectionTabKey(
    private val key: (Int, String) -> Any,
    private val items: List<String>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
