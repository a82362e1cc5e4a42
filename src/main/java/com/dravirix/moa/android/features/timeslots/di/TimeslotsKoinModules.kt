package com.dravirix.moa.android.features.timeslots.di

import com.dravirix.moa.android.features.timeslots.timeslots.domain.TimeslotsAddToCartRequestUseCase
import com.dravirix.moa.android.features.timeslots.timeslots.ui.TimeslotsViewModel
import com.dravirix.moa.shared.features.timeslots.api.TimeslotsService
import com.dravirix.moa.shared.features.timeslots.data.common.injection.networkTimeslotsModule
import com.dravirix.moa.shared.features.timeslots.data.common.injection.repositoryTimeslotsModule
import com.dravirix.moa.shared.features.timeslots.domain.TimeslotsServiceImpl
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The booking's service, its use case and view model (the basket count's use case comes with the
 * explore feed's module); the view model takes the series id and the featured event id (or null).
 */
val timeslotsModule: Module = module {
    // One service for the app's whole Koin scope, while a new use case is built for each request.
    single<TimeslotsService> { TimeslotsServiceImpl(get()) }
    factory { TimeslotsAddToCartRequestUseCase(get(), get()) }
    // The parameters are read in the order TimeslotsScreen passes them to parametersOf: the series
    // id first, then the featured event id. getOrNull lets that second one be null.
    viewModel { params ->
        TimeslotsViewModel(
            timeslotsService = get(),
            coordinator = get(),
            deviceHapticFeedbackService = get(),
            eventSeriesId = params.get(),
            initialEventId = params.getOrNull(),
            translator = get(),
            timeslotsAddToCartRequestUseCase = get(),
            getBasketCountUseCase = get(),
        )
    }
}

/** The timeslot booking's modules for the app's Koin, the shared data modules with it. */
val timeslotsKoinModules: List<Module> = listOf(networkTimeslotsModule, repositoryTimeslotsModule, timeslotsModule)
