package com.dravirix.moa.shared.features.onboarding.domain.experiment

import com.dravirix.moa.core.api.experiment.ExperimentService
import com.dravirix.moa.shared.features.onboarding.api.experiment.OnBoardingExperimentService

/**
 * Implementation of [OnBoardingExperimentService].
 * 
 * This implementation queries the experiment service to determine if the
 * new onboarding flow should be enabled based on the configured experiment.
 */
internal class OnBoardingExperimentServiceImpl(
    private val experimentService: ExperimentService
) : OnBoardingExperimentService {
    
    /**
     * Renaming this ID detaches the service from its configured experiment.
     */
    companion object {
        // Experiment identifier
        const val NEW_ONBOARDING_FLOW_EXPERIMENT_ID = "onboarding_new_flow_enabled"
    }
    
    override fun isNewOnboardingFlowEnabled(): Boolean {
        val experiment = experimentService.getExperiment(NEW_ONBOARDING_FLOW_EXPERIMENT_ID)
        
        // A missing experiment, missing value or non-boolean conversion all resolve to false, so
        // the old flow is the default.
        return experiment?.value?.asBoolean() ?: false
    }
}
