/*
 * Sets up the application process. At construction it stores itself in a static context and can
 * start sampled method tracing. onCreate runs the initialization helper, relaunches the start
 * screen if a crash flag was set, and registers for process lifecycle events. It then wires the
 * SDK configuration, Koin, tracking consent and remote config in a fixed order. Process start and
 * stop events go to LifeCycleHandler, and a language change noted in onConfigurationChanged is
 * held in a flag so that the next ON_START reloads the localization context.
 */
package de.dravirix.app

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Debug
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.dravirix.moa.android.core.ui.di.coreUiKoinModule
import com.dravirix.moa.android.features.tracking.domain.consent.TrackingConsentService
import com.dravirix.moa.core.CoreSDKAndroidSetup
import com.dravirix.moa.shared.features.explorefeed.sdk.ExploreFeedSDK
import com.dravirix.moa.walletui.common.injection.provideWalletUiLibraryModules
import de.dravirix.app.activities.StartActivity
import de.dravirix.app.bus.LifeCycleHandler
import de.dravirix.app.common.injection.koin.dravirixKoinModules
import de.dravirix.app.dagger.Injector
import de.dravirix.app.utils.ApplicationInitializationHelper
import de.dravirix.app.wallet.DravirixMobileSDKsConfiguration
import de.dravirix.app.wallet.injection.provideDravirixWalletUiRequiredAppImplementations
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.java.KoinJavaComponent

class DravirixApplication constructor() : MultiDexApplication(), LifecycleEventObserver {

    companion object {
        /**
         * Assigned in the init block, so it is readable before onCreate. Being lateinit, reading
         * it before the application object is constructed throws.
         */
        lateinit var applicationContext: Context
        private const val TAG = "DravirixApplication"
        /**
         * Compile-time switch; while it is false, both tracing blocks are skipped.
         */
        private const val TRACE_APPSTART = false

        /** The system property that points the consent layer at another server, e.g. the backend stand-in's. */
        const val CONSENT_REGION_PROPERTY = "dravirix.consentRegion"
    }

    /**
     * Set by onConfigurationChanged and cleared on the next ON_START after the reload, so each
     * language change triggers one reload.
     */
    private var isLanguageChanged = false
    /**
     * Null until onCreate. The ON_START and ON_STOP branches dereference it with !!, which relies
     * on it being assigned before the observer is added.
     */
    private var lifeCycleHandler: LifeCycleHandler? = null


    init {
        Companion.applicationContext = this
        if (TRACE_APPSTART) {
            // Samples with a buffer of 64 * 1024 * 1024 = 67,108,864 bytes at a 50 microsecond
            // interval.
            Debug.startMethodTracingSampling("/sdcard/Download/startup.trace", 64 * 1024 * 1024, 50)
        }
    }

