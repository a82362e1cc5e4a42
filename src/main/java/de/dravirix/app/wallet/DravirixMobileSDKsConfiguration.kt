package de.dravirix.app.wallet

import android.app.Application
import android.content.Context
import com.dravirix.moa.addon.data.repositoryAddonModule
import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.api.lifecycle.SDKApiConfiguration
import com.dravirix.moa.core.api.lifecycle.SDKConfiguration
import com.dravirix.moa.core.api.lifecycle.SDKDelegateProvider
import com.dravirix.moa.core.api.lifecycle.SecurityDelegate
import com.dravirix.moa.core.data.commonCoreModule
import com.dravirix.moa.core.data.otherComponentsModule
import com.dravirix.moa.core.data.repositoryCoreModule
import com.dravirix.moa.core.domain.serviceCoreModule
import com.dravirix.moa.core.injection.CoreSDKKoinContext
import com.dravirix.moa.shared.features.explorefeed.sdk.injection.exploreFeedSDKModules
import com.dravirix.moa.wallet.data.common.injection.repositoryWalletModule
import com.dravirix.moa.wallet.domain.serviceWalletModule
import com.lormeto.cyfsecurity.CYFMonitor
import de.dravirix.app.R
import java.net.URL
import java.util.Locale
import org.koin.core.context.GlobalContext

/** Starts the mobile SDKs (core SDK and its features) with the app's configuration. */
class DravirixMobileSDKsConfiguration {

    /**
     * Starts the core SDK's own Koin context and hands it the configuration, with the server
     * language taken from [locale], and the device-signal SDK, whose sensor data goes with the core
     * SDK's protected calls. The app's Koin must be started before (it hands on the Android context).
     */
    fun startSDK(locale: Locale) {
        // Throws if the app's Koin has not started yet. Its context must be the Application,
        // because of the cast below.
        val context: Context = GlobalContext.get().get()
        val configuration = SDKConfiguration(
            remoteConfigApiConfig = SDKApiConfiguration(baseUrl = remoteConfigUrl(context)),
        )
        // The feature data modules join this list as their issues bring them into the build.
        CoreSDKKoinContext.start(
            context,
            listOf(commonCoreModule, repositoryCoreModule, otherComponentsModule, serviceCoreModule, repositoryAddonModule) +
                exploreFeedSDKModules + listOf(repositoryWalletModule, serviceWalletModule),
        )
        // Set up before startSDK because the delegate passed there reads CYFMonitor's sensor data.
        // Its URL keeps the scheme, host and port of the remote config URL and replaces the path
        // and query. A property value that is not an absolute URL makes this throw
        // MalformedURLException.
        CYFMonitor.initialize(context as Application, deviceSignalUrl(context), null)
        // The language is passed as a BCP 47 tag; for example, Locale.GERMANY becomes "de-DE".
        CoreSDK.sdkLifecycleService().startSDK(configuration, locale.toLanguageTag(), DeviceSignalDelegates)
    }

    /** Hands the core SDK the device-signal SDK's sensor data for its protected calls. */
    private object DeviceSignalDelegates : SDKDelegateProvider {
        /**
         * The core SDK gets no OAuth delegate from the app.
         */
        override val oAuthDelegate = null

        override fun securityDelegate() = object : SecurityDelegate {
            override fun getTelemetryDataCollectionByAkamai() = CYFMonitor.getSensorData()
        }
    }

    companion object {
        /** The system property that points the remote config at another URL, e.g. the backend stand-in's. */
        const val REMOTE_CONFIG_URL_PROPERTY = "dravirix.remoteConfigUrl"

        /**
         * The system property takes precedence over the resource, so a run can point the SDKs
         * elsewhere without a rebuild.
         */
        fun remoteConfigUrl(context: Context): String =
            System.getProperty(REMOTE_CONFIG_URL_PROPERTY) ?: context.getString(R.string.sdk_remote_config_url)

        /** The device-signal SDK's server: the path /devicesignal on the remote config's host. */
        private fun deviceSignalUrl(context: Context): String = URL(URL(remoteConfigUrl(context)), "/devicesignal").toString()
    }
}
