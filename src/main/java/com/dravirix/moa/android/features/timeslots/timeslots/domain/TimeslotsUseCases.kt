package com.dravirix.moa.android.features.timeslots.timeslots.domain

import com.dravirix.moa.android.core.api.basket.BasketService
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.timeslots.api.TimeslotsService
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotCartRequest

/**
 * Puts the chosen tickets into the cart; success carries the cart's ticket count, which becomes the
 * basket count that the basket badges read.
 */
class TimeslotsAddToCartRequestUseCase(
    private val timeslotsService: TimeslotsService,
    private val basketService: BasketService,
) {
    /**
     * The basket count changes only on success. A failure is returned as it is and leaves the
     * count untouched.
     */
    suspend fun call(cartRequest: TimeslotCartRequest): ServiceResult<Int> =
        timeslotsService.addToCart(cartRequest).also {
            if (it is ServiceResult.Success) basketService.updateBasketCount(it.resultObject)
        }
}
