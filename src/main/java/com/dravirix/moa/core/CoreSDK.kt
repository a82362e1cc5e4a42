/*
 * Exposes the SDK's services through one object: each accessor asks Koin, reached through
 * CoreSDKComponent, for an instance of its return type, so that type must be registered in the
 * container before the accessor is called.
 */
package com.dravirix.moa.core

import com.dravirix.moa.core.api.config.ConfigService
import com.dravirix.moa.core.api.experiment.ExperimentService
import com.dravirix.moa.core.api.language.LanguageService
import com.dravirix.moa.core.api.lifecycle.SDKLifecycleService
import com.dravirix.moa.core.api.network.NetworkService
import com.dravirix.moa.core.api.permission.PermissionService
import com.dravirix.moa.core.api.user.UserService
import com.dravirix.moa.core.injection.CoreSDKComponent
import org.koin.core.Koin
import org.koin.core.component.get

object CoreSDK: CoreSDKComponent {

    /**
     * Delegates to the interface's default, which supplies the container the get calls below
     * resolve from.
     */
    override fun getKoin(): Koin = super.getKoin()

    fun sdkLifecycleService(): SDKLifecycleService = this.get()
    fun configService(): ConfigService = this.get()
    fun languageService(): LanguageService = this.get()
    fun networkService(): NetworkService = this.get()
    fun userService(): UserService = this.get()
    fun permissionService(): PermissionService = this.get()
    fun experimentService(): ExperimentService = this.get()

}
