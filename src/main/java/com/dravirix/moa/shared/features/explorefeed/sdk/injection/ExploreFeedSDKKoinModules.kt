package com.dravirix.moa.shared.features.explorefeed.sdk.injection

import com.dravirix.moa.shared.features.explorefeed.api.experience.ExperienceService
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.ExploreFeedService
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.injection.networkExperienceModule
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.injection.networkExploreFeedModule
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.injection.repositoryDBExploreFeedModule
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.injection.repositoryExperienceModule
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.injection.repositoryExploreFeedModule
import com.dravirix.moa.shared.features.explorefeed.domain.experience.ExperienceServiceImpl
import com.dravirix.moa.shared.features.explorefeed.domain.explorefeed.ExploreFeedServiceImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A factory builds a new service on each lookup. Its get() resolves the repository from the other
 * modules in exploreFeedSDKModules.
 */
val serviceExploreFeedModule: Module = module {
    factory<ExploreFeedService> { ExploreFeedServiceImpl(get()) }
    factory<ExperienceService> { ExperienceServiceImpl(get()) }
}

/** The explore feed's modules, which the SDK start loads into the core SDK's Koin context. */
val exploreFeedSDKModules: List<Module> = listOf(
    repositoryExploreFeedModule,
    repositoryDBExploreFeedModule,
    networkExploreFeedModule,
    repositoryExperienceModule,
    networkExperienceModule,
    serviceExploreFeedModule,
)
