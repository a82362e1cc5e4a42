/*
 * Holds the SDK's setup options. Defaults are the ticket-app feature provider, network logs on,
 * the production environment, and no UTM parameters, per-API configurations or offer-creation back
 * URL.
 */
package com.dravirix.moa.core.api.lifecycle

import com.dravirix.moa.core.api.lifecycle.feature.AppFeatureProvider
import com.dravirix.moa.core.api.lifecycle.feature.TicketAppFeatureProvider

/**
 * Only utmTrackingQueryParams is a var, so it can be set after construction. Every other setting
 * is fixed once the object is built.
 */
class SDKConfiguration(
    val featureConfig: AppFeatureProvider = TicketAppFeatureProvider(),
    val showNetworkLogs: Boolean = true,
    val environment: SDKEnvironment = SDKEnvironment.PRODUCTION,
    var utmTrackingQueryParams: String? = null,
    val crmApiConfig: SDKApiConfiguration? = null,
    val registrationApiConfig: SDKApiConfiguration? = null,
    val remoteConfigApiConfig: SDKApiConfiguration? = null,
    val messageHubApiConfig: SDKApiConfiguration? = null,
    val offerCreationApiConfig: SDKApiConfiguration? = null,
    val offerCreationBackUrl: String? = null,
)
