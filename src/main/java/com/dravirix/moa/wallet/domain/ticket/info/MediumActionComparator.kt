/*
 * Orders ticket CTAs by their rank in the supplied map, using the same logic as
 * ExtendedActionComparator.
 */
package com.dravirix.moa.wallet.domain.ticket.info

import com.dravirix.moa.wallet.api.ticket.models.TicketCTA

class MediumActionComparator(
    private val ctaOrder: Map<TicketCTA, Comparable<*>>
) : Comparator<TicketCTA> {
    override fun compare(left: TicketCTA, right: TicketCTA): Int {
        val leftOrder = ctaOrder[left]
        val rightOrder = ctaOrder[right]
        // Unranked actions yield null and sort first; two equal ranks return zero.
        return compareValues(leftOrder, rightOrder)
    }
}
