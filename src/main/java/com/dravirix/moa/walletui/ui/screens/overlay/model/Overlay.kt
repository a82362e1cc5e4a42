package com.dravirix.moa.walletui.ui.screens.overlay.model

import kotlinx.serialization.Serializable

/** A campaign overlay: headline, HTML body, image and its button. */
@Serializable
data class Overlay(
    val headline: String,
    val body: String,
    val imageUrl: String?,
    val button: OverlayButton?,
)

@Serializable
data class OverlayButton(val title: String, val url: String)
