package de.dravirix.app.wallet.injection

import de.dravirix.app.dagger.Injector
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * What the wallet UI needs the app to implement, bound in Koin over the app's Dagger services
 * that DaggerKoinBridgeImpl holds. The wallet UI issue binds its interfaces here.
 */
val provideDravirixWalletUiRequiredAppImplementations: List<Module> = listOf(
    module {
        single { Injector.getApplicationComponent().getDaggerKoinBridgeImpl() }
    }
)
