package com.dravirix.moa.core.api.lifecycle

enum class SDKEnvironment {
    /**
     * PRODUCTION is the only environment this build knows.
     */
    PRODUCTION,
}
