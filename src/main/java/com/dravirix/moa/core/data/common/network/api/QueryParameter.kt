package com.dravirix.moa.core.data.common.network.api

/** One query parameter that apiUrl appends to a request's URL. */
data class QueryParameter(val key: String, val value: String)
