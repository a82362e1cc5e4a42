package com.dravirix.moa.core.data.wallet

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * The wallet's tables: passes, order tickets, blocked passes and the live events they belong to. A
 * ticket is what a pass and an order ticket with the same tdl ticket id stand for together.
 */
class WalletQueries(driver: SqlDriver) : TransacterImpl(driver) {

    /**
     * The tickets of [tdlEventId], each with its pass, order ticket and blocked-pass entry where
     * there is one, in ticket id order.
     */
    fun <T : Any> selectTicketsForEvent(
        tdlEventId: String,
        mapper: (tdlTicketId: String, pass: PassSQL?, orderTicket: OrderTicketSQL?, blockedPass: BlockedPassSQL?) -> T,
    ): Query<T> = BoundQuery(
        listOf(tdlEventId), TICKETS_IDENTIFIER, arrayOf(PassSQL.TABLE, OrderTicketSQL.TABLE, BLOCKED_TABLE),
        """SELECT t.id, p.*, o.*, b.b_passId, b.b_isValidate FROM
           (SELECT p_tdlTicketId AS id FROM ${PassSQL.TABLE} WHERE p_tdlEventId = ?1
            UNION SELECT o_tdlTicketId FROM ${OrderTicketSQL.TABLE} WHERE o_tdlEventId = ?1) t
           LEFT JOIN ${PassSQL.TABLE} p ON p.p_tdlTicketId = t.id
           LEFT JOIN ${OrderTicketSQL.TABLE} o ON o.o_tdlTicketId = t.id
           LEFT JOIN $BLOCKED_TABLE b ON b.b_passId = COALESCE(p.p_passId, o.o_passId)
           ORDER BY t.id""",
    ) { cursor ->
        val orderOffset = 1 + PassSQL.COLUMNS.size
        // Layout: column 0 is t.id, 1..26 are the pass columns, 27..45 the order ticket, and
        // 46..47 the blocked entry. So orderOffset = 27 and blockedOffset = 46. p.* and o.* follow
        // the CREATE_SQL column order.
        val blockedOffset = orderOffset + OrderTicketSQL.COLUMNS.size
        // UNION lists each ticket id once, even when both a pass and an order ticket have it. read
        // gives null for the side the left join did not find. The blocked entry is found by the
        // pass's id, or by the order ticket's o_passId when there is no pass.
        mapper(
            cursor.getString(0)!!,
            PassSQL.read(cursor, 1),
            OrderTicketSQL.read(cursor, orderOffset),
            cursor.getString(blockedOffset)?.let { BlockedPassSQL(it, cursor.getLong(blockedOffset + 1)) },
        )
    }

    /**
     * l_tdlEventId is the primary key, so at most one row comes back.
     */
    fun selectLiveEvent(tdlEventId: String): Query<LiveEventSQL> = BoundQuery(
        listOf(tdlEventId), EVENT_IDENTIFIER, arrayOf(LiveEventSQL.TABLE),
        "SELECT ${LiveEventSQL.COLUMNS.joinToString()} FROM ${LiveEventSQL.TABLE} WHERE l_tdlEventId = ?1",
        LiveEventSQL::read,
    )

    /** All live events, the earliest start first. */
    fun selectAllLiveEvents(): Query<LiveEventSQL> = Query(
        ALL_EVENTS_IDENTIFIER, arrayOf(LiveEventSQL.TABLE), driver, "Wallet.sq", "selectAllLiveEvents",
        "SELECT ${LiveEventSQL.COLUMNS.joinToString()} FROM ${LiveEventSQL.TABLE} ORDER BY l_startDate, l_tdlEventId",
        LiveEventSQL::read,
    )

    /** Whether a pass of [tdlEventId] in the state [passStateValue] allows its cancellation. */
    fun selectCancellationAllowed(tdlEventId: String, passStateValue: String): Query<Boolean> = BoundQuery(
        listOf(tdlEventId, passStateValue), CANCELLATION_IDENTIFIER, arrayOf(PassSQL.TABLE),
        """SELECT EXISTS (SELECT 1 FROM ${PassSQL.TABLE} WHERE p_tdlEventId = ?1
           AND p_cancellationAllowed = 1 AND p_passStateValue = ?2)""",
    ) { cursor -> cursor.getLong(0) == 1L }

    /** The order tickets of the order [orderNo]. */
    fun selectOrderTickets(orderNo: String): Query<OrderTicketSQL> = BoundQuery(
        listOf(orderNo), ORDER_IDENTIFIER, arrayOf(OrderTicketSQL.TABLE),
        "SELECT ${OrderTicketSQL.COLUMNS.joinToString()} FROM ${OrderTicketSQL.TABLE} WHERE o_orderNo = ?1",
    ) { cursor -> OrderTicketSQL.read(cursor)!! }

    /**
     * INSERT OR REPLACE on p_passId replaces the whole stored pass.
     */
    fun insertPass(row: PassSQL) = insert(INSERT_PASS_IDENTIFIER, PassSQL.TABLE, PassSQL.COLUMNS, row.values())

    fun insertOrderTicket(row: OrderTicketSQL) =
        insert(INSERT_ORDER_TICKET_IDENTIFIER, OrderTicketSQL.TABLE, OrderTicketSQL.COLUMNS, row.values())

    fun insertLiveEvent(row: LiveEventSQL) =
        insert(INSERT_EVENT_IDENTIFIER, LiveEventSQL.TABLE, LiveEventSQL.COLUMNS, row.values())

