package com.dravirix.moa.addon.data.translation

interface TranslationsRemoteApi {
    /**
     * Both error statuses and exceptions come back as a failure rather than being thrown.
     */
    suspend fun downloadTranslationFile(url: String): Result<String>
}
