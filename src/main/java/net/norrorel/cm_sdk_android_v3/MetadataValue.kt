/*
 * Holds a metadata entry as either an int or a string, each able to report both forms, and turns
 * raw JSON elements into one of them. The class serializes polymorphically under the "int" and
 * "string" tags.
 */
package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull

@Serializable
sealed class MetadataValue {
    abstract val stringValue: String
    abstract val intValue: Int?

    @Serializable
    @SerialName("int")
    data class IntValue(val value: Int) : MetadataValue() {
        override val stringValue: String = value.toString()
        override val intValue: Int = value
    }

    @Serializable
    @SerialName("string")
    data class StringValue(val value: String) : MetadataValue() {
        override val stringValue: String = value
        /**
         * Only whole-number text parses, so "12" gives 12 while "1.5" or "abc" give null.
         */
        override val intValue: Int? = value.toIntOrNull()
    }

    companion object {
        // Maps any JSON element to a metadata value; falls back to an empty string on failure.
        fun from(value: JsonElement): MetadataValue {
            return try {
                when {
                    // Checked first, so quoted numbers such as "7" stay strings rather than
                    // becoming IntValue.
                    value is JsonPrimitive && value.isString -> StringValue(value.content)
                    value is JsonPrimitive && value.intOrNull != null -> IntValue(value.int)
                    // Non-integer numbers are truncated toward zero, so 3.9 becomes 3.
                    value is JsonPrimitive && value.doubleOrNull != null -> IntValue(value.double.toInt())
                    value is JsonPrimitive && value.booleanOrNull != null -> StringValue(value.boolean.toString())
                    // Null maps to an empty string, and arrays and objects fall through to their
                    // JSON text.
                    value is JsonNull -> StringValue("")
                    else -> StringValue(value.toString())
                }
            } catch (e: Exception) {
                StringValue("")
            }
        }
    }
}
