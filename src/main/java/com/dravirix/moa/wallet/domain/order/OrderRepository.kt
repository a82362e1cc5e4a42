package com.dravirix.moa.wallet.domain.order

import com.dravirix.moa.wallet.api.order.models.Order

interface OrderRepository {
    /**
     * Null where there is no order with this id.
     */
    suspend fun findOrderById(orderId: String): Order?
}
