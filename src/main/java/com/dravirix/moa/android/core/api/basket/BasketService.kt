package com.dravirix.moa.android.core.api.basket

/** The number of tickets in the user's basket, for the basket badges. */
interface BasketService {
    /** Reads the current count, so that [getBasketCount] answers it. */
    fun refreshBasketCount()

    fun getBasketCount(): Int

    /** Keeps [count] as the basket's count, as a put into the basket leaves it. */
    fun updateBasketCount(count: Int)
}
