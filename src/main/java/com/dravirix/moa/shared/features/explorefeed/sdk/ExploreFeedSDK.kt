package com.dravirix.moa.shared.features.explorefeed.sdk

/**
 * The explore feed SDK's entry point. The app configures it once at its start: with sandbox the
 * feed is loaded from the sandbox backend instead of the production one.
 */
object ExploreFeedSDK {

    var sandbox: Boolean = false
        private set

    fun configure(sandbox: Boolean) {
        this.sandbox = sandbox
    }
}
