package com.dravirix.moa.android.features.tracking.di

import com.dravirix.moa.android.features.tracking.data.consent.TrackingConsentController
import com.dravirix.moa.android.features.tracking.domain.consent.TrackingConsentService
import com.dravirix.moa.android.features.tracking.domain.consent.TrackingConsentServiceImpl
import com.dravirix.moa.android.features.tracking.ui.consent.TrackingConsentViewModel
import com.dravirix.moa.core.CoreSDK
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The tracking consent's bindings. The controller and the service are singles, so the CMP
 * configuration set at the start stays; the controller takes the core SDK's permission service,
 * so it is first resolved after the SDK's start.
 */
val trackingConsentKoinModule: Module = module {
    // CoreSDK.permissionService() runs when this single is first resolved, not when the module
    // loads.
    single { TrackingConsentController(androidContext(), get(), CoreSDK.permissionService()) }
    // The service wraps the same controller single, so both share one CMP configuration.
    single<TrackingConsentService> { TrackingConsentServiceImpl(get()) }
    // Each view model owner gets its own instance.
    viewModel { TrackingConsentViewModel(get(), get()) }
}
