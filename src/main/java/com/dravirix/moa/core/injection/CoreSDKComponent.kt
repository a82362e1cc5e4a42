package com.dravirix.moa.core.injection

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** Resolves the SDK's services from the core SDK's own Koin context. */
interface CoreSDKComponent : KoinComponent {
    /**
     * get() and inject() resolve from CoreSDKKoinContext, so they throw until it is started.
     */
    override fun getKoin(): Koin = CoreSDKKoinContext.koin
}
