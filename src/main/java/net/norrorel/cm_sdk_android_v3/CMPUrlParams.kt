/*
 * Holds the settings for one consent request: the fixed id, domain and use case, plus optional
 * app, device and display details and a set of flags. The apply method overwrites the mutable
 * fields from a loosely typed map; consent, bundleID, idfa, attStatus and skipCookies are not
 * reachable through it.
 */
package net.norrorel.cm_sdk_android_v3

/**
 * As a data class, equals and hashCode cover every constructor property, so changing a var changes
 * the object's equality and hash.
 */
data class CMPUrlParams(
    val id: String,
    val domain: String,
    val useCase: UseCase,
    var consent: String? = null,
    var language: String? = null,
    var appName: String? = null,
    var packageName: String? = null,
    var bundleID: String? = null,
    var idfa: String? = null,
    var isDebugMode: Boolean = false,
    var designId: Int? = null,
    var isTV: Boolean = false,
    var jumpToSettingsPage: Boolean = false,
    var forceOpen: Boolean = false,
    var acceptAll: Boolean = false,
    var rejectAll: Boolean = false,
    var addPurposes: List<String> = listOf(),
    var addVendors: List<String> = listOf(),
    var updateVendors: Boolean = false,
    var attStatus: Int = 0,
    var skipCookies: Boolean = false,
    var sdkVersion: String = SDK_VERSION,
    var platform: String = "Android",
    var darkMode: Boolean = false
) {

    // Unknown keys are ignored; a value of the wrong type resets the field to its default.
    fun apply(params: Map<String, Any>) {
        for ((key, value) in params) {
            // Keys must match exactly; the key "jumpToSettings" sets jumpToSettingsPage. For
            // example, {"acceptAll": "true"} leaves acceptAll false because a String is not a
            // Boolean, and {"designId": 3L} sets designId to null because a Long is not an Int.
            when(key) {
                "isDebugMode" -> isDebugMode = (value as? Boolean) ?: false
                "darkMode" ->             darkMode = (value as? Boolean) ?: false
                "appName" ->              appName = value as? String
                "forceOpen" ->            forceOpen = (value as? Boolean) ?: false
                "addPurposes" ->          addPurposes = (value as? List<String>) ?: listOf()
                "addVendors" ->           addVendors = (value as? List<String>) ?: listOf()
                "rejectAll" ->            rejectAll = (value as? Boolean) ?: false
                "updateVendors" ->        updateVendors = (value as? Boolean) ?: false
                "acceptAll" ->            acceptAll = (value as? Boolean) ?: false
                "designId" ->             designId = value as? Int
                "jumpToSettings" ->       jumpToSettingsPage = (value as? Boolean) ?: false
                "isTV" ->                 isTV = (value as? Boolean) ?: false
                "packageName" ->          packageName = value as? String
                "language" ->             language = value as? String
                "platform" ->             platform = value as? String ?: "Android"
                "sdkVersion" ->           sdkVersion = value as? String ?: SDK_VERSION
            }
        }
    }

    companion object {
        /**
         * Used as the default for sdkVersion, and by apply when the map's sdkVersion value is not
         * a String.
         */
        private const val SDK_VERSION = "3.5.1"
    }

}
