package com.dravirix.moa.core.domain.language

import com.dravirix.moa.core.api.language.LanguageService
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import kotlinx.coroutines.flow.Flow

internal class LanguageServiceImpl(private val sdkConfigRepository: SDKConfigRepository) : LanguageService {
    override fun getServerLanguage(): String = sdkConfigRepository.getServerLanguage()

    /**
     * The StateFlow is handed out as a Flow, so collectors get the current language first but no
     * value property.
     */
    override fun watchServerLanguage(): Flow<String> = sdkConfigRepository.watchServerLanguage()
}
