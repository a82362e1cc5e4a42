package com.dravirix.moa.core.api.language

import kotlinx.coroutines.flow.Flow

/** The language the server answers in (a language tag such as "de-DE"). */
interface LanguageService {
    fun getServerLanguage(): String

    /**
     * Emits the server language on each change; getServerLanguage gives the current one once.
     */
    fun watchServerLanguage(): Flow<String>
}