    /** Notes [passId] as blocked and not yet validated, unless it is noted already. */
    fun insertBlockedPassIfAbsent(passId: String): QueryResult<Long> {
        // OR IGNORE keeps an existing entry's b_isValidate, so blocking a pass again does not undo
        // its validation.
        val result = driver.execute(
            INSERT_BLOCKED_IDENTIFIER, "INSERT OR IGNORE INTO $BLOCKED_TABLE (b_passId, b_isValidate) VALUES (?, 0)", 1,
        ) { bindString(0, passId) }
        notifyQueries(INSERT_BLOCKED_IDENTIFIER) { emit -> emit(BLOCKED_TABLE) }
        return result
    }

    /** Notes the blocked [passId] as validated (its TAN went through). */
    fun validateBlockedPass(passId: String): QueryResult<Long> {
        // Changes nothing unless insertBlockedPassIfAbsent noted [passId] first.
        val result = driver.execute(
            VALIDATE_BLOCKED_IDENTIFIER, "UPDATE $BLOCKED_TABLE SET b_isValidate = 1 WHERE b_passId = ?", 1,
        ) { bindString(0, passId) }
        notifyQueries(VALIDATE_BLOCKED_IDENTIFIER) { emit -> emit(BLOCKED_TABLE) }
        return result
    }

    /**
     * The blocked-pass table is not cleared by this or by the other deleteAll calls.
     */
    fun deleteAllPasses() = deleteAll(DELETE_PASSES_IDENTIFIER, PassSQL.TABLE)

    fun deleteAllOrderTickets() = deleteAll(DELETE_ORDER_TICKETS_IDENTIFIER, OrderTicketSQL.TABLE)

    fun deleteAllLiveEvents() = deleteAll(DELETE_EVENTS_IDENTIFIER, LiveEventSQL.TABLE)

    /**
     * [values] must follow [columns]. A Long binds as an integer and anything else is cast to
     * String?, with null bound as SQL NULL.
     */
    private fun insert(identifier: Int, table: String, columns: List<String>, values: List<Any?>): QueryResult<Long> {
        val result = driver.execute(
            identifier,
            "INSERT OR REPLACE INTO $table (${columns.joinToString()}) VALUES ${createArguments(columns.size)}",
            columns.size,
        ) {
            values.forEachIndexed { index, value ->
                if (value is Long) bindLong(index, value) else bindString(index, value as String?)
            }
        }
        notifyQueries(identifier) { emit -> emit(table) }
        return result
    }

    private fun deleteAll(identifier: Int, table: String): QueryResult<Long> {
        // No parameters, so the count is 0.
        val result = driver.execute(identifier, "DELETE FROM $table", 0)
        notifyQueries(identifier) { emit -> emit(table) }
        return result
    }

    /** A query whose SQL names its text [parameters] ?1, ?2, ... */
    private inner class BoundQuery<out T : Any>(
        private val parameters: List<String>,
        private val identifier: Int,
        private val tables: Array<String>,
        private val sql: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Listens on every table in [tables], so a write to any of them re-runs the query. The
         * names must match those passed to notifyQueries.
         */
        override fun addListener(listener: Listener) = driver.addListener(*tables, listener = listener)

        override fun removeListener(listener: Listener) = driver.removeListener(*tables, listener = listener)

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(identifier, sql, mapper, parameters.size) {
                // All parameters bind as text by position: index 0 fills ?1, so a ?1 used twice is
                // bound once.
                parameters.forEachIndexed { index, value -> bindString(index, value) }
            }
    }

    /**
     * Identifiers key the driver's statement cache and must differ from one another and from those
     * of other queries on the same driver.
     */
    internal companion object {
        const val BLOCKED_TABLE = "blockedPassSQL"
        private const val TICKETS_IDENTIFIER = 1_204_119_001
        private const val EVENT_IDENTIFIER = 1_204_119_002
        private const val ALL_EVENTS_IDENTIFIER = 1_204_119_003
        private const val CANCELLATION_IDENTIFIER = 1_204_119_004
        private const val ORDER_IDENTIFIER = 1_204_119_005
        private const val INSERT_PASS_IDENTIFIER = 1_204_119_006
        private const val INSERT_ORDER_TICKET_IDENTIFIER = 1_204_119_007
        private const val INSERT_EVENT_IDENTIFIER = 1_204_119_008
        private const val INSERT_BLOCKED_IDENTIFIER = 1_204_119_009
        private const val DELETE_PASSES_IDENTIFIER = 1_204_119_010
        private const val DELETE_ORDER_TICKETS_IDENTIFIER = 1_204_119_011
        private const val DELETE_EVENTS_IDENTIFIER = 1_204_119_012
        private const val VALIDATE_BLOCKED_IDENTIFIER = 1_204_119_151

        /** The CREATE TABLE statements of the wallet's tables. */
        val CREATE_SQL = listOf(
            "CREATE TABLE ${PassSQL.TABLE} (${PassSQL.columnsSql()}, PRIMARY KEY (p_passId))",
            "CREATE TABLE ${OrderTicketSQL.TABLE} (${OrderTicketSQL.columnsSql()}, PRIMARY KEY (o_tdlTicketId))",
            "CREATE TABLE $BLOCKED_TABLE (b_passId TEXT NOT NULL PRIMARY KEY, b_isValidate INTEGER)",
            "CREATE TABLE ${LiveEventSQL.TABLE} (${LiveEventSQL.columnsSql()}, PRIMARY KEY (l_tdlEventId))",
        )
    }
}
