package com.dravirix.moa.core.data.public_

interface AppVersionInfoProvider {
    /**
     * Returns "" when the package has no version name.
     */
    fun getAppVersionName(): String
}
