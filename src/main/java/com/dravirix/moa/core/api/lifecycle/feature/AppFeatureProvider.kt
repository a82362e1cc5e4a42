/*
 * Answers feature checks by searching the implementer's featureList. isTicketAppOnly is a lookup
 * of IS_TICKET_APP_ONLY.
 */
package com.dravirix.moa.core.api.lifecycle.feature

interface AppFeatureProvider {
    val featureList: List<SDKFeature>

    fun hasFeature(feature: SDKFeature) = featureList.contains(feature)

    fun isTicketAppOnly(): Boolean {
        return featureList.contains(SDKFeature.IS_TICKET_APP_ONLY)
    }
}
