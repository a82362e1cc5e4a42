package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Consent types according to Consent Mode v2 specification.
 * Required Fields for Consent Mode v2:
 * 1. analytics_storage: Enables storage (such as cookies) related to analytics
 * 2. ad_storage: Enables storage (such as cookies) related to advertising/targeting
 * 3. ad_user_data: Sets consent for sending user data to Google for advertising purposes
 * 4. ad_personalization: Sets consent for personalized advertising
 */
@Serializable
enum class ConsentType {
    /**
     * Enables storage, such as cookies, related to analytics (for example, visit duration).
     */
    @SerialName("analytics_storage") ANALYTICS_STORAGE,

    /**
     * Enables storage, such as cookies, related to advertising and targeting.
     */
    @SerialName("ad_storage") AD_STORAGE,

    /**
     * Sets consent for sending user data to Google for advertising purposes.
     * User data may include information to match with signed-in IDs.
     */
    @SerialName("ad_user_data") AD_USER_DATA,

    /**
     * Sets consent for personalized advertising.
     */
    @SerialName("ad_personalization") AD_PERSONALIZATION
}
