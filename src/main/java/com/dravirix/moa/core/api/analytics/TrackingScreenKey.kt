/*
 * Lists screen keys, each bound to a fixed lowercase string held in screenName.
 */
package com.dravirix.moa.core.api.analytics

/**
 * screenName often differs from the constant name: FANSALE maps to resale_selection and
 * MESSAGE_HUB_FROM_OVERVIEW to news_overview, so code needing the tracked string must read
 * screenName rather than name.
 */
enum class TrackingScreenKey(val screenName: String) {
    OVERVIEW_UPCOMING("myoverview_upcoming"),
    OVERVIEW_PAST("myoverview_past"),
    EVENTS_DETAILS("myevents_detail"),
    TICKET_DETAILS("myticket_details"),
    WELCOME_LOGIN("welcome_login"),
    MENU("menu"),
    TRACKING_CONSENT("tracking_consent"),
    MESSAGE_HUB_FROM_OVERVIEW("news_overview"),
    MESSAGE_HUB_FROM_EVENT_DETAIL("news_event_detail"),
    FORWARD_TICKET("forward_ticket"),
    FORWARD_TICKET_CONFIRMATION("forward_ticket_confirmation"),
    FORWARD_TICKET_ACCEPT("forward_accept"),
    REPERSONALIZE("repersonalize"),
    FANSALE("resale_selection"),
    HANDBACK("handback"),
    CRM_OVERLAY("crm_overlay"),
    VENUE_INFORMATION_WEB("venue_information_web"),
    VENUE_MAPS_DIRECTIONS("venue_maps_directions"),
    RESALE_PAYOUT_WEBVIEW("resale_payout_webview"),
    RESALE_CUSTOMER_WEBVIEW("resale_customerdata_webview"),
    RESALE_SUMMARY("resale_summary"),
    RESALE_CONFIRMATION("resale_confirmation"),
    EXPAND_ADDITIONAL_INFO("expand_additional_info")
}
