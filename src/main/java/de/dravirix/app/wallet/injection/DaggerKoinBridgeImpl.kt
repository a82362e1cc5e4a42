package de.dravirix.app.wallet.injection

import android.content.Context
import android.content.pm.PackageManager
import com.dravirix.moa.core.CoreSDK
import de.dravirix.app.bus.RxBus
import de.dravirix.app.l10n.L10NService
import de.dravirix.app.services.CookieService
import de.dravirix.app.database.DatabaseService
import de.dravirix.app.services.InAppNavigatorService
import de.dravirix.app.services.MediaPlayerService
import de.dravirix.app.services.TrackingService
import de.dravirix.app.services.abtest.ABTestingService
import de.dravirix.app.utils.Log
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hands the app's Dagger services to the Koin graph of the SDKs and the wallet UI (see
 * provideDravirixWalletUiRequiredAppImplementations); its fields are set by
 * DaggerKoinBridgeImpl_MembersInjector.
 */
@Singleton
class DaggerKoinBridgeImpl @Inject constructor(private val context: Context) {

    /**
     * Each of these fields throws UninitializedPropertyAccessException if read before members
     * injection has run.
     */
    @Inject lateinit var bus: RxBus
    @Inject lateinit var mediaPlayerService: MediaPlayerService
    @Inject lateinit var l10NService: L10NService
    @Inject lateinit var databaseService: DatabaseService
    @Inject lateinit var cookieService: CookieService
    @Inject lateinit var inAppNavigatorService: InAppNavigatorService
    @Inject lateinit var trackingService: TrackingService
    @Inject lateinit var abTestingService: ABTestingService

    /**
     * Checks whether this start is the first after an install or an update of the app, then has
     * the core SDK fetch the remote config.
     */
    fun checkForAppUpdateAndTriggerRemoteConfig() {
        checkForAppUpdate()
        // Runs even when the version code cannot be read, because checkForAppUpdate then only
        // returns.
        CoreSDK.configService().triggerRemoteConfig()
    }

    /**
     * An update shows as a version code other than the one of the last start, which the "AppUpdate"
     * preferences keep.
     */
    private fun checkForAppUpdate() {
        val versionCode = try {
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "version code", e)
            // Returns from checkForAppUpdate only, and nothing is stored.
            return
        }
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        // NO_VERSION on the first start after an install. That start also counts as an update and
        // is logged as "from -1".
        val lastVersionCode = preferences.getLong(KEY_LAST_VERSION_CODE, NO_VERSION)
        // Any difference counts as an update, including a downgrade.
        if (lastVersionCode != versionCode) {
            Log.i(TAG, "app updated from $lastVersionCode to $versionCode")
            // apply() writes to disk in the background. The new value can be read back within this
            // process at once.
            preferences.edit().putLong(KEY_LAST_VERSION_CODE, versionCode).apply()
        }
    }

    private companion object {
        private const val TAG = "DaggerKoinBridgeImpl"
        private const val PREFERENCES = "AppUpdate"
        private const val KEY_LAST_VERSION_CODE = "KEY_LAST_VERSION_CODE"
        private const val NO_VERSION = -1L
    }
}
