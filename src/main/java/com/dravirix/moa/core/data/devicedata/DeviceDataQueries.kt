package com.dravirix.moa.core.data.devicedata

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

/** The device data: one row, written when the device is first seen. */
class DeviceDataQueries(driver: SqlDriver) : TransacterImpl(driver) {

    /**
     * deviceId uses !!, since getDeviceData always writes one. A null upsProfileId passes through.
     */
    fun selectDeviceData(): Query<DeviceData> = Query(
        SELECT_IDENTIFIER, arrayOf(TABLE), driver, "DeviceData.sq", "selectDeviceData",
        "SELECT deviceId, upsProfileId FROM $TABLE",
    ) { cursor -> DeviceData(cursor.getString(0)!!, cursor.getString(1)) }

    /** Writes [deviceData] unless a row is there already. */
    fun insertDeviceDataIfAbsent(deviceData: DeviceData): QueryResult<Long> {
        // INSERT OR IGNORE with the fixed id keeps the first row for good. Later calls change
        // nothing, including upsProfileId.
        val result = driver.execute(
            INSERT_IDENTIFIER,
            "INSERT OR IGNORE INTO $TABLE (id, deviceId, upsProfileId) VALUES (?, ?, ?)",
            3,
        ) {
            bindLong(0, ROW_ID)
            bindString(1, deviceData.deviceId)
            // A null upsProfileId is bound as SQL NULL.
            bindString(2, deviceData.upsProfileId)
        }
        // Listeners are notified even when the insert was ignored.
        notifyQueries(INSERT_IDENTIFIER) { emit -> emit(TABLE) }
        return result
    }

    private companion object {
        const val TABLE = "deviceDataSQL"
        const val ROW_ID = 1L
        const val SELECT_IDENTIFIER = 1_204_118_001
        const val INSERT_IDENTIFIER = 1_204_118_002
    }
}
