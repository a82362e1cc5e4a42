package de.dravirix.app.core

import android.content.Context
import com.dravirix.moa.android.core.ui.di.coreUiKoinModule
import com.dravirix.moa.core.api.language.LanguageService
import com.dravirix.moa.core.api.logging.LoggingService
import de.dravirix.app.l10n.L10NService
import kotlinx.coroutines.flow.flowOf
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Starts Koin with coreUiKoinModule and what it reads from the app's modules: the app's
 * L10NService, a server language of en-GB and a logger that rethrows; [overrides] come last.
 */
fun startCoreUiKoin(context: Context, vararg overrides: Module) {
    val appModule = module {
        // The app's real L10NService, so texts come from the app's own resources.
        single { L10NService(androidContext()) }
        single<LanguageService> {
            object : LanguageService {
                override fun getServerLanguage() = "en-GB"
                override fun watchServerLanguage() = flowOf("en-GB")
            }
        }
        single<LoggingService> {
            object : LoggingService {
                /**
                 * Rethrowing makes a mapping error fail the test instead of only being logged.
                 */
                override fun logExceptionMapping(tag: String, message: String, throwable: Throwable) = throw throwable
            }
        }
    }
    // startKoin fails if Koin is already running, so callers must stopKoin after each test.
    startKoin {
        androidContext(context)
        // A definition in a later module replaces an earlier one of the same type; that is how
        // overrides take effect.
        modules(listOf(appModule, coreUiKoinModule) + overrides)
    }
}
