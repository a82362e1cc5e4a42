package de.dravirix.app

import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Stops a Koin that a test left started before the next test's application is created, since
 * DravirixApplication (the manifest's application) starts Koin, which may run once per process.
 */
class KoinResetPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
    }
}
