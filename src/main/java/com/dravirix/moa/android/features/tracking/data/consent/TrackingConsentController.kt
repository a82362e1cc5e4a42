/*
 * Connects a consent-management SDK to the app. One CMPManager is built lazily from the id and
 * domain passed to configureCMP, and the manager is given a delegate. The delegate's callbacks are
 * re-emitted as TrackingConsentEvent values on a shared flow. When consent arrives, the details
 * map is turned into JSON, parsed into a CMPConsentModel and mapped to TrackingConsentOption
 * values. Those values are saved through permissionService before the Consent event is emitted.
 * configureCMP must run before consentManagerInstance is read, or that read throws.
 */
package com.dravirix.moa.android.features.tracking.data.consent

import android.content.Context
import android.graphics.Color
import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import com.dravirix.moa.core.api.language.LanguageService
import com.dravirix.moa.core.api.permission.PermissionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import net.norrorel.cm_sdk_android_v3.CMPConsentModel
import net.norrorel.cm_sdk_android_v3.CMPManager
import net.norrorel.cm_sdk_android_v3.CMPManagerDelegate
import net.norrorel.cm_sdk_android_v3.ConsentLayerUIConfig
import net.norrorel.cm_sdk_android_v3.UrlConfig

/**
 * The language service is read only when a manager is built, and permissionService is where the
 * granted options end up.
 */
class TrackingConsentController(private val context: Context, private val languageService: LanguageService, internal val permissionService: PermissionService) {
    private data class CMPConfiguration(val cmpId: String, val cmpDomain: String)
    /**
     * This is null until configureCMP runs, and only consentManagerInstance reads it.
     */
    private var cmpConfiguration: CMPConfiguration? = null
    /**
     * This caches the built manager, and configureCMP clears it so the next read builds a new one
     * with the new configuration.
     */
    private var cmpManager: CMPManager? = null

    /**
     * SupervisorJob keeps one failing launched coroutine, such as a persist that throws, from
     * cancelling the scope for later callbacks.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    internal val logger = Logger.withTag(TrackingConsentController::class.simpleName.toString())

    private companion object {
        // These keys are matched against purposeConsents, and any other purpose key is ignored.
        private const val TRACKING_PURPOSE_ID_REQUIRED = "c1"
        private const val TRACKING_PURPOSE_ID_COMFORT_AND_STATISTICS_ID = "c2"
        private const val TRACKING_PURPOSE_ID_MARKETING = "c3"
    }

    /**
     * With no replay and no buffer, emit suspends until current collectors take the event, and an
     * event emitted while nothing collects is lost.
     */
    private val _events = MutableSharedFlow<TrackingConsentEvent>()
    val events: SharedFlow<TrackingConsentEvent> = _events.asSharedFlow()

    private val delegate = object : CMPManagerDelegate {
        override fun didShowConsentLayer() {
            logger.d { "Consent dialog shown" }

            emitNewEvent(TrackingConsentEvent.LayerShown)
        }

        override fun didCloseConsentLayer() {
            logger.d { "Consent dialog closed" }

            emitNewEvent(TrackingConsentEvent.LayerClosed)
        }

        override fun didReceiveConsent(consent: String, jsonObject: Map<String, Any>) {
            logger.d { "Consent received: $consent, details: $jsonObject" }

            // The options are persisted before Consent is emitted, so collectors reacting to that
            // event see the saved options.
            scope.launch {
                persistTrackingConsents(jsonObject)
                _events.emit(TrackingConsentEvent.Consent)
            }
        }

        suspend fun persistTrackingConsents(jsonObject: Map<String, Any>) {
            // A parse failure is logged and gives a null model, which leads to the ESSENTIAL-only
            // fallback below.
            val model = runCatching {
                CMPConsentModel.fromJson(Json.encodeToString(JsonElement.serializer(), toJsonElement(jsonObject)))
            }.onFailure { e ->
                logger.e { "Failed to parse CMPConsentModel from JSON: ${e.localizedMessage}" }
            }.getOrNull()

            // For purposeConsents {c1=true, c2=false, c3=true, x=true}, only granted known keys
            // count, so the result is {ESSENTIAL, MARKETING}.
            val storedOptions: Set<TrackingConsentOption> = model?.purposeConsents
                ?.mapNotNull { (key, value) ->
                    when (key) {
                        TRACKING_PURPOSE_ID_REQUIRED -> if (value) TrackingConsentOption.ESSENTIAL else null
                        TRACKING_PURPOSE_ID_COMFORT_AND_STATISTICS_ID -> if (value) TrackingConsentOption.FUNCTIONAL else null
                        TRACKING_PURPOSE_ID_MARKETING -> if (value) TrackingConsentOption.MARKETING else null
                        else -> null
                    }
                }?.toSet() ?: setOf()

            // Fall back to ESSENTIAL when no purpose was granted
            val permittedTrackingOptions = storedOptions.ifEmpty {
                setOf(TrackingConsentOption.ESSENTIAL)
            }

            logger.d { "Persisting permitted tracking options: $permittedTrackingOptions" }

            // The options are passed as a list, and their order follows the set's iteration order.
            permissionService.savePermittedTrackingConsents(permittedTrackingOptions.toList())
        }


        override fun didReceiveError(error: String) {
            logger.e { error }

            emitNewEvent(TrackingConsentEvent.Error(error))
        }
    }

