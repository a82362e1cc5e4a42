package com.dravirix.moa.core.data.config

import com.dravirix.moa.core.api.config.models.RemoteConfig
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/** The remote config as the backend sends it (JSON, keys named as the fields). */
@Serializable
data class RemoteConfigDTO(
    val host: String,
    val affiliate: String,
    val webshopHostSSL: String,
    val fansaleSellPassUrl: String? = null,
    val fansaleBaseUrl: String? = null,
    val repersonalizeUrl: String? = null,
    val timezone: String? = null,
    val termsConditionLinkUrl: String? = null,
    val objectionRightLinkUrl: String? = null,
    val privacyLinkUrl: String? = null,
    val weborderLinkUrl: String? = null,
    val cancellationFormUrl: String? = null,
    val universalLinkEvent: String? = null,
    val webSessionUrl: String? = null,
    val timeslotBaseUrl: String? = null,
    val timeslotClientId: String? = null,
    val timeslotAdditionalParam: String? = null,
    val orderTicketBaseUrl: String? = null,
    val eventContentBaseUrl: String? = null,
    val eventContentAdditionalParam: String? = null,
    val passBaseUrl: String? = null,
    val exploreFeedBaseUrl: String? = null,
    val keycloakRealm: String? = null,
    val repersonalizationBaseUrl: String? = null,
    val repersonalizationFeeBaseUrl: String? = null,
    val secureExchangeBaseUrl: String? = null,
    val customerCompletionUrl: String? = null,
    /** The experiments' values by experiment id. */
    val experiments: Map<String, JsonPrimitive>? = null,
)

/**
 * Arguments are positional and must follow RemoteConfigSQL's constructor order. The row id comes
 * from the caller, and the experiments are not part of the row: RemoteConfigRepositoryImpl stores
 * them in the key-value store instead. Adding a field means adding it here, in
 * RemoteConfigQueries.COLUMNS and in both of its readers.
 */
fun RemoteConfigDTO.toRemoteConfigSQL(id: Long) = RemoteConfigSQL(
    id, host, affiliate, webshopHostSSL, fansaleSellPassUrl, fansaleBaseUrl, repersonalizeUrl, timezone,
    termsConditionLinkUrl, objectionRightLinkUrl, privacyLinkUrl, weborderLinkUrl, cancellationFormUrl,
    universalLinkEvent, webSessionUrl, timeslotBaseUrl, timeslotClientId, timeslotAdditionalParam, orderTicketBaseUrl,
    eventContentBaseUrl, eventContentAdditionalParam, passBaseUrl, exploreFeedBaseUrl, keycloakRealm,
    repersonalizationBaseUrl, repersonalizationFeeBaseUrl, secureExchangeBaseUrl, customerCompletionUrl,
)

/**
 * Named arguments, so reordering RemoteConfig's parameters cannot silently swap two string fields.
 */
fun RemoteConfigSQL.toRemoteConfig() = RemoteConfig(
    host = host,
    affiliate = affiliate,
    webshopHostSSL = webshopHostSSL,
    fansaleSellPassUrl = fansaleSellPassUrl,
    fansaleBaseUrl = fansaleBaseUrl,
    repersonalizeUrl = repersonalizeUrl,
    timezone = timezone,
    termsConditionLinkUrl = termsConditionLinkUrl,
    objectionRightLinkUrl = objectionRightLinkUrl,
    privacyLinkUrl = privacyLinkUrl,
    weborderLinkUrl = weborderLinkUrl,
    cancellationFormUrl = cancellationFormUrl,
    universalLinkEvent = universalLinkEvent,
    webSessionUrl = webSessionUrl,
    timeslotBaseUrl = timeslotBaseUrl,
    timeslotClientId = timeslotClientId,
    timeslotAddintionalParam = timeslotAdditionalParam,
    orderTicketBaseUrl = orderTicketBaseUrl,
    eventContentBaseUrl = eventContentBaseUrl,
    eventContentAdditionalParam = eventContentAdditionalParam,
    passBaseUrl = passBaseUrl,
    exploreFeedBaseUrl = exploreFeedBaseUrl,
    keycloakRealm = keycloakRealm,
    secureExchangeBaseUrl = secureExchangeBaseUrl,
    customerCompletionUrl = customerCompletionUrl,
)
