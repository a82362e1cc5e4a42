package com.dravirix.moa.shared.features.onboarding.api.experiment

/** The onboarding's experiments, as the remote config sets them. */
interface OnBoardingExperimentService {
    fun isNewOnboardingFlowEnabled(): Boolean
}
