/*
 * Gives callers onboarding services by resolving them with Koin get(), which the inherited getKoin
 * override sends to the isolated onboarding context instead of the global one.
 */
package com.dravirix.moa.shared.features.onboarding.sdk

import com.dravirix.moa.shared.features.onboarding.api.OnBoardingService
import com.dravirix.moa.shared.features.onboarding.api.experiment.OnBoardingExperimentService
import com.dravirix.moa.shared.features.onboarding.sdk.injection.OnBoardingSDKKoinComponent
import org.koin.core.component.get

object OnBoardingSDK : OnBoardingSDKKoinComponent {

    fun onBoardingService(): OnBoardingService = get()
    
    fun onBoardingExperimentService(): OnBoardingExperimentService = get()
}
