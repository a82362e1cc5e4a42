// Stand-in for compose-destinations 2.x (see spec/Specs.kt): the base of the argument types.
package com.ramcosta.composedestinations.navargs

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType

/** How null stands in a route. */
const val NULL_IN_ROUTE = "\u0002null\u0003"

/** A NavType that also reads an argument from a bundle or a SavedStateHandle and writes it into a route. */
abstract class DestinationsNavType<T : Any?>(isNullableAllowed: Boolean) : NavType<T>(isNullableAllowed) {
    /** The value as it stands in a route. */
    abstract fun serializeValue(value: T): String

    /** The argument [key] of [bundle]; null without a bundle or the key. */
    fun safeGet(bundle: Bundle?, key: String): T? =
        if (bundle == null || !bundle.containsKey(key)) null else get(bundle, key)

    abstract operator fun get(savedStateHandle: SavedStateHandle, key: String): T?

    override fun serializeAsValue(value: T): String = serializeValue(value)

    /** [text] as it stands in a route, null as its marker. */
    protected fun encodeNullable(text: String?): String = Uri.encode(text ?: NULL_IN_ROUTE)

    /** A route's (decoded) value back, the null marker as null. */
    protected fun decodeNullable(value: String): String? = if (value == NULL_IN_ROUTE) null else value
}
