package com.dravirix.moa.core.api.lifecycle

/** Where one backend API of the SDK answers. */
data class SDKApiConfiguration(val baseUrl: String)
