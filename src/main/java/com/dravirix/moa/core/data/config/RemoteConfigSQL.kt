/*
 * Holds a single immutable remote configuration record: an id, three required strings and a set of
 * optional URL and parameter strings, with no behaviour of its own.
 */
package com.dravirix.moa.core.data.config

/**
 * Only id, host, affiliate and webshopHostSSL are non-null, so callers must handle null for every
 * other field; as a data class, equals, hashCode and copy cover every constructor property.
 */
data class RemoteConfigSQL(
    val id: Long,
    val host: String,
    val affiliate: String,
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
    val timeslotAdditionalParam: String?,
    val orderTicketBaseUrl: String?,
    val eventContentBaseUrl: String?,
    val eventContentAdditionalParam: String?,
    val passBaseUrl: String?,
    val exploreFeedBaseUrl: String?,
    val keycloakRealm: String?,
    val repersonalizationBaseUrl: String?,
    val repersonalizationFeeBaseUrl: String?,
    val secureExchangeBaseUrl: String?,
    val customerCompletionUrl: String?,
)
