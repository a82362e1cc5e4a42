package com.dravirix.moa.addon.data.translation

/** Files of the SDK in the app's own storage. */
interface FileSystemProvider {
    /**
     * This replaces any earlier content of the file.
     */
    fun writeFile(fileName: String, content: String)

    /** Null when there is no such file. */
    fun readFile(fileName: String): String?
}
