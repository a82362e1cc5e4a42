package de.dravirix.app.common.injection.koin

import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.android.features.explorefeed.di.exploreFeedKoinModule
import com.dravirix.moa.android.features.tracking.di.trackingConsentKoinModule
import com.dravirix.moa.android.features.timeslots.di.timeslotsKoinModules
import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.api.analytics.delegate.NativeAnalyticsTracker
import com.dravirix.moa.core.api.language.LanguageService
import com.dravirix.moa.core.api.logging.LoggingService
import de.dravirix.app.dagger.Injector
import de.dravirix.app.l10n.L10NService
import de.dravirix.app.utils.CrashlyticsUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

/** The app's services that the SDKs and the core UI take from Koin: the app's Dagger singletons. */
val dravirixAppKoinModule: Module = module {
    // Resolved lazily on first lookup, so the Dagger component must be built before Koin first
    // asks for it.
    single { Injector.getApplicationComponent().l10NService() }
    single<LoggingService> { CrashlyticsUtils.getInstance(androidContext()) }
    // factory asks CoreSDK anew on each lookup instead of keeping one instance.
    factory<LanguageService> { CoreSDK.languageService() }
    // One single instance, also reachable as TrackingService and as NativeAnalyticsTracker; all of
    // these lookups share it.
    single { Injector.getApplicationComponent().getDaggerKoinBridgeImpl().trackingService } binds
        arrayOf(TrackingService::class, NativeAnalyticsTracker::class)
}

/** The app's Koin modules, started first by DravirixApplication. */
val dravirixKoinModules: List<Module> =
    listOf(dravirixAppKoinModule, trackingConsentKoinModule, exploreFeedKoinModule) + timeslotsKoinModules
