package com.dravirix.moa.core.api.oauth

/** The logged-in user's tokens; all null when nobody is logged in. */
data class OAuthInfo(
    val accessToken: String?,
    val refreshToken: String?,
    val idToken: String?,
)
