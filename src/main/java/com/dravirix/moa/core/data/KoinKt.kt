/*
 * Registers the core data layer with Koin in three modules that bind domain interfaces to their
 * implementations. Objects holding shared state (SDK config, database, key-value store, event
 * notifier, connectivity) are singletons, while repositories and API clients are factories rebuilt
 * on each lookup. When KoinCoreDataModulesSettings reports test mode, the database driver,
 * key-value store, user agent and connectivity provider are replaced by test implementations. The
 * modules resolve from one another; for example, the KtorApi factory here needs
 * SDKConfigRepository from repositoryCoreModule.
 */
package com.dravirix.moa.core.data

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.AppDatabase
import com.dravirix.moa.core.data.common.database.DriverFactoryImpl
import com.dravirix.moa.core.data.common.database.TestDriverFactoryImpl
import com.dravirix.moa.core.data.common.network.DravirixUserAgent
import com.dravirix.moa.core.data.common.network.NetworkRepositoryImpl
import com.dravirix.moa.core.data.common.network.RemoteConfigApi
import com.dravirix.moa.core.data.common.network.RemoteConfigApiImpl
import com.dravirix.moa.core.data.common.network.SecureExchangeAPI
import com.dravirix.moa.core.data.common.network.SecureExchangeAPIImpl
import com.dravirix.moa.core.data.common.network.UserAgentProvider
import com.dravirix.moa.core.data.common.network.api.KtorApi
import com.dravirix.moa.core.data.common.network.api.KtorApiImpl
import com.dravirix.moa.core.data.common.network.connectivity.ConnectivityMonitor
import com.dravirix.moa.core.data.common.network.connectivity.ConnectivityMonitorImpl
import com.dravirix.moa.core.data.common.network.connectivity.ConnectivityProvider
import com.dravirix.moa.core.data.common.network.connectivity.ConnectivityProviderImpl
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepositoryImpl
import com.dravirix.moa.core.data.common.persistence.keyvalue.CoreKeyValueStore
import com.dravirix.moa.core.data.common.persistence.keyvalue.CoreKeyValueStoreImpl
import com.dravirix.moa.core.data.common.persistence.keyvalue.getDataStore
import com.dravirix.moa.core.data.common.persistence.keyvalue.TestInMemoryCoreKeyValueStoreImpl
import com.dravirix.moa.core.data.devicedata.DeviceDataRepositoryImpl
import com.dravirix.moa.core.data.experiment.ExperimentRepositoryImpl
import com.dravirix.moa.core.data.permission.PermissionRepositoryImpl
import com.dravirix.moa.core.data.public_.AppVersionInfoProvider
import com.dravirix.moa.core.data.public_.AppVersionInfoProviderImpl
import com.dravirix.moa.core.data.remoteconfig.RemoteConfigRepositoryImpl
import com.dravirix.moa.core.data.sdkconfig.SDKConfigRepositoryImpl
import com.dravirix.moa.core.data.secureexchange.SecureExchangeRepositoryImpl
import com.dravirix.moa.core.data.trigger.CoreEventNotifierImpl
import com.dravirix.moa.core.data.trigger.EventNotifier
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.core.domain.devicedata.DeviceDataRepository
import com.dravirix.moa.core.domain.experiment.ExperimentRepository
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.core.domain.network.NetworkRepository
import com.dravirix.moa.core.domain.permission.PermissionRepository
import com.dravirix.moa.core.domain.secureexchange.SecureExchangeRepository
import kotlin.time.Clock
import org.koin.dsl.module

private val logger = Logger.withTag("coreSDK.Koin")

val commonCoreModule = module {
    factory<KtorApi> { params ->
        // The optional first parameter is the logger tag
        val loggerTag = runCatching { params.elementAt<String>(0, String::class) }.getOrNull() ?: ""
        val sdkConfigRepository = get<SDKConfigRepository>()
        val ktorLogger = Logger.withTag(loggerTag)
        KtorApiImpl(sdkConfigRepository, get(), ktorLogger)
    }
    // As a single, the test-mode check runs only once, on first resolution; changing the setting
    // afterwards does not replace the store already created.
    single<CoreKeyValueStore> {
        if (KoinCoreDataModulesSettings.isTestMode()) TestInMemoryCoreKeyValueStoreImpl()
        else CoreKeyValueStoreImpl(getDataStore(CoreKeyValueStorePath))
    }
}

