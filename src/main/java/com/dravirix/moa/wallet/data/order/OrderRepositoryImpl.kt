package com.dravirix.moa.wallet.data.order

import com.dravirix.moa.wallet.api.order.models.Order
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.domain.order.OrderRepository
import kotlin.time.Instant

/** An order as its stored order tickets tell it; each of them carries the order's number and date. */
class OrderRepositoryImpl(private val walletDBRepository: WalletDBRepository) : OrderRepository {
    /**
     * Only the first order ticket of the order is read. No stored tickets gives null, and an
     * unparsable date gives a null orderDate.
     */
    override suspend fun findOrderById(orderId: String): Order? =
        walletDBRepository.loadOrderTickets(orderId).firstOrNull()?.let { row ->
            Order(orderId = row.o_orderNo, orderDate = row.o_orderDate?.let { runCatching { Instant.parse(it) }.getOrNull() })
        }
}