    override fun onCreate() {
        super.onCreate()
        try {
            // A failure here is only logged, and startup continues with the remaining steps.
            ApplicationInitializationHelper.initApplication(applicationContext)
        } catch (e: Exception) {
            Log.e(TAG, "DravirixApplication", e)
        }


        // Relaunch the start screen if the previous run crashed
        val bRestartAfterCrash = getSharedPreferences(TAG, MODE_PRIVATE).getBoolean("KEY_APP_CRASHED", false)
        Log.i(TAG, "bRestartAfterCrash $bRestartAfterCrash")
        // The flag is reset before the launch, so one crash leads to at most one relaunch.
        // NEW_TASK is required because an Application context starts the activity, and CLEAR_TASK
        // drops any existing task.
        if(bRestartAfterCrash) {
            Log.i(TAG, "START StartActivity")
            getSharedPreferences(TAG, MODE_PRIVATE).edit().putBoolean("KEY_APP_CRASHED", false).apply()
            val activityIntent = Intent(this, StartActivity::class.java)
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(activityIntent)
        }

        // Must come before the next line, because the observer can receive events as soon as it is
        // added, and those handlers use this handler with !!.
        lifeCycleHandler = LifeCycleHandler.getInstanceAndRegister(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        if (TRACE_APPSTART) {
            // Tracing stops here, so the trace covers construction through this point only.
            Debug.stopMethodTracing()
        }


        /** Initialize MOA SDK stuff */
        val sdkConfigurationCurrent = DravirixMobileSDKsConfiguration()
        //set pre configured okhttp client to use the same one like Dravirix uses.
        CoreSDKAndroidSetup.setPreconfiguredOkHttpClient(Injector.getApplicationComponent().okHttpClient())
        
        // Combine wallet UI module with Koin initialization
        val allKoinModules = provideDravirixWalletUiRequiredAppImplementations + provideWalletUiLibraryModules()
        // Koin has to be running before initTrackingConsentService, which resolves its service
        // from the global Koin context. startKoin throws if it is called a second time in the same
        // process.
        initializeKoin(allKoinModules)
        
        sdkConfigurationCurrent.startSDK(Injector.getApplicationComponent().l10NService().getLocale())
        // After the SDK's start: the consent service takes the SDK's language and permission services.
        initTrackingConsentService()

         // check for App Update Status which triggers remoteConfig
        Injector.getApplicationComponent().getDaggerKoinBridgeImpl().checkForAppUpdateAndTriggerRemoteConfig()

        // A configuration failure is logged and does not abort onCreate.
        try {
            ExploreFeedSDK.configure(sandbox = false)
            Log.i(TAG, "ExploreFeedSDK configured, sandbox=false")
        } catch (e: Exception) {
            Log.e(TAG, "ExploreFeedSDK.configure failed", e)
        } 
    }

    /**
     * Initialize Koin for dependency injection of UI components with Android context support
     * @param additionalModules Additional Koin modules to include beyond the default ones
     */
    private fun initializeKoin(additionalModules: List<Module> = emptyList()) {
        // The module list is built inside the startKoin block and loaded in a single modules call.
        startKoin {
            androidLogger()
            androidContext(this@DravirixApplication)
            
            // Create a list of modules
            val modules = mutableListOf<Module>()
            
            // Add current application Koin modules
            modules.addAll(dravirixKoinModules)
            
            // Add any additional modules
            if (additionalModules.isNotEmpty()) {
                // Additional modules are added after dravirixKoinModules and before
                // coreUiKoinModule, so the final module order is dravirix, additional, core UI.
                modules.addAll(additionalModules)
            }
            // Add the core-ui specific module
            modules.add(coreUiKoinModule)
            
            // For example, with wallet modules passed in, the list is dravirixKoinModules, then
            // the wallet modules, then coreUiKoinModule; with an empty list, it is
            // dravirixKoinModules followed by coreUiKoinModule.
            modules(modules)
        }
    }

    private fun initTrackingConsentService() {
        try {
            // Throws if Koin has no definition for the type; that exception and any thrown by init
            // are caught and logged below.
            val trackingConsentService = KoinJavaComponent.get<TrackingConsentService>(
                TrackingConsentService::class.java
            )
            // The region comes from the system property when it is set. When the property is null,
            // the string resource is used instead.
            trackingConsentService.init(
                managerId = "CONSENT_MANAGER_ID",
                region = System.getProperty(CONSENT_REGION_PROPERTY) ?: getString(R.string.consent_region)
            )
        } catch (e: Exception) {
            Log.e(TAG, "Failed to initialize TrackingConsentService", e)
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        try {
            // If the timer service is null, the safe call does nothing. On production devices the
            // platform does not call onTerminate.
            Injector.getApplicationComponent().getTimerService()?.removeAllTimer()
        } catch (e: Exception) {
            Log.e(TAG, "Stop timerService", e)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the language check runs here. The context reload is deferred to the next ON_START
        // through the flag.
        if (Injector.getApplicationComponent().l10NService().isLanguageChanged) {
            isLanguageChanged = true
            Injector.getApplicationComponent().l10NService().configurationChangeCheckAndUpdateLanguage()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }


    /**
     * Exceptions from the framework trim callback are logged instead of propagated.
     */
    @SuppressLint("NewApi")
    override fun onTrimMemory(level: Int) {
        try {
            super.onTrimMemory(level)
        } catch (e: Exception) {
            Log.e(TAG, "onTrimMemory", e)
        }
    }

    /** ProcessLifecycleOwner */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_START and ON_STOP have effects; the other events are ignored.
        when (event) {
            Lifecycle.Event.ON_CREATE -> {}
            Lifecycle.Event.ON_START -> {
                lifeCycleHandler!!.setApplicationStart()
                if (isLanguageChanged) {
                    isLanguageChanged = false
                    // For example, a language change arrives while the app is in the background,
                    // so the flag is true. When the app returns to the foreground, ON_START clears
                    // the flag and reloads the context once.
                    Injector.getApplicationComponent().l10NService().configurationChangeReloadInitContext()
                }
            }
            Lifecycle.Event.ON_RESUME -> {}
            Lifecycle.Event.ON_PAUSE -> {  }
            Lifecycle.Event.ON_STOP -> {
                lifeCycleHandler!!.setApplicationStop()
            }
            Lifecycle.Event.ON_DESTROY -> {}
            else -> {}
        }
    }



}
