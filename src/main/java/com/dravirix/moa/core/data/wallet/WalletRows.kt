package com.dravirix.moa.core.data.wallet

import app.cash.sqldelight.db.SqlCursor

/**
 * The wallet's rows in AppDatabase. Flags are INTEGER columns holding 1 or 0 (read with
 * getBoolValue), instants and durations ISO-8601 text, print and personalization data JSON text.
 */
data class PassSQL(
    val p_passId: String,
    val p_tdlTicketId: String,
    val p_tdlEventId: String,
    val p_tdlOrderId: String?,
    val p_holderId: String?,
    val p_purchaserId: String?,
    val p_passStateValue: String?,
    val p_barCode: String?,
    val p_barCodeVisible: String?,
    val p_printData: String?,
    val p_personalizationData: String?,
    val p_claimId: String?,
    val p_passUsed: Long?,
    val p_cancellationAllowed: Long?,
    val p_passRejectionAllowed: Long?,
    val p_repersonalizationAllowed: Long?,
    val p_resaleAllowed: Long?,
    val p_claimAllowed: Long?,
    val p_forwardStart: String?,
    val p_forwardEnd: String?,
    val p_freePersonalization: Long?,
    val p_useExternalRepersonalization: Long?,
    val p_reconciliationSucceed: Long?,
    val p_timeslotStart: String?,
    val p_timeslotEnd: String?,
    val p_timeslotName: String?,
) {
    /**
     * Same order as COLUMNS, since insert binds by position.
     */
    internal fun values(): List<Any?> = listOf(
        p_passId, p_tdlTicketId, p_tdlEventId, p_tdlOrderId, p_holderId, p_purchaserId, p_passStateValue,
        p_barCode, p_barCodeVisible, p_printData, p_personalizationData, p_claimId, p_passUsed,
        p_cancellationAllowed, p_passRejectionAllowed, p_repersonalizationAllowed, p_resaleAllowed, p_claimAllowed,
        p_forwardStart, p_forwardEnd, p_freePersonalization, p_useExternalRepersonalization, p_reconciliationSucceed,
        p_timeslotStart, p_timeslotEnd, p_timeslotName,
    )

    internal companion object {
        const val TABLE = "passSQL"
        val COLUMNS = listOf(
            "p_passId", "p_tdlTicketId", "p_tdlEventId", "p_tdlOrderId", "p_holderId", "p_purchaserId",
            "p_passStateValue", "p_barCode", "p_barCodeVisible", "p_printData", "p_personalizationData", "p_claimId",
            "p_passUsed", "p_cancellationAllowed", "p_passRejectionAllowed", "p_repersonalizationAllowed",
            "p_resaleAllowed", "p_claimAllowed", "p_forwardStart", "p_forwardEnd", "p_freePersonalization",
            "p_useExternalRepersonalization", "p_reconciliationSucceed", "p_timeslotStart", "p_timeslotEnd",
            "p_timeslotName",
        )
        // Indices into COLUMNS of the INTEGER columns: 12..17 are p_passUsed to p_claimAllowed,
        // and 20..22 are p_freePersonalization to p_reconciliationSucceed.
        private val LONG_COLUMNS = setOf(12, 13, 14, 15, 16, 17, 20, 21, 22)

        /** The row whose first column is at [offset]; null where that key column is null (an outer join's missing side). */
        fun read(cursor: SqlCursor, offset: Int = 0): PassSQL? {
            // A null key means the outer join found no pass, so the row is absent.
            val key = cursor.getString(offset) ?: return null
            val s = { i: Int -> cursor.getString(offset + i) }
            val l = { i: Int -> cursor.getLong(offset + i) }
            // Uses !! only for ticket and event id, which are NOT NULL. The integer flags stay
            // nullable.
            return PassSQL(
                key, s(1)!!, s(2)!!, s(3), s(4), s(5), s(6), s(7), s(8), s(9), s(10), s(11), l(12), l(13), l(14),
                l(15), l(16), l(17), s(18), s(19), l(20), l(21), l(22), s(23), s(24), s(25),
            )
        }

        // LONG_COLUMNS is checked first. Only indices 0..2 get NOT NULL, and the integer columns
        // are nullable.
        fun columnsSql() = COLUMNS.mapIndexed { i, c ->
            c + if (i in LONG_COLUMNS) " INTEGER" else if (i < 3) " TEXT NOT NULL" else " TEXT"
        }.joinToString()
    }
}

