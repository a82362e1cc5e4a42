package com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo

/** The venue's image shown over its map. */
data class VenueInfoItem(val imageGlobalLocaleIdOverlayPng: String? = null)

/**
 * A tap on the venue: its [name] and [url], a web page where [isUrl], else the address for the maps
 * app; [isAddressReadOnly] where the address comes from the venue's data, not from the user.
 */
data class VenueInfoClickData(
    val name: String?,
    val url: String,
    val isUrl: Boolean,
    val isAddressReadOnly: Boolean,
    val venueInfoItem: VenueInfoItem = VenueInfoItem(),
)
