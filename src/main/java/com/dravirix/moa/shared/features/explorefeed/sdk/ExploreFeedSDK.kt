package com.dravirix.moa.shared.features.explorefeed.sdk

import com.dravirix.moa.core.injection.CoreSDKComponent
import com.dravirix.moa.shared.features.explorefeed.api.experience.ExperienceService
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.ExploreFeedService
import org.koin.core.component.get

/**
 * The explore feed SDK's entry point. The app configures it once at its start: with sandbox the
 * feed is loaded from the sandbox backend instead of the production one. Its services resolve from
 * the core SDK's Koin context, which loads [exploreFeedSDKModules].
 */
object ExploreFeedSDK : CoreSDKComponent {

    /**
     * This is read on every feed request, so configure must run before the first load. A later
     * change affects only later requests.
     */
    var sandbox: Boolean = false
        private set

    fun configure(sandbox: Boolean) {
        this.sandbox = sandbox
    }

    fun exploreFeedService(): ExploreFeedService = get()

    fun experienceService(): ExperienceService = get()
}
