package de.dravirix.app

import de.dravirix.app.dagger.Injector
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each test's application is created, drops what the last test's DravirixApplication left
 * in the process (which Android starts anew for each run of the app): the started Koin, which may
 * run once per process, and the Dagger component, which holds the last application.
 */
class ProcessResetPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // Koin's global context starts once; stopping it lets the next
        // DravirixApplication.onCreate start it again.
        stopKoin()
        // The field is static, so set(null, null) clears it; a rename of the field breaks this
        // only at run time, not at compile time.
        Injector::class.java.getDeclaredField("applicationComponent").apply { isAccessible = true }.set(null, null)
    }
}
