package com.dravirix.moa.addon.domain.translation

interface TranslatorDataRepository {
    /**
     * Downloads the translation file at [url] and caches it; when the download fails, the cached
     * copy is used. A failure holds the download's error when there is no cached copy either.
     */
    suspend fun getTranslationFile(url: String): Result<String>
}
