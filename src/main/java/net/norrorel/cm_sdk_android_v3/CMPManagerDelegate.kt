package net.norrorel.cm_sdk_android_v3

/** What the host app hears from the [CMPManager]: the layer shown and closed, a consent received, an error. */
interface CMPManagerDelegate {
    /**
     * Runs after the layer is shown, before forceOpen's completion.
     */
    fun didShowConsentLayer()

    /**
     * Runs only after a consent was received.
     */
    fun didCloseConsentLayer()

    /** [consent] is the consent string, [jsonObject] the whole consent the layer posted, as JSON values. */
    fun didReceiveConsent(consent: String, jsonObject: Map<String, Any>)

    fun didReceiveError(error: String)
}
