package com.dravirix.moa.android.features.tracking.domain.consent

import android.app.Activity
import android.content.Intent
import co.touchlab.kermit.Logger
import com.dravirix.moa.android.features.tracking.data.consent.TrackingConsentController
import com.dravirix.moa.android.features.tracking.ui.consent.TrackingContentActivity
import net.norrorel.cm_sdk_android_v3.UserChoiceStatus

class TrackingConsentServiceImpl(
    private val trackingConsentController: TrackingConsentController
) : TrackingConsentService {

    private val logger = Logger.withTag(TrackingConsentServiceImpl::class.simpleName.toString())

    override fun init(cmpId: String, cmpDomain: String) {
        logger.d("Initializing TrackingConsentService")
        trackingConsentController.configureCMP(cmpId, cmpDomain)
    }

    override fun getTrackingConsentActivityIntent(
        activity: Activity,
        jumpToSettings: Boolean
    ): Intent {
        return Intent(activity, TrackingContentActivity::class.java).apply {
            // The key must match the one read in TrackingConsentViewModel.onCreate, where a
            // missing extra falls back to false.
            putExtra("KEY_JUMP_TO_SETTINGS", jumpToSettings)
        }
    }

    /**
     * Returns the provided URL enriched with consent information appended in a special hashtag.
     * The `#cmpimport=` parameter carries the CMP configuration exported via `exportCMPInfo()`.
     * A URL that already contains the hashtag is returned unchanged.
     */
    override fun enrichUrlWithConsentSDKInfo(url: String): String {
        // Skipping URLs that already carry the fragment keeps the consent payload from being
        // appended twice when the same URL is enriched again.
        if (url.contains(CMP_WEBVIEW_HASHTAG)) return url

        val importHashTag = trackingConsentController.consentManagerInstance.exportCMPInfo()
        // The exported configuration goes after the fragment marker, so it never reaches the
        // server; for "page" and export "X" the result is "page#cmpimport=X".
        return "$url$CMP_WEBVIEW_HASHTAG$importHashTag"
    }

    /**
     * Only CHOICE_EXISTS counts as a choice; every other status returns false.
     */
    override fun hasUserChosenTrackingConsents(): Boolean =
        trackingConsentController.consentManagerInstance.getUserStatus().hasUserChoice == UserChoiceStatus.CHOICE_EXISTS

    companion object {
        /**
         * URL fragment through which web views can import the SDK consent configuration.
         */
        const val CMP_WEBVIEW_HASHTAG = "#cmpimport="
    }
}