    fun configureCMP(cmpId: String, cmpDomain: String) {
        logger.d { "Configuring CMP with id=$cmpId and domain=$cmpDomain" }
        // Only the values are stored here, and no SDK call happens until consentManagerInstance is
        // read.
        cmpConfiguration = CMPConfiguration(cmpId, cmpDomain)
        // The configuration has changed, so we need to re-initialize the CMPManager.
        cmpManager = null
    }

    val consentManagerInstance: CMPManager get() {
        logger.d { "Get CMPManager" }

        cmpManager?.let {
            logger.d { "CMPManager already initialized, returning existing instance." }
            return it
        }

        // An IllegalStateException is thrown when configureCMP was never called, and nothing is
        // cached in that case.
        val (cmpId, cmpDomain) = cmpConfiguration ?: run {
            logger.d { "TrackingConsentController CMP configuration missing. Did you forget to call TrackingConsentService.init()?" }
            error("TrackingConsentController CMP configuration missing. Did you forget to call TrackingConsentService.init()?")
        }

        logger.d { "Initialize new CMPManager instance" }

        // The server language is captured once here, so a later language change applies only after
        // configureCMP clears the cached manager.
        val urlConfig = UrlConfig(
            cmpId,
            cmpDomain,
            languageService.getServerLanguage(),
            "Mobile app"
        )

        val uiConfig = ConsentLayerUIConfig(
            ConsentLayerUIConfig.Position.FULL_SCREEN,
            ConsentLayerUIConfig.BackgroundStyle.Solid(Color.BLACK),
            10f,
            true,
            false
        )

        // Passing the delegate here is what routes every SDK callback into the events flow.
        val instance = CMPManager.getInstance(
            context,
            urlConfig,
            uiConfig,
            delegate
        )

        cmpManager = instance
        return instance
    }

    internal fun emitNewEvent(event: TrackingConsentEvent) {
        // The event is emitted fire-and-forget on the background scope, so the caller returns
        // before collectors see it.
        scope.launch {
            _events.emit(event)
        }
    }

    // Converts the consent details map into a JSON tree; unsupported list items are dropped
    @Suppress("UNCHECKED_CAST")
    internal fun toJsonElement(map: Map<String, Any>): JsonElement =
        JsonObject(
            map.mapValues { (_, value) ->
                when (value) {
                    is Map<*, *> -> (value as? Map<String, Any>)?.let { toJsonElement(it) } ?: JsonNull
                    is List<*> -> JsonArray(
                        value.mapNotNull {
                            // List items that are not maps, strings, numbers or booleans are
                            // dropped, while unsupported top-level values become their toString()
                            // text instead.
                            when (it) {
                                is Map<*, *> -> toJsonElement(it as Map<String, Any>)
                                is String -> JsonPrimitive(it)
                                is Number -> JsonPrimitive(it)
                                is Boolean -> JsonPrimitive(it)
                                else -> null
                            }
                        })

                    is String -> JsonPrimitive(value)
                    is Number -> JsonPrimitive(value)
                    is Boolean -> JsonPrimitive(value)
                    else -> JsonPrimitive(value.toString())
                }
            })
}
