package com.dravirix.moa.core.api.lifecycle.feature

/**
 * An app declares what it offers as a list of these.
 */
enum class SDKFeature {
    IS_TICKET_APP_ONLY,
    LOAD_ORDERS,
    TICKET_ACTION_REPERSONALIZATION,
    PROVIDE_ADDITIONAL_TICKET_ACTION,
}
