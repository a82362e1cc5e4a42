package com.dravirix.moa.core.data.common.network

import android.os.Build
import com.dravirix.moa.core.data.public_.AppVersionInfoProvider

/** Names the app with its version, and the Android release and device model it runs on. */
class DravirixUserAgent(private val appVersionInfoProvider: AppVersionInfoProvider) : UserAgentProvider {
    /**
     * E.g. version 3.2.0 on Android 14, model ABC-1 gives "DravirixApp/3.2.0 (Android 14; ABC-1)".
     */
    override fun provideUserAgent(): String =
        "DravirixApp/${appVersionInfoProvider.getAppVersionName()} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
}
