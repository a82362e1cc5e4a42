/*
 * Infix helper that builds a QueryParameter from a name and a value.
 */
package com.dravirix.moa.core.data.common.network.api

internal infix fun String.toQueryParam(value: String) = QueryParameter(this, value)
