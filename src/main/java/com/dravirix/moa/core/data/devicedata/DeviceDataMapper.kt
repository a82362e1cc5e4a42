package com.dravirix.moa.core.data.devicedata

/** The customer this installation belongs to; null before the customer is known. */
data class CustomerInfo(val customerId: String?)

/**
 * A fresh install stores a null upsProfileId, so customerId stays null until one is written.
 */
object DeviceDataMapper {
    /**
     * The customer is the one of the profile the profile service gave this device, so passes held
     * by that id are the customer's own.
     */
    fun toCustomerInfo(deviceData: DeviceData): CustomerInfo = CustomerInfo(customerId = deviceData.upsProfileId)
}
