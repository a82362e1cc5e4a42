/*
 * Exposes the UI locale as the server language from LanguageService, turned into a Locale. It is
 * held in a StateFlow, so reads of uiLocale are synchronous and watchers share the same stream.
 */
package de.dravirix.app.core.locale

import com.dravirix.moa.android.core.api.locale.LocaleProvider
import com.dravirix.moa.core.api.language.LanguageService

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class LocaleProviderImpl(languageService: LanguageService) : LocaleProvider {

    private val tag = this::class.simpleName.toString()

    /**
     * Dispatchers.Default runs the upstream language collection off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Started eagerly so the value tracks the server language from construction. Until the first
     * language arrives, uiLocale is de-DE.
     */
    private val currentUiLocale : StateFlow<Locale> = languageService.watchServerLanguage()
        .map { language -> Locale.forLanguageTag(language) }
        .stateIn(scope, SharingStarted.Eagerly, Locale("de", "DE"))

    override val uiLocale: Locale
        get() = currentUiLocale.value

    /**
     * Returns the StateFlow itself, so collectors get the current locale at once and then only
     * distinct changes.
     */
    override fun watchUiLocale(): Flow<Locale> {
        return currentUiLocale
    }

}
