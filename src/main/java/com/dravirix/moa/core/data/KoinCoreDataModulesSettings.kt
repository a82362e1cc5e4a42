package com.dravirix.moa.core.data

/**
 * In test mode the core modules bind in-memory stand-ins (database, key-value store), a fixed user
 * agent and a connectivity that is always there. Set it before the SDK is started.
 */
object KoinCoreDataModulesSettings {
    /**
     * Volatile, so a flag set on one thread is seen by the thread that starts the SDK.
     */
    @Volatile
    private var testMode = false

    fun isTestMode(): Boolean = testMode

    fun setTestMode(enabled: Boolean) {
        testMode = enabled
    }
}
