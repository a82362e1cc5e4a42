/*
 * Passes consent choices to Firebase Analytics through reflection, so the library builds and runs
 * whether or not the host app links that SDK. setFirebaseAnalyticsConsent checks that the
 * analytics class can be loaded, gets the singleton through getInstance, and loads the nested
 * ConsentType and ConsentStatus types. It then turns each recognised string pair into their
 * constants and calls setConsent with the resulting map. An exception at any of these stages is
 * logged as a warning and returned as false, so the caller never sees it.
 */
package net.norrorel.cm_sdk_android_v3

import android.content.Context
import android.util.Log
import java.lang.reflect.InvocationTargetException

internal class FirebaseConsentManager {
    companion object {
        private const val TAG = "FirebaseConsentManager"
        
        /**
         * Loading the class by name is the whole presence test. Only ClassNotFoundException is
         * caught, so other class-loading errors reach the caller.
         */
        fun appHasFirebaseAnalyticsSdk(): Boolean {
            return try {
                Class.forName("com.google.firebase.analytics.FirebaseAnalytics")
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }
        
        /**
         * Returns true only when setConsent was invoked without an exception. Input with no
         * recognised pairs still leads to a call with an empty map, and that also returns true.
         */
        fun setFirebaseAnalyticsConsent(context: Context, consentSettings: Map<String, String>): Boolean {
            if (!appHasFirebaseAnalyticsSdk()) {
                return false
            }
            
            val firebaseAnalyticsClass: Class<*>
            val firebaseAnalytics: Any
            
            // Get FirebaseAnalytics instance
            try {
                firebaseAnalyticsClass = Class.forName("com.google.firebase.analytics.FirebaseAnalytics")
                // The lookup needs the exact parameter type Context. Passing null as the receiver
                // to invoke works only because getInstance is static.
                val getInstanceMethod = firebaseAnalyticsClass.getDeclaredMethod("getInstance", Context::class.java)
                firebaseAnalytics = getInstanceMethod.invoke(null, context)
            } catch (e: Exception) {
                // An InvocationTargetException means getInstance itself threw. Only a fixed
                // message is logged, not its cause.
                when (e) {
                    is ClassNotFoundException ->
                        Log.w(TAG, "FirebaseAnalytics SDK is not linked in")
                    is NoSuchMethodException ->
                        Log.w(TAG, "Unable to invoke FirebaseAnalytics getInstance method")
                    is IllegalAccessException ->
                        Log.w(TAG, "Unable to invoke FirebaseAnalytics getInstance method")
                    is InvocationTargetException ->
                        Log.w(TAG, "Unable to invoke FirebaseAnalytics getInstance method")
                    else ->
                        Log.w(TAG, "Unknown error when getting FirebaseAnalytics instance: ${e.message}")
                }
                return false
            }
            
            // Get consent type and status classes
            val consentTypeClass: Class<*>
            val consentStatusClass: Class<*>
            
            try {
                // The dollar sign is escaped because these are nested types, and a nested type's
                // binary name joins the outer and inner class with that sign. An SDK without these
                // types ends the call here.
                consentTypeClass = Class.forName("com.google.firebase.analytics.FirebaseAnalytics\$ConsentType")
                consentStatusClass = Class.forName("com.google.firebase.analytics.FirebaseAnalytics\$ConsentStatus")
            } catch (e: ClassNotFoundException) {
                Log.w(TAG, "FirebaseAnalytics SDK does not support setConsent API")
                return false
            }
            
            // Build consent map
            val consentMap = mutableMapOf<Any, Any>()
            
            try {
                // Example: ad_storage to granted plus foo to denied gives one entry, AD_STORAGE to
                // GRANTED. The unknown key resolves to null and its pair is dropped.
                for ((key, value) in consentSettings) {
                    // Keys must match these lowercase strings exactly. Anything else, including a
                    // different letter case, yields null, and the pair is skipped without a log.
                    val consentType = when (key) {
                        "ad_storage" -> consentTypeClass.getDeclaredField("AD_STORAGE").get(null)
                        "ad_user_data" -> consentTypeClass.getDeclaredField("AD_USER_DATA").get(null)
                        "ad_personalization" -> consentTypeClass.getDeclaredField("AD_PERSONALIZATION").get(null)
                        "analytics_storage" -> consentTypeClass.getDeclaredField("ANALYTICS_STORAGE").get(null)
                        else -> null
                    }
                    
                    // Values follow the same exact-match rule, so Granted or an empty string
                    // leaves the pair out.
                    val consentStatus = when (value) {
                        "granted" -> consentStatusClass.getDeclaredField("GRANTED").get(null)
                        "denied" -> consentStatusClass.getDeclaredField("DENIED").get(null)
                        else -> null
                    }
                    
                    if (consentType != null && consentStatus != null) {
                        consentMap[consentType] = consentStatus
                    }
                }
            } catch (e: Exception) {
                // One missing field aborts the whole call. No consent is sent, even for pairs that
                // had already resolved.
                when (e) {
                    is NoSuchFieldException ->
                        Log.w(TAG, "FirebaseAnalytics SDK does not support required consent type")
                    is IllegalAccessException ->
                        Log.w(TAG, "Unable to access consent fields")
                    else ->
                        Log.w(TAG, "Error setting up consent map: ${e.message}")
                }
                return false
            }
            
            // Set consent
            try {
                // getDeclaredMethod matches parameter types exactly, so the lookup must name the
                // Map interface. The mutable map built above satisfies it.
                val setConsentMethod = firebaseAnalyticsClass.getDeclaredMethod("setConsent", Map::class.java)
                setConsentMethod.invoke(firebaseAnalytics, consentMap)
                Log.i(TAG, "Successfully set consent via reflection")
                return true
            } catch (e: Exception) {
                when (e) {
                    is NoSuchMethodException ->
                        Log.w(TAG, "FirebaseAnalytics SDK does not support setConsent API")
                    is IllegalAccessException ->
                        Log.w(TAG, "Unable to invoke FirebaseAnalytics setConsent method")
                    is InvocationTargetException ->
                        Log.w(TAG, "Unable to invoke FirebaseAnalytics setConsent method")
                    else ->
                        Log.w(TAG, "Error setting consent: ${e.message}")
                }
                return false
            }
        }
    }
}
