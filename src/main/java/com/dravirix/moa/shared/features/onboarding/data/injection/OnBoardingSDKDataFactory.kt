package com.dravirix.moa.shared.features.onboarding.data.injection

import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.shared.features.onboarding.data.OnBoardingRepositoryImpl
import com.dravirix.moa.shared.features.onboarding.domain.OnBoardingRepository

/** The onboarding's data layer, over the started core SDK's storage. */
object OnBoardingSDKDataFactory {
    /**
     * Every call makes a new repository, but all of them share the core store and so see the same
     * flag.
     */
    fun onBoardingRepository(): OnBoardingRepository = OnBoardingRepositoryImpl(CoreSDKDataFactory.coreKeyValueStore())
}
