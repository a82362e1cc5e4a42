package com.dravirix.moa.core.data.common.injection

import com.dravirix.moa.core.injection.CoreSDKKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** Resolves the data layer's repositories (and the Android context) from the core SDK's own Koin context. */
interface CoreKoinDataComponent : KoinComponent {
    /**
     * Every get() in the data layer resolves from the core SDK's Koin, not the global one.
     */
    override fun getKoin(): Koin = CoreSDKKoinContext.koin
}
