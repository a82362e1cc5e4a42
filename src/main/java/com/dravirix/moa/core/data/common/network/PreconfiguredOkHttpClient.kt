package com.dravirix.moa.core.data.common.network

import okhttp3.OkHttpClient

/** Makes every HTTP client of the SDK reuse the app's [okHttpClient] (see providePlatformHttpClient). */
fun setPreconfiguredOkHttpClient(okHttpClient: OkHttpClient) {
    // The last call wins; one client is held for every later reader.
    preconfiguredOkHttpClient = okHttpClient
}
