/*
 * Declares the Koin modules that build the explore-feed and experience repositories together with
 * their database and network sources. Every binding is a factory, so each resolution creates new
 * objects, including a separate KtorApiImpl for each remote API. The two repositories get their
 * database and remote sources through get(), so the DB and network modules must be loaded
 * alongside the repository modules or resolution fails. Every other dependency is taken straight
 * from CoreSDKDataFactory rather than from the Koin graph.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.injection

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.core.data.common.network.api.KtorApiImpl
import com.dravirix.moa.shared.features.explorefeed.data.experience.ExperienceRepositoryImpl
import com.dravirix.moa.shared.features.explorefeed.data.experience.network.ExperienceRemoteApi
import com.dravirix.moa.shared.features.explorefeed.data.experience.network.ExperienceRemoteApiImpl
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.ExploreFeedRepositoryImpl
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.database.ExploreFeedDBRepository
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.database.ExploreFeedDBRepositoryImpl
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.network.ExploreFeedRemoteApi
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.network.ExploreFeedRemoteApiImpl
import com.dravirix.moa.shared.features.explorefeed.domain.experience.ExperienceRepository
import com.dravirix.moa.shared.features.explorefeed.domain.explorefeed.ExploreFeedRepository

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The DB repository and the remote API are resolved from the graph. The config, core database,
 * remote config, permission and network repositories are requested from CoreSDKDataFactory each
 * time an instance is built.
 */
val repositoryExploreFeedModule: Module = module {
    factory<ExploreFeedRepository> {
        ExploreFeedRepositoryImpl(
            db = get<ExploreFeedDBRepository>(),
            explorefeedApi = get<ExploreFeedRemoteApi>(),
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository(),
            coreDBSource = CoreSDKDataFactory.coreDBSource(),
            remoteConfigRepository = CoreSDKDataFactory.remoteConfigRepository(),
            permissionRepository = CoreSDKDataFactory.permissionRepository(),
            networkRepository = CoreSDKDataFactory.networkRepository()
        )
    }
}

val repositoryDBExploreFeedModule: Module = module {
    // Wraps the app database from CoreSDKDataFactory; both the explore-feed and the experience
    // repositories depend on this binding.
    factory<ExploreFeedDBRepository> {
        ExploreFeedDBRepositoryImpl(db = CoreSDKDataFactory.appDatabase())
    }
}

val networkExploreFeedModule: Module = module {
    factory<ExploreFeedRemoteApi> {
        // The logger tag is the implementation's simple class name, falling back to an empty tag
        // when that name is unavailable.
        ExploreFeedRemoteApiImpl(
            ktorApi = KtorApiImpl(
                sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository(),
                networkRepository = CoreSDKDataFactory.networkRepository(),
                logger = Logger.withTag(
                    ExploreFeedRemoteApiImpl::class.simpleName ?: ""
                )
            )
        )
    }
}

/**
 * Reuses the explore-feed DB binding, so repositoryDBExploreFeedModule must also be loaded for the
 * experience repository to resolve.
 */
val repositoryExperienceModule: Module = module {
    factory<ExperienceRepository> {
        ExperienceRepositoryImpl(
            db = get<ExploreFeedDBRepository>(),
            experienceApi = get<ExperienceRemoteApi>(),
            networkRepository = CoreSDKDataFactory.networkRepository()
        )
    }
}

/**
 * Mirrors the explore-feed network binding, with its own KtorApiImpl and a logger tagged for the
 * experience API.
 */
val networkExperienceModule: Module = module {
    factory<ExperienceRemoteApi> {
        ExperienceRemoteApiImpl(
            ktorApi = KtorApiImpl(
                sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository(),
                networkRepository = CoreSDKDataFactory.networkRepository(),
                logger = Logger.withTag(
                    ExperienceRemoteApiImpl::class.simpleName ?: ""
                )
            )
        )
    }
}