/** One ticket of an order; o_passId names the pass of a PASS ticket, o_orderDate is the order's. */
data class OrderTicketSQL(
    val o_tdlTicketId: String,
    val o_tdlEventId: String,
    val o_orderNo: String,
    val o_orderDate: String?,
    val o_passId: String?,
    val o_ticketType: String?,
    val o_ticketState: String?,
    val o_resaleState: String?,
    val o_resalableOnFanSale: Long,
    val o_fansaleUrlPathSeat: String?,
    val o_ticketDirectURL: String?,
    val o_htmlURL: String?,
    val o_googleURL: String?,
    val o_walletURL: String?,
    val o_barcodeURL: String?,
    val o_printData: String?,
    val o_personalizationData: String?,
    val o_timeslotStart: String?,
    val o_timeslotEnd: String?,
) {
    /**
     * Same order as COLUMNS. o_resalableOnFanSale at index 8 is the one Long.
     */
    internal fun values(): List<Any?> = listOf(
        o_tdlTicketId, o_tdlEventId, o_orderNo, o_orderDate, o_passId, o_ticketType, o_ticketState, o_resaleState,
        o_resalableOnFanSale, o_fansaleUrlPathSeat, o_ticketDirectURL, o_htmlURL, o_googleURL, o_walletURL,
        o_barcodeURL, o_printData, o_personalizationData, o_timeslotStart, o_timeslotEnd,
    )

    internal companion object {
        const val TABLE = "orderTicketSQL"
        val COLUMNS = listOf(
            "o_tdlTicketId", "o_tdlEventId", "o_orderNo", "o_orderDate", "o_passId", "o_ticketType", "o_ticketState",
            "o_resaleState", "o_resalableOnFanSale", "o_fansaleUrlPathSeat", "o_ticketDirectURL", "o_htmlURL",
            "o_googleURL", "o_walletURL", "o_barcodeURL", "o_printData", "o_personalizationData", "o_timeslotStart",
            "o_timeslotEnd",
        )

        fun read(cursor: SqlCursor, offset: Int = 0): OrderTicketSQL? {
            val key = cursor.getString(offset) ?: return null
            val s = { i: Int -> cursor.getString(offset + i) }
            // getLong(offset + 8) uses !! because index 8 is the one NOT NULL integer column.
            return OrderTicketSQL(
                key, s(1)!!, s(2)!!, s(3), s(4), s(5), s(6), s(7), cursor.getLong(offset + 8)!!, s(9), s(10), s(11),
                s(12), s(13), s(14), s(15), s(16), s(17), s(18),
            )
        }

        fun columnsSql() = COLUMNS.mapIndexed { i, c ->
            c + if (i == 8) " INTEGER NOT NULL" else if (i < 3) " TEXT NOT NULL" else " TEXT"
        }.joinToString()
    }
}

/** A pass that came blocked; b_isValidate is 1 once its validation went through. */
data class BlockedPassSQL(
    val b_passId: String,
    val b_isValidate: Long?,
)

/** An event the customer holds tickets for, from the event content. */
data class LiveEventSQL(
    val l_tdlEventId: String,
    val l_webEventId: String?,
    val l_name: String?,
    val l_startDate: String?,
    val l_endDate: String?,
    val l_showEventDate: Long,
    val l_showEventTime: Long,
    val l_mainType: String?,
    val l_subType: String?,
    val l_venueId: String?,
    val l_venueName: String?,
    val l_artistName: String?,
    val l_defaultImageUrl: String?,
    val l_seatMapUrl: String?,
    val l_saleMode: String?,
    val l_postponedFrom: String?,
) {
    internal fun values(): List<Any?> = listOf(
        l_tdlEventId, l_webEventId, l_name, l_startDate, l_endDate, l_showEventDate, l_showEventTime, l_mainType,
        l_subType, l_venueId, l_venueName, l_artistName, l_defaultImageUrl, l_seatMapUrl, l_saleMode, l_postponedFrom,
    )

    internal companion object {
        const val TABLE = "liveEventSQL"
        val COLUMNS = listOf(
            "l_tdlEventId", "l_webEventId", "l_name", "l_startDate", "l_endDate", "l_showEventDate", "l_showEventTime",
            "l_mainType", "l_subType", "l_venueId", "l_venueName", "l_artistName", "l_defaultImageUrl", "l_seatMapUrl",
            "l_saleMode", "l_postponedFrom",
        )

        // Reads from column 0 with no offset, so a query must select COLUMNS first and in this
        // order.
        fun read(cursor: SqlCursor): LiveEventSQL {
            val s = { i: Int -> cursor.getString(i) }
            // Columns 5 and 6 use !! because columnsSql makes them NOT NULL.
            return LiveEventSQL(
                s(0)!!, s(1), s(2), s(3), s(4), cursor.getLong(5)!!, cursor.getLong(6)!!, s(7), s(8), s(9), s(10),
                s(11), s(12), s(13), s(14), s(15),
            )
        }

        fun columnsSql() = COLUMNS.mapIndexed { i, c ->
            c + if (i == 5 || i == 6) " INTEGER NOT NULL" else if (i == 0) " TEXT NOT NULL" else " TEXT"
        }.joinToString()
    }
}
