package com.dravirix.moa.core.domain

import com.dravirix.moa.core.api.config.ConfigService
import com.dravirix.moa.core.api.experiment.ExperimentService
import com.dravirix.moa.core.api.language.LanguageService
import com.dravirix.moa.core.api.lifecycle.SDKLifecycleService
import com.dravirix.moa.core.api.network.NetworkService
import com.dravirix.moa.core.api.permission.PermissionService
import com.dravirix.moa.core.api.user.UserService
import com.dravirix.moa.core.domain.config.ConfigServiceImpl
import com.dravirix.moa.core.domain.experiment.ExperimentServiceImpl
import com.dravirix.moa.core.domain.language.LanguageServiceImpl
import com.dravirix.moa.core.domain.lifecycle.SDKLifecycleServiceImpl
import com.dravirix.moa.core.domain.network.NetworkServiceImpl
import com.dravirix.moa.core.domain.permission.PermissionServiceImpl
import com.dravirix.moa.core.domain.user.UserServiceImpl
import org.koin.dsl.module

/** The services that CoreSDK hands out, over the repositories of repositoryCoreModule. */
val serviceCoreModule = module {
    // Every service is a single, so callers share one instance per Koin context; get() resolves
    // each repository by type when the service is first used.
    single<SDKLifecycleService> { SDKLifecycleServiceImpl(get()) }
    single<ConfigService> { ConfigServiceImpl(get()) }
    single<LanguageService> { LanguageServiceImpl(get()) }
    single<NetworkService> { NetworkServiceImpl(get()) }
    // UserServiceImpl takes no repository, so nothing has to be bound for it.
    single<UserService> { UserServiceImpl() }
    single<PermissionService> { PermissionServiceImpl(get()) }
    single<ExperimentService> { ExperimentServiceImpl(get()) }
}
