package com.dravirix.moa.android.features.explorefeed.di

import com.dravirix.moa.android.core.api.basket.BasketService
import com.dravirix.moa.android.features.explorefeed.domain.GetBasketCountUseCase
import com.dravirix.moa.android.features.explorefeed.ui.screens.ExploreFeedSharedViewModel
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.ExploreFeedViewModel
import com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage.ListingPageViewModel
import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.shared.features.explorefeed.api.experience.ExperienceService
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.ExploreFeedService
import com.dravirix.moa.shared.features.explorefeed.api.tracking.ExploreFeedTracker
import com.dravirix.moa.shared.features.explorefeed.data.shared.tracking.ExploreFeedTrackerImpl
import com.dravirix.moa.shared.features.explorefeed.sdk.ExploreFeedSDK
import de.dravirix.app.core.basket.BasketServiceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The explore feed's view models and what they take: the SDK's services, the tracker, the basket. */
val exploreFeedKoinModule: Module = module {
    factory<ExploreFeedService> { ExploreFeedSDK.exploreFeedService() }
    factory<ExperienceService> { ExploreFeedSDK.experienceService() }
    factory<ExploreFeedTracker> { ExploreFeedTrackerImpl(get(), CoreSDKDataFactory.coreDBSource()) }
    single<BasketService> { BasketServiceImpl(androidContext()) }
    factory { GetBasketCountUseCase(get()) }
    viewModel { ExploreFeedSharedViewModel() }
    viewModel { ExploreFeedViewModel(get(), get(), CoreSDK.networkService(), get(), get(), get(), get()) }
    viewModel { ListingPageViewModel(get(), get(), CoreSDK.networkService(), get(), get()) }
}
