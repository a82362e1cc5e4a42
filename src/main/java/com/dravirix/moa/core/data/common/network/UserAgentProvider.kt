package com.dravirix.moa.core.data.common.network

/** The user agent that every network call of the SDK sends. */
interface UserAgentProvider {
    /**
     * Returns the whole header value, as DravirixUserAgent builds it.
     */
    fun provideUserAgent(): String
}
