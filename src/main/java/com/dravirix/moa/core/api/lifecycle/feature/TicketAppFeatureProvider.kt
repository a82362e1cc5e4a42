package com.dravirix.moa.core.api.lifecycle.feature

/** The ticket app's feature set: its orders with their items, reservations and vouchers, and every ticket action. */
class TicketAppFeatureProvider : AppFeatureProvider {
    /**
     * This list holds every SDKFeature entry; a new entry is not listed until it is added here.
     */
    override val featureList: List<SDKFeature> = listOf(
        SDKFeature.IS_TICKET_APP_ONLY,
        SDKFeature.LOAD_ORDERS,
        SDKFeature.TICKET_ACTION_REPERSONALIZATION,
        SDKFeature.PROVIDE_ADDITIONAL_TICKET_ACTION,
    )
}
