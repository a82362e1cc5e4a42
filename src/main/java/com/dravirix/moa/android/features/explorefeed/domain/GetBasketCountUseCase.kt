/*
 * Asks the basket service to refresh its basket count, then reads and returns the service's
 * current count.
 */
package com.dravirix.moa.android.features.explorefeed.domain

import com.dravirix.moa.android.core.api.basket.BasketService

class GetBasketCountUseCase(private val basketService: BasketService) {
    fun call(): Int {
        basketService.refreshBasketCount()
        return basketService.getBasketCount()
    }
}
