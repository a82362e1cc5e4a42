package com.dravirix.moa.core.api.error

/** Each entry's name is its translation key. */
enum class CommonErrorMessage : SDKErrorMessage {
    UNKNOWN;

    /**
     * Renaming an entry changes its key, so its translation key must be renamed too.
     */
    override val key: String get() = name
}
