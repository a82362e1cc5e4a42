package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/**
 * The consent manager. [forceOpen] shows the consent layer, the consent server's page at the
 * [UrlConfig]'s domain with the [CMPUrlParams] as its query, in a [ConsentLayerDialog] over the
 * activity handed to [setActivity]. The page posts the user's choice through its web view's bridge
 * ([WebViewManager]); the manager keeps the consent string (for [getUserStatus] and
 * [exportCMPInfo]), forwards the Consent Mode settings to Firebase Analytics where the app has it,
 * tells the [CMPManagerDelegate] and closes the layer.
 */
class CMPManager private constructor(
    private val context: Context,
    private val urlConfig: UrlConfig,
    private val uiConfig: ConsentLayerUIConfig,
    private val delegate: CMPManagerDelegate,
) : WebViewManager.Listener {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    /**
     * Bridge calls arrive on the web view's own thread. The dialog and the delegate are only
     * touched after a post to the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val webViewManager = WebViewManager(this)
    private var activity: Activity? = null
    private var consentLayer: ConsentLayerDialog? = null

    /** The activity the consent layer is shown over. */
    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * Shows the consent layer, also when the user has chosen before; [jumpToSettings] asks the
     * layer for its settings page. [completion] runs once the layer is shown.
     */
    fun forceOpen(jumpToSettings: Boolean, completion: () -> Unit) {
        // Without an activity nothing loads, and neither didShowConsentLayer nor completion runs.
        val activity = activity ?: return delegate.didReceiveError("No activity to show the consent layer over")
        // The stored consent is null before the first choice, and a null parameter is left out of
        // the query.
        val params = CMPUrlParams(urlConfig.id, urlConfig.domain, UseCase.FORCE_OPEN, consent = storedConsent())
        params.apply(
            mapOf(
                "language" to urlConfig.language,
                "appName" to urlConfig.appName,
                "packageName" to context.packageName,
                "forceOpen" to true,
                "jumpToSettings" to jumpToSettings,
            )
        )
        // Loaded before the dialog is built, so its container takes this new web view.
        webViewManager.load(activity, consentLayerUrl(params))
        val layer = ConsentLayerDialog(activity, uiConfig, WebViewContainer(webViewManager), webViewManager)
        consentLayer = layer
        layer.show()
        // If the dialog did not come up, only the error is reported and completion is skipped.
        if (!layer.isShowing()) return delegate.didReceiveError("The consent layer could not be shown")
        delegate.didShowConsentLayer()
        completion()
    }

    /** The stored consent string, for a web view to take over; empty before the user's first choice. */
    fun exportCMPInfo(): String = storedConsent().orEmpty()

    /**
     * Any stored string counts as a choice, an empty one too.
     */
    fun getUserStatus(): CMPUserStatus =
        CMPUserStatus(if (storedConsent() != null) UserChoiceStatus.CHOICE_EXISTS else UserChoiceStatus.NO_CHOICE)

    fun onApplicationPause() {
        webViewManager.pause()
    }

    /** Resumes the layer's page; a layer on screen is laid out anew, e.g. after a rotation. */
    fun onApplicationResume() {
        webViewManager.resume()
        // Only a layer still on screen is shown again; a dismissed one stays closed.
        consentLayer?.takeIf { it.isShowing() }?.show()
    }

    /** The activity is gone, and its layer with it. */
    fun onActivityDestroyed() {
        consentLayer?.dismiss()
        consentLayer = null
        webViewManager.destroy()
        // Until setActivity is called again, forceOpen reports an error.
        activity = null
    }

    override fun onConsentReceived(consent: String, json: String) {
        mainHandler.post { receiveConsent(consent, json) }
    }

    override fun onError(error: String) {
        mainHandler.post { delegate.didReceiveError(error) }
    }

    private fun receiveConsent(consent: String, json: String) {
        // Both parses must succeed. On failure nothing is stored, Firebase is not called and the
        // layer stays open.
        val (jsonObject, model) = runCatching { Json.parseToJsonElement(json).jsonObject to CMPConsentModel.fromJson(json) }
            .getOrElse { return delegate.didReceiveError("The consent layer sent no valid consent: ${it.message}") }
        // apply writes to disk later, but getUserStatus and exportCMPInfo see the new string at
        // once.
        preferences.edit().putString(KEY_CONSENT, consent).apply()
        if (model.consentMode.isNotEmpty()) {
            // Firebase is called only when the layer sent Consent Mode settings.
            FirebaseConsentManager.setFirebaseAnalyticsConsent(context, model.consentModeSettings())
        }
        // The cast holds: a JSON object always becomes a map with string keys and its null values
        // dropped.
        @Suppress("UNCHECKED_CAST")
        delegate.didReceiveConsent(consent, jsonObject.toValue() as Map<String, Any>)
        consentLayer?.dismiss()
        consentLayer = null
        delegate.didCloseConsentLayer()
    }

    private fun storedConsent(): String? = preferences.getString(KEY_CONSENT, null)

    private fun consentLayerUrl(params: CMPUrlParams): String = with(params) {
        val base = if ("://" in domain) domain else "https://$domain"
        // Null, false and empty values are dropped. So jumpToSettings appears only when true, and
        // an empty addPurposes list not at all.
        val query = listOf(
            "id" to id, "useCase" to useCase.name, "consent" to consent, "language" to language,
            "appName" to appName, "packageName" to packageName, "bundleID" to bundleID, "idfa" to idfa,
            "designId" to designId, "sdkVersion" to sdkVersion, "platform" to platform, "attStatus" to attStatus,
            "isDebugMode" to isDebugMode, "isTV" to isTV, "darkMode" to darkMode, "skipCookies" to skipCookies,
            "jumpToSettings" to jumpToSettingsPage, "forceOpen" to forceOpen, "acceptAll" to acceptAll,
            "rejectAll" to rejectAll, "updateVendors" to updateVendors,
            "addPurposes" to addPurposes.joinToString(","), "addVendors" to addVendors.joinToString(","),
        ).filter { (_, value) -> value != null && value != false && value != "" }
        "$base?" + query.joinToString("&") { (key, value) -> "$key=${Uri.encode(value.toString())}" }
    }

    /**
     * Nulls are dropped from objects and arrays. A number is a Long where it fits, else a Double:
     * 3 gives 3L, 3.5 gives 3.5. A quoted "true" stays a String.
     */
    private fun JsonElement.toValue(): Any? = when (this) {
        is JsonObject -> mapValues { it.value.toValue() }.filterValues { it != null }
        is JsonArray -> mapNotNull { it.toValue() }
        JsonNull -> null
        is JsonPrimitive -> if (isString) content else booleanOrNull ?: longOrNull ?: doubleOrNull ?: content
    }

    companion object {
        /**
         * Renaming the file or the key loses the consent stored under the old one.
         */
        private const val PREFERENCES = "net.norrorel.cm_sdk_android_v3.consent"
        private const val KEY_CONSENT = "consent"

        /** A manager for this configuration; the app keeps the instance. */
        fun getInstance(
            context: Context,
            urlConfig: UrlConfig,
            uiConfig: ConsentLayerUIConfig,
            delegate: CMPManagerDelegate,
        ): CMPManager = CMPManager(context.applicationContext, urlConfig, uiConfig, delegate)
    }
}
