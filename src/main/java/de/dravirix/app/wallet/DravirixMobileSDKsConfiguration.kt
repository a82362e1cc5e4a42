package de.dravirix.app.wallet

import java.util.Locale

/** Starts the mobile SDKs (core SDK and its features) with the app's configuration. */
class DravirixMobileSDKsConfiguration {

    fun startSDK(locale: Locale) {
    }
}
