package com.dravirix.moa.core.api.config

/**
 * Returns at once; the caller is not told the fetch's outcome.
 */
interface ConfigService {
    /**
     * Fetches the remote config in the background and stores it, so that its base URLs serve
     * every feature; offline, the stored one stays in use.
     */
    fun triggerRemoteConfig()
}
