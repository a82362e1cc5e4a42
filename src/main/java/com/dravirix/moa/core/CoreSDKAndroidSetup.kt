package com.dravirix.moa.core

import okhttp3.OkHttpClient

/**
 * Lets the consuming app supply its own OkHttpClient to the network layer.
 */
object CoreSDKAndroidSetup {
    /**
     * This method allows to set a preconfigured instance of [okHttpClient] from the consuming app.
     */
    fun setPreconfiguredOkHttpClient(okHttpClient: OkHttpClient) {
        // Fully qualified because this object's method has the same name as the network-layer
        // function.
        com.dravirix.moa.core.data.common.network.setPreconfiguredOkHttpClient(okHttpClient)
    }
}
