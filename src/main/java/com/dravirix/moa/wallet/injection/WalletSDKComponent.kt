package com.dravirix.moa.wallet.injection

import com.dravirix.moa.core.injection.CoreSDKKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** Resolves the wallet's services from the core SDK's Koin context, which the SDK start fills with the wallet modules. */
interface WalletSDKComponent : KoinComponent {
    /**
     * Every component resolves from the core SDK's own context, not from Koin's global one.
     */
    override fun getKoin(): Koin = CoreSDKKoinContext.koin
}
