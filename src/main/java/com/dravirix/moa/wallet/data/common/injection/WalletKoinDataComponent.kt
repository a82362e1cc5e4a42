package com.dravirix.moa.wallet.data.common.injection

import com.dravirix.moa.core.injection.CoreSDKKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** Resolves the wallet's repositories from the core SDK's Koin context. */
interface WalletKoinDataComponent : KoinComponent {
    /**
     * Lookups resolve in the core SDK's Koin context, not in the global one.
     */
    override fun getKoin(): Koin = CoreSDKKoinContext.koin
}
