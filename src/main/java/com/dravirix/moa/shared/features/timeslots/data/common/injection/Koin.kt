/*
 * Declares Koin modules for the timeslots data layer: one builds the repository, the other builds
 * the remote API client around a KtorApiImpl. Only the repository's remote API is resolved from
 * the container, so a definition for it must be loaded too. Every other dependency comes straight
 * from the core data factory.
 */
package com.dravirix.moa.shared.features.timeslots.data.common.injection

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.core.data.common.network.api.KtorApiImpl
import com.dravirix.moa.shared.api.timeslots.TimeslotsRepository
import com.dravirix.moa.shared.features.timeslots.data.TimeslotsRepositoryImpl
import com.dravirix.moa.shared.features.timeslots.data.common.network.TSRemoteApi
import com.dravirix.moa.shared.features.timeslots.data.common.network.TSRemoteApiImpl
import org.koin.dsl.module

val repositoryTimeslotsModule = module {
    factory<TimeslotsRepository> {
        TimeslotsRepositoryImpl(
            apiRemote = get(),
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository()
        )
    }
}

val networkTimeslotsModule = module {
    factory<TSRemoteApi> {
        // Builds a new client on each resolution, with its logger tagged by the implementation's
        // simple class name.
        TSRemoteApiImpl(
            KtorApiImpl(
                CoreSDKDataFactory.sdkConfigRepository(),
                CoreSDKDataFactory.networkRepository(),
                Logger.withTag(TSRemoteApiImpl::class.simpleName ?: "")
            ),
            coreDBRepository = CoreSDKDataFactory.coreDBSource(),
            remoteConfigRepository = CoreSDKDataFactory.remoteConfigRepository()
        )
    }
}
