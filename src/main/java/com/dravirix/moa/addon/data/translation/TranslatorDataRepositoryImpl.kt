package com.dravirix.moa.addon.data.translation

import com.dravirix.moa.addon.domain.translation.TranslatorDataRepository

class TranslatorDataRepositoryImpl(
    private val translationsRemoteApi: TranslationsRemoteApi,
    private val fileSystemProvider: FileSystemProvider,
) : TranslatorDataRepository {

    override suspend fun getTranslationFile(url: String): Result<String> {
        // The cache is named after the file's URL, so each language keeps its own copy.
        val fileName = url.substringAfterLast('/').substringBefore('?')
        // For example, a URL ending in "/de.json?v=2" is cached as "de.json".
        return translationsRemoteApi.downloadTranslationFile(url)
            .onSuccess { fileSystemProvider.writeFile(fileName, it) }
            .recoverCatching { error -> fileSystemProvider.readFile(fileName) ?: throw error }
    }
}
