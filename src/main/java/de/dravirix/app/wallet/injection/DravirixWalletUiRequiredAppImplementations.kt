package de.dravirix.app.wallet.injection

import com.dravirix.moa.walletui.callback.AppCallbackService
import com.dravirix.moa.walletui.callback.WalletLoginService
import com.dravirix.moa.walletui.domain.WalletUIConfigProvider
import de.dravirix.app.dagger.Injector
import de.dravirix.app.wallet.AppCallbackServiceImpl
import de.dravirix.app.wallet.WalletLoginServiceImpl
import de.dravirix.app.wallet.WalletUIConfigProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * What the wallet UI needs the app to implement, bound in Koin over the app's Dagger services
 * that DaggerKoinBridgeImpl holds: the login, the app's version and the app callbacks.
 */
val provideDravirixWalletUiRequiredAppImplementations: List<Module> = listOf(
    module {
        // Koin keeps the first instance it gets. The Dagger component must exist when this is
        // first resolved, which happens lazily.
        single { Injector.getApplicationComponent().getDaggerKoinBridgeImpl() }
        // androidContext() throws unless the Koin that loads these modules was started with an
        // Android context.
        single<WalletLoginService> { WalletLoginServiceImpl(androidContext()) }
        single<WalletUIConfigProvider> { WalletUIConfigProviderImpl(androidContext()) }
        single<AppCallbackService> { AppCallbackServiceImpl(androidContext()) }
    }
)
