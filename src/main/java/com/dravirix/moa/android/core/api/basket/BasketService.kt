package com.dravirix.moa.android.core.api.basket

/** The number of tickets in the user's basket, for the basket badges. */
interface BasketService {
    /** Reads the current count, so that [getBasketCount] answers it. */
    fun refreshBasketCount()

    fun getBasketCount(): Int
}
