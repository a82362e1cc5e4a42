package com.dravirix.moa.wallet.domain.order

import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.order.OrderService
import com.dravirix.moa.wallet.api.order.models.Order
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoElement
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

internal class OrderServiceImpl(private val orderRepository: OrderRepository) : OrderService {
    override suspend fun findOrderById(orderId: String): Order? = orderRepository.findOrderById(orderId)

    /** The date is the order's day (ISO, yyyy-MM-dd) in the device's time zone. */
    override fun getOrderInfo(order: Order): TicketInfoWrapper = TicketInfoWrapper(
        TextResourceEnum.ticket_orderinfo_headline,
        listOfNotNull(
            TicketInfoElement(TextResourceEnum.ticket_orderinfo_orderno, order.orderId),
            order.orderDate?.let {
                // The day depends on the device's zone. An order at 23:30 UTC shows the next day
                // on a device at UTC+2. Without an order date, listOfNotNull leaves the date row
                // out.
                TicketInfoElement(TextResourceEnum.ticket_orderinfo_date, it.toLocalDateTime(TimeZone.currentSystemDefault()).date.toString())
            },
        ),
    )
}
