package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// The consent layer's JSON gives some values in more than one form; these serializers read each
// form (JSON only) into one type.

private fun Decoder.decodeJson(): JsonElement =
    (this as? JsonDecoder)?.decodeJsonElement() ?: throw SerializationException("The consent data is read from JSON only")

/**
 * Like decodeJson, this works only with a JSON encoder and throws with any other format.
 */
private fun Encoder.encodeJson(element: JsonElement) =
    (this as? JsonEncoder)?.encodeJsonElement(element) ?: throw SerializationException("The consent data is written as JSON only")

/** A [MetadataValue] from any JSON value (see [MetadataValue.from]); written back as a number or a string. */
object MetadataValueSerializer : KSerializer<MetadataValue> {
    // The serial names must differ between serializers. The STRING kind is only declared, as
    // numbers are written too.
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("net.norrorel.cm_sdk_android_v3.MetadataValue", PrimitiveKind.STRING)

    // Accepts any JSON element; what each form becomes is up to MetadataValue.from.
    override fun deserialize(decoder: Decoder): MetadataValue = MetadataValue.from(decoder.decodeJson())

    override fun serialize(encoder: Encoder, value: MetadataValue) = encoder.encodeJson(
        when (value) {
            is MetadataValue.IntValue -> JsonPrimitive(value.value)
            is MetadataValue.StringValue -> JsonPrimitive(value.value)
        }
    )
}

/** A [FlexibleId] from a JSON number or string (see [FlexibleId.from]); written back in the same form. */
internal object FlexibleIdSerializer : KSerializer<FlexibleId> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("net.norrorel.cm_sdk_android_v3.FlexibleId", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): FlexibleId = FlexibleId.from(decoder.decodeJson())

    override fun serialize(encoder: Encoder, value: FlexibleId) = encoder.encodeJson(
        when (value) {
            is FlexibleId.IntId -> JsonPrimitive(value.value)
            is FlexibleId.StringId -> JsonPrimitive(value.value)
        }
    )
}

/**
 * A vendor's purposes as their ids: the JSON array may hold the ids (numbers or strings) or the
 * purposes themselves (objects with an "id"); written back as an array of strings.
 */
internal object PurposesListSerializer : KSerializer<List<String>> {
    private val listSerializer = ListSerializer(String.serializer())

    /**
     * The descriptor matches the written form, a list of strings.
     */
    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun deserialize(decoder: Decoder): List<String> {
        // Anything but an array throws; an empty array gives an empty list.
        val array = decoder.decodeJson() as? JsonArray ?: throw SerializationException("The purposes are not a list")
        // E.g. [1, "2", {"id": 3}] reads as ["1", "2", "3"]. An object without "id" throws, and a
        // null id reads as the text "null".
        return array.map { element ->
            val id = if (element is JsonObject) element["id"] else element
            (id as? JsonPrimitive)?.content ?: throw SerializationException("A purpose has no id: $element")
        }
    }

    /**
     * Numeric ids come back quoted: ids read from [1, 2] are written as ["1","2"].
     */
    override fun serialize(encoder: Encoder, value: List<String>) = listSerializer.serialize(encoder, value)
}
