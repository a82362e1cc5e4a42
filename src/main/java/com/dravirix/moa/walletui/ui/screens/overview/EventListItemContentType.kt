package com.dravirix.moa.walletui.ui.screens.overview

// The content type is always null; the item is still looked up by index.
class EventListItemContentType(private val items: List<Any?>) : (Int) -> Any? {
    /**
     * Throws if index is outside items, even though the result is null.
     */
    override fun invoke(index: Int): Any? = when (val item = items[index]) {
        else -> null
    }
}
