package com.dravirix.moa.addon.data.translation

import android.content.Context
import com.dravirix.moa.core.data.common.injection.CoreKoinDataComponent
import java.io.File
import org.koin.core.component.get

/** Keeps the files in the translations folder of the app's files folder. */
class FileSystemProviderImpl : FileSystemProvider, CoreKoinDataComponent {
    /**
     * The folder is built, with mkdirs, on every access, so it is made again if it was removed.
     */
    private val folder: File
        get() = File(get<Context>().filesDir, "translations").apply { mkdirs() }

    override fun writeFile(fileName: String, content: String) = File(folder, fileName).writeText(content)

    /**
     * writeText and readText use UTF-8 by default.
     */
    override fun readFile(fileName: String): String? = File(folder, fileName).takeIf { it.exists() }?.readText()
}
