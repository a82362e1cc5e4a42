package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The consent the consent layer posts back: the consent string, the consent per purpose and per
 * vendor (by id), the Consent Mode v2 settings, the purposes and vendors the layer listed, its
 * metadata and GPP data. Keys the model does not know are ignored.
 */
@Serializable
internal data class CMPConsentModel(
    val consentString: String = "",
    val purposeConsents: Map<String, Boolean> = emptyMap(),
    val vendorConsents: Map<String, Boolean> = emptyMap(),
    val consentMode: Map<ConsentType, ConsentModeStatus> = emptyMap(),
    val purposesList: List<Purpose> = emptyList(),
    val vendorsList: List<Vendor> = emptyList(),
    val metadata: List<CmpMetadata> = emptyList(),
    val gppData: GPPData? = null,
) {
    /** [consentMode] by the Consent Mode names, e.g. "analytics_storage" to "granted". */
    fun consentModeSettings(): Map<String, String> = consentMode.entries.associate { (type, status) ->
        ConsentType.serializer().descriptor.getElementName(type.ordinal) to
            ConsentModeStatus.serializer().descriptor.getElementName(status.ordinal)
    }

    companion object {
        /**
         * Fields the layer adds that the model does not declare are skipped rather than failing
         * the decode.
         */
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * Throws on text that is not JSON, or whose known fields have the wrong types; the manager
         * reports that as an error.
         */
        fun fromJson(jsonString: String): CMPConsentModel = json.decodeFromString(serializer(), jsonString)
    }
}
