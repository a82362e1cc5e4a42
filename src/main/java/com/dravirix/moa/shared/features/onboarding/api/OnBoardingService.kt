package com.dravirix.moa.shared.features.onboarding.api

/** Whether the onboarding was shown on this device; kept across starts. */
interface OnBoardingService {
    /**
     * This is false when the flag was never set.
     */
    suspend fun hasOnBoardingBeenShown(): Boolean

    suspend fun setHasOnBoardingBeenShown(shown: Boolean)
}
