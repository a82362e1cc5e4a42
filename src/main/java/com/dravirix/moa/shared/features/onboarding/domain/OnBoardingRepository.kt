/*
 * Declares the persisted flag that records whether onboarding has been shown.
 */
package com.dravirix.moa.shared.features.onboarding.domain

interface OnBoardingRepository {
    suspend fun hasOnBoardingBeenShown(): Boolean

    suspend fun setHasOnBoardingBeenShown(shown: Boolean)
}
