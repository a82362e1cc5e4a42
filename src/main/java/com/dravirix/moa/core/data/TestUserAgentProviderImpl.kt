/*
 * Implements UserAgentProvider by returning the same fixed user agent string on every call.
 */
package com.dravirix.moa.core.data

import com.dravirix.moa.core.data.common.network.UserAgentProvider

class TestUserAgentProviderImpl internal constructor() : UserAgentProvider {
    override fun provideUserAgent() = "UnitTest-UserAgent"
}
