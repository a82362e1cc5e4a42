/*
 * Groups twenty-five configuration strings into one read-only value object with no logic of its
 * own.
 */
package com.dravirix.moa.core.api.config.models

/**
 * Only webshopHostSSL is non-null, so every other property must be null-checked before use. As a
 * data class, equals, hashCode and toString cover all properties, and copy can replace a single
 * value while keeping the rest.
 */
data class RemoteConfig(
    val host: String?,
    val affiliate: String?,
    val webshopHostSSL: String,
    val fansaleSellPassUrl: String?,
    val fansaleBaseUrl: String?,
    val repersonalizeUrl: String?,
    val timezone: String?,
    val termsConditionLinkUrl: String?,
    val objectionRightLinkUrl: String?,
    val privacyLinkUrl: String?,
    val weborderLinkUrl: String?,
    val cancellationFormUrl: String?,
    val universalLinkEvent: String?,
    val webSessionUrl: String?,
    val timeslotBaseUrl: String?,
    val timeslotClientId: String?,
    val timeslotAddintionalParam: String?,
    val orderTicketBaseUrl: String?,
    val eventContentBaseUrl: String?,
    val eventContentAdditionalParam: String?,
    val passBaseUrl: String?,
    val exploreFeedBaseUrl: String?,
    val keycloakRealm: String?,
    val secureExchangeBaseUrl: String?,
    val customerCompletionUrl: String?
)
