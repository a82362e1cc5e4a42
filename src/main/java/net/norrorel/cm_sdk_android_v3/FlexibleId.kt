/*
 * Models an identifier that JSON may carry as either a number or a string, and exposes both forms
 * through stringValue and intValue. Each subclass is serialized with its own discriminator, int or
 * string. from builds an instance straight from a raw JsonElement and prefers the string form when
 * the primitive is quoted.
 */
package net.norrorel.cm_sdk_android_v3

import kotlin.text.toIntOrNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull

@Serializable
internal sealed class FlexibleId {
    // Concrete id implementations
    @Serializable
    @SerialName("int")
    data class IntId(val value: Int) : FlexibleId() {
        override val stringValue: String = value.toString()
        override val intValue: Int = value
    }

    @Serializable
    @SerialName("string")
    data class StringId(val value: String) : FlexibleId() {
        override val stringValue: String = value
        /**
         * Numeric text such as 42 gives 42, while text such as abc gives null.
         */
        override val intValue: Int? = value.toIntOrNull()
    }

    abstract val stringValue: String
    abstract val intValue: Int?

    companion object {
        fun from(value: JsonElement): FlexibleId {
            return when {
                value is JsonPrimitive && value.isString -> StringId(value.content)
                // A quoted 7 already matched the branch above and stays a StringId, while an
                // unquoted 7 lands here. Values such as 7.5, true, JSON null, numbers beyond the
                // Int range, objects and arrays all reach the exception.
                value is JsonPrimitive && value.intOrNull != null -> IntId(value.int)
                else -> throw SerializationException("Invalid ID format")
            }
        }
    }
}
