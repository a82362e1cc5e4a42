/*
 * Registers the translation addon's data-layer bindings with Koin, so that the translator
 * repository is built from a remote API on its own Ktor client plus a file system provider.
 */
package com.dravirix.moa.addon.data

import co.touchlab.kermit.Logger
import com.dravirix.moa.addon.data.translation.FileSystemProvider
import com.dravirix.moa.addon.data.translation.FileSystemProviderImpl
import com.dravirix.moa.addon.data.translation.TranslationsRemoteApi
import com.dravirix.moa.addon.data.translation.TranslationsRemoteApiImpl
import com.dravirix.moa.addon.data.translation.TranslatorDataRepositoryImpl
import com.dravirix.moa.addon.domain.translation.TranslatorDataRepository
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.core.data.common.network.api.KtorApi
import com.dravirix.moa.core.data.common.network.api.KtorApiImpl
import org.koin.dsl.module

val repositoryAddonModule = module {

    factory<TranslatorDataRepository> {
        // Both get() calls resolve by the constructor's parameter types, and each is a factory, so
        // every lookup builds a new chain.
        TranslatorDataRepositoryImpl(get(), get())
    }

    factory<TranslationsRemoteApi> {
        // These dependencies come from CoreSDKDataFactory, not from Koin.
        val sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository()
        // orEmpty falls back to an empty tag if simpleName is null.
        val logger = Logger.withTag(TranslationsRemoteApiImpl::class.simpleName.orEmpty())
        val networkRepository = CoreSDKDataFactory.networkRepository()
        val ktorApi: KtorApi = KtorApiImpl(sdkConfigRepository, networkRepository, logger)
        TranslationsRemoteApiImpl(ktorApi)
    }

    factory<FileSystemProvider> {
        FileSystemProviderImpl()
    }
}
