package com.dravirix.moa.core.data.config

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

/**
 * The stored remote config: one row, replaced by each fetched config. Every column but id holds
 * text, in the order of RemoteConfigSQL's fields.
 */
class RemoteConfigQueries(driver: SqlDriver) : TransacterImpl(driver) {

    /**
     * Column 0 is id and text[i] is cursor column i + 1; for example, host is text[0] at cursor
     * index 1. With 27 text columns the indices run from 1 to 27.
     */
    fun selectRemoteConfig(): Query<RemoteConfigSQL> = Query(
        SELECT_IDENTIFIER, arrayOf(TABLE), driver, "RemoteConfig.sq", "selectRemoteConfig",
        "SELECT id, ${COLUMNS.joinToString()} FROM $TABLE",
    ) { cursor ->
        val text = List(COLUMNS.size) { cursor.getString(it + 1) }
        // Only host, affiliate and webshopHostSSL use !!, matching the three NOT NULL columns from
        // COLUMNS_SQL. Any other NULL text stays null.
        RemoteConfigSQL(
            cursor.getLong(0)!!, text[0]!!, text[1]!!, text[2]!!, text[3], text[4], text[5], text[6],
            text[7], text[8], text[9], text[10], text[11], text[12], text[13], text[14], text[15],
            text[16], text[17], text[18], text[19], text[20], text[21], text[22], text[23], text[24],
            text[25], text[26],
        )
    }

    /** Replaces the stored config; the row's id is always [ROW_ID], whatever [row] says. */
    fun upsertRemoteConfig(row: RemoteConfigSQL): QueryResult<Long> {
        // This list must follow COLUMNS exactly, because values are bound by position.
        val text = with(row) {
            listOf(
                host, affiliate, webshopHostSSL, fansaleSellPassUrl, fansaleBaseUrl, repersonalizeUrl, timezone,
                termsConditionLinkUrl, objectionRightLinkUrl, privacyLinkUrl, weborderLinkUrl, cancellationFormUrl,
                universalLinkEvent, webSessionUrl, timeslotBaseUrl, timeslotClientId, timeslotAdditionalParam,
                orderTicketBaseUrl, eventContentBaseUrl, eventContentAdditionalParam, passBaseUrl, exploreFeedBaseUrl,
                keycloakRealm, repersonalizationBaseUrl, repersonalizationFeeBaseUrl, secureExchangeBaseUrl,
                customerCompletionUrl,
            )
        }
        // Binds 28 parameters: the id plus 27 columns. INSERT OR REPLACE on the fixed id keeps the
        // table at one row.
        val result = driver.execute(
            UPSERT_IDENTIFIER,
            "INSERT OR REPLACE INTO $TABLE (id, ${COLUMNS.joinToString()}) VALUES ${createArguments(COLUMNS.size + 1)}",
            COLUMNS.size + 1,
        ) {
            // The id takes parameter 0, so text value i goes to parameter i + 1.
            bindLong(0, ROW_ID)
            text.forEachIndexed { index, value -> bindString(index + 1, value) }
        }
        // Re-runs live selectRemoteConfig queries. The emitted name must equal the table listed in
        // that query.
        notifyQueries(UPSERT_IDENTIFIER) { emit -> emit(TABLE) }
        return result
    }

    /**
     * The identifiers key the driver's statement cache and must not collide with any other
     * statement's identifier.
     */
    internal companion object {
        private const val TABLE = "remoteConfigSQL"
        private const val ROW_ID = 1L
        private const val SELECT_IDENTIFIER = 1_204_117_001
        private const val UPSERT_IDENTIFIER = 1_204_117_002
        /**
         * The order here sets both the column indices read in selectRemoteConfig and the binding
         * order in upsertRemoteConfig.
         */
        private val COLUMNS = listOf(
            "host", "affiliate", "webshopHostSSL", "fansaleSellPassUrl", "fansaleBaseUrl", "repersonalizeUrl",
            "timezone", "termsConditionLinkUrl", "objectionRightLinkUrl", "privacyLinkUrl", "weborderLinkUrl",
            "cancellationFormUrl", "universalLinkEvent", "webSessionUrl", "timeslotBaseUrl", "timeslotClientId",
            "timeslotAdditionalParam", "orderTicketBaseUrl", "eventContentBaseUrl", "eventContentAdditionalParam",
            "passBaseUrl", "exploreFeedBaseUrl", "keycloakRealm", "repersonalizationBaseUrl",
            "repersonalizationFeeBaseUrl", "secureExchangeBaseUrl", "customerCompletionUrl",
        )

        /** The column definitions of the table; host, affiliate and webshopHostSSL are required. */
        val COLUMNS_SQL = COLUMNS.mapIndexed { index, column -> if (index < 3) "$column TEXT NOT NULL" else "$column TEXT" }
            .joinToString()
    }
}
