package com.dravirix.moa.core.data.public_

import android.content.Context
import com.dravirix.moa.core.data.common.injection.CoreKoinDataComponent
import org.koin.core.component.get

/** The version name of the app's package. */
class AppVersionInfoProviderImpl : AppVersionInfoProvider, CoreKoinDataComponent {
    /**
     * Context is fetched from Koin on every call. versionName can be null, so orEmpty gives "".
     */
    override fun getAppVersionName(): String {
        val context = get<Context>()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }
}
