package com.dravirix.moa.android.features.timeslots.timeslots.domain

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.timeslots.api.TimeslotsService
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.TimeslotCartRequest

/** Puts the chosen tickets into the cart; success carries the cart's ticket count. */
class TimeslotsAddToCartRequestUseCase(private val timeslotsService: TimeslotsService) {
    suspend fun call(cartRequest: TimeslotCartRequest): ServiceResult<Int> = timeslotsService.addToCart(cartRequest)
}

/** The cart's ticket count as the last add-to-cart left it. */
class GetBasketCountUseCase(private val timeslotsService: TimeslotsService) {
    fun call(): Int = timeslotsService.getBasketCount()
}
