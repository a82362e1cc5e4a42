package com.dravirix.moa.walletui.domain

/** What the app tells the wallet about itself. */
interface WalletUIConfigProvider {
    /**
     * Defaults, empty and zero, apply to apps that override neither.
     */
    val versionName: String get() = ""

    val versionCode: Long get() = 0
}
