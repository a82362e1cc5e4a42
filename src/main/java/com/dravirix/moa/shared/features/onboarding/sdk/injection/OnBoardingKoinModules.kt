/*
 * Registers Koin factory definitions that bind the onboarding service interfaces to their
 * implementations. Each implementation gets its dependency from the onboarding data factory or the
 * core SDK rather than from this container.
 */
package com.dravirix.moa.shared.features.onboarding.sdk.injection

import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.shared.features.onboarding.api.OnBoardingService
import com.dravirix.moa.shared.features.onboarding.api.experiment.OnBoardingExperimentService
import com.dravirix.moa.shared.features.onboarding.data.injection.OnBoardingSDKDataFactory
import com.dravirix.moa.shared.features.onboarding.domain.OnBoardingServiceImpl
import com.dravirix.moa.shared.features.onboarding.domain.experiment.OnBoardingExperimentServiceImpl
import org.koin.dsl.module

val onboardingModule = module {
    // As a factory, this builds a new service and calls onBoardingRepository() again on every
    // resolution.
    factory<OnBoardingService> { OnBoardingServiceImpl(OnBoardingSDKDataFactory.onBoardingRepository()) }
    factory<OnBoardingExperimentService> { OnBoardingExperimentServiceImpl(CoreSDK.experimentService()) }
}
