package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the status of a specific consent type within a consent mode.
 * Maps to Consent Mode v2 Required Fields:
 * - GRANTED: Consent is granted for the specified type
 * - DENIED: Consent is denied for the specified type
 */
@Serializable
enum class ConsentModeStatus {
    /** Consent is granted for the specified consent type */
    @SerialName("granted") GRANTED,

    /** Consent is denied for the specified consent type */
    @SerialName("denied") DENIED
}
