package com.dravirix.moa.wallet.api.order

import com.dravirix.moa.wallet.api.order.models.Order
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper

/**
 * The wallet's orders, known only as far as their tickets are stored.
 */
interface OrderService {
    /** The stored order; null while none of its tickets is stored. */
    suspend fun findOrderById(orderId: String): Order?

    /** The order's info lines: its number and date. */
    fun getOrderInfo(order: Order): TicketInfoWrapper
}
