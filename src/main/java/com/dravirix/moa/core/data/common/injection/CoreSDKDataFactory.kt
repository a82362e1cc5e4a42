package com.dravirix.moa.core.data.common.injection

import com.dravirix.moa.core.AppDatabase
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.core.data.common.persistence.keyvalue.CoreKeyValueStore
import com.dravirix.moa.core.data.trigger.EventNotifier
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.core.domain.devicedata.DeviceDataRepository
import com.dravirix.moa.core.domain.experiment.ExperimentRepository
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.core.domain.network.NetworkRepository
import com.dravirix.moa.core.domain.permission.PermissionRepository
import com.dravirix.moa.core.domain.secureexchange.SecureExchangeRepository

import org.koin.core.component.get

/**
 * A factory object that provides access to data-layer repositories.
 * Each call resolves an instance of the requested repository from the DI container.
 *
 * This object is a singleton and is the primary way to interact with the data-layer repositories.
 * The factory can be used to access the following dependencies:
 *  - [DeviceDataRepository]
 *  - [NetworkRepository]
 *  - [RemoteConfigRepository]
 *  - [PermissionRepository]
 *  - [CoreDBRepository]
 *  - [SDKConfigRepository]
 *  - [EventNotifier]
 *  - [CoreKeyValueStore]
 *  - [AppDatabase]
 *  - [ExperimentRepository]
 *  - [SecureExchangeRepository]
 */
object CoreSDKDataFactory : CoreKoinDataComponent {
    /**
     * Retrieves an instance of [DeviceDataRepository] from the Koin container.
     */
    fun deviceDataRepository(): DeviceDataRepository = get()

    /**
     * Retrieves an instance of [NetworkRepository] from the Koin container.
     */
    fun networkRepository(): NetworkRepository = get()

    /**
     * Retrieves an instance of [RemoteConfigRepository] from the Koin container.
     */
    fun remoteConfigRepository(): RemoteConfigRepository = get()

    /**
     * Retrieves an instance of [PermissionRepository] from the Koin container.
     */
    fun permissionRepository(): PermissionRepository = get()

    /**
     * Retrieves an instance of [CoreDBRepository] from the Koin container.
     */
    fun coreDBSource(): CoreDBRepository = get()

    /**
     * Retrieves an instance of [SDKConfigRepository] from the Koin container.
     */
    fun sdkConfigRepository(): SDKConfigRepository = get()

    /**
     * Retrieves an instance of [EventNotifier] from the Koin container.
     */
    fun eventNotifier(): EventNotifier = get()

    /**
     * Retrieves an instance of [CoreKeyValueStore] from the Koin container.
     */
    fun coreKeyValueStore(): CoreKeyValueStore = get()

    /**
     * Retrieves an instance of [AppDatabase] from the Koin container.
     */
    fun appDatabase(): AppDatabase = get()

    /**
     * Retrieves an instance of [ExperimentRepository] from the Koin container.
     */
    fun experimentRepository(): ExperimentRepository = get()

    /**
     * Retrieves an instance of [SecureExchangeRepository] from the Koin container.
     */
    fun secureExchangeRepository(): SecureExchangeRepository = get()
}
