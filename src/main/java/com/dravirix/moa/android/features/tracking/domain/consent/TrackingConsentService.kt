package com.dravirix.moa.android.features.tracking.domain.consent

import android.app.Activity
import android.content.Intent

/** The user's consent to tracking, asked and kept by the consent management platform (CMP). */
interface TrackingConsentService {
    /** Configures the CMP with the app's consent manager id and the CMP's domain. */
    fun init(managerId: String, region: String)

    /**
     * An Intent that opens the consent screen, to be started from activity.
     */
    fun getTrackingConsentActivityIntent(activity: Activity, jumpToSettings: Boolean): Intent

    /** The URL with the consent the user gave, for a web view to take over. */
    fun enrichUrlWithConsentSDKInfo(url: String): String

    /**
     * Tells callers whether the consent layer still has to be shown.
     */
    fun hasUserChosenTrackingConsents(): Boolean
}