val repositoryCoreModule = module {
    factory<PermissionRepository> { PermissionRepositoryImpl(get()) }
    factory<NetworkRepository> { NetworkRepositoryImpl(get<SDKConfigRepository>(), get()) }
    // One shared instance is read by KtorApiImpl, NetworkRepositoryImpl and CoreDBRepositoryImpl,
    // so all of them see the same configuration.
    single<SDKConfigRepository> { SDKConfigRepositoryImpl(get()) }
    factory<RemoteConfigApi> {
        val sdkConfigRepository = get<SDKConfigRepository>()
        // Each API builds its own KtorApiImpl instead of resolving KtorApi, so its requests are
        // logged under this tag; simpleName can be null, and the tag then falls back to empty.
        val apiLogger = Logger.withTag(RemoteConfigApiImpl::class.simpleName ?: "")
        val ktorApi: KtorApi = KtorApiImpl(sdkConfigRepository, get(), apiLogger)
        RemoteConfigApiImpl(ktorApi, get())
    }

    factory<SecureExchangeAPI> {
        val sdkConfigRepository = get<SDKConfigRepository>()
        val apiLogger = Logger.withTag(RemoteConfigApiImpl::class.simpleName ?: "")
        val ktorApi: KtorApi = KtorApiImpl(sdkConfigRepository, get(), apiLogger)
        // The CoreDBRepository passed here is the singleton, so this API works against the same
        // database-backed repository as everything else.
        SecureExchangeAPIImpl(ktorApi, get<CoreDBRepository>())
    }
    factory<SecureExchangeRepository> { SecureExchangeRepositoryImpl(get()) }

    factory<DeviceDataRepository> { DeviceDataRepositoryImpl(get(), get(), get(), get()) }
    factory<RemoteConfigRepository> { RemoteConfigRepositoryImpl(get(), get()) }
    // Clock.System is one object, so each factory call returns the same clock; binding it lets
    // CoreDBRepositoryImpl receive time through injection.
    factory<Clock> { Clock.System }
    // A single instance keeps exactly one repository over the one AppDatabase below.
    single<CoreDBRepository> {
        val database = get<AppDatabase>()
        val clock = get<Clock>()
        CoreDBRepositoryImpl(database, get<SDKConfigRepository>(), clock)
    }

    // Bound without an interface type, so consumers request AppDatabase directly; the driver is
    // created once, at the first resolution.
    single {
        val driver = if (KoinCoreDataModulesSettings.isTestMode()) TestDriverFactoryImpl().createDriver()
        else DriverFactoryImpl().createDriver()
        AppDatabase(driver)
    }

    single<EventNotifier> { CoreEventNotifierImpl() }

    single<AppVersionInfoProvider> { AppVersionInfoProviderImpl() }

    // Like the other test switches, this is decided when the singleton is first created.
    single<UserAgentProvider> {
        if (KoinCoreDataModulesSettings.isTestMode()) TestUserAgentProviderImpl()
        else DravirixUserAgent(get())
    }

    single<ExperimentRepository> { ExperimentRepositoryImpl(get()) }
}

val otherComponentsModule = module {
    // createdAtStart builds the monitor, and therefore its ConnectivityProvider, eagerly when Koin
    // starts, so test mode must already be set by then for the test provider to be chosen.
    single<ConnectivityMonitor>(createdAtStart = true) { ConnectivityMonitorImpl(get(), connectivityProvider = get()) }
    single<ConnectivityProvider> {
        if (KoinCoreDataModulesSettings.isTestMode()) TestConnectivityProviderImpl()
        else ConnectivityProviderImpl()
    }
}
