/*
 * Forwards the public onboarding service's read and write of the shown flag unchanged to the
 * injected repository, with no caching or added logic.
 */
package com.dravirix.moa.shared.features.onboarding.domain

import com.dravirix.moa.shared.features.onboarding.api.OnBoardingService

internal class OnBoardingServiceImpl(
    private val onBoardingRepository: OnBoardingRepository
) : OnBoardingService {

    override suspend fun hasOnBoardingBeenShown(): Boolean {
        return onBoardingRepository.hasOnBoardingBeenShown()
    }

    override suspend fun setHasOnBoardingBeenShown(shown: Boolean) {
        onBoardingRepository.setHasOnBoardingBeenShown(shown)
    }
}
