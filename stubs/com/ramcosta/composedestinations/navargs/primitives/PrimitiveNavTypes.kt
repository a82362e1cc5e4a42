// Stand-in for compose-destinations 2.x (see spec/Specs.kt): the argument types of the generated
// destinations. A value goes into a route URL-encoded; null and the empty string, which a route cannot
// carry as such, go in as markers that read back as they were.
package com.ramcosta.composedestinations.navargs.primitives

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.NULL_IN_ROUTE

internal const val EMPTY_IN_ROUTE = "\u0002\u0003"

class DestinationsStringNavType : DestinationsNavType<String?>(isNullableAllowed = true) {
    override fun put(bundle: Bundle, key: String, value: String?) = bundle.putString(key, value)

    override fun get(bundle: Bundle, key: String): String? = bundle.getString(key)

    override fun get(savedStateHandle: SavedStateHandle, key: String): String? = savedStateHandle[key]

    override fun parseValue(value: String): String? = when (value) {
        NULL_IN_ROUTE -> null
        EMPTY_IN_ROUTE -> ""
        else -> value
    }

    override fun serializeValue(value: String?): String = when {
        value == null -> Uri.encode(NULL_IN_ROUTE)
        value.isEmpty() -> Uri.encode(EMPTY_IN_ROUTE)
        else -> Uri.encode(value)
    }

    /** [argName] names the argument the value is written for. */
    fun serializeValue(argName: String, value: String?): String = serializeValue(value)
}

class DestinationsBooleanNavType : DestinationsNavType<Boolean?>(isNullableAllowed = true) {
    override fun put(bundle: Bundle, key: String, value: Boolean?) =
        if (value == null) bundle.putString(key, null) else bundle.putBoolean(key, value)

    override fun get(bundle: Bundle, key: String): Boolean? = bundle.get(key) as? Boolean

    override fun get(savedStateHandle: SavedStateHandle, key: String): Boolean? = savedStateHandle[key]

    override fun parseValue(value: String): Boolean? = if (value == NULL_IN_ROUTE) null else value.toBooleanStrict()

    override fun serializeValue(value: Boolean?): String = Uri.encode(value?.toString() ?: NULL_IN_ROUTE)
}

class DestinationsIntNavType : DestinationsNavType<Int?>(isNullableAllowed = true) {
    override fun put(bundle: Bundle, key: String, value: Int?) =
        if (value == null) bundle.putString(key, null) else bundle.putInt(key, value)

    override fun get(bundle: Bundle, key: String): Int? = bundle.get(key) as? Int

    override fun get(savedStateHandle: SavedStateHandle, key: String): Int? = savedStateHandle[key]

    override fun parseValue(value: String): Int? = if (value == NULL_IN_ROUTE) null else value.toInt()

    override fun serializeValue(value: Int?): String = Uri.encode(value?.toString() ?: NULL_IN_ROUTE)
}

val stringNavType = DestinationsStringNavType()
val booleanNavType = DestinationsBooleanNavType()
val intNavType = DestinationsIntNavType()

/** An enum argument, by its constant's name. */
class DestinationsEnumNavType<E : Enum<E>>(private val enumType: Class<E>) : DestinationsNavType<E?>(isNullableAllowed = true) {
    override fun put(bundle: Bundle, key: String, value: E?) = bundle.putString(key, value?.name)

    override fun get(bundle: Bundle, key: String): E? = bundle.getString(key)?.let(::parseValue)

    override fun get(savedStateHandle: SavedStateHandle, key: String): E? =
        savedStateHandle.get<Any?>(key)?.let { if (enumType.isInstance(it)) enumType.cast(it) else parseValue(it.toString()) }

    override fun parseValue(value: String): E? =
        if (value == NULL_IN_ROUTE) null else enumType.enumConstants!!.first { it.name == value }

    override fun serializeValue(value: E?): String = Uri.encode(value?.name ?: NULL_IN_ROUTE)
}
