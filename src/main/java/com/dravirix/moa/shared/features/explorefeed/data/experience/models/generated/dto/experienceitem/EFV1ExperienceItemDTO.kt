package com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.experienceitem

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * One item of a lane's item feed. Each kind keeps its "type" field, so the kind is chosen from that
 * field's value rather than from a class discriminator the item would lose.
 */
@Serializable(with = EFV1ExperienceItemDTOSerializer::class)
sealed class EFV1ExperienceItemDTO {
    /**
     * Subclasses fill this from EFV1ItemTypeDTO, and the serializer below picks the class by this
     * same value.
     */
    abstract val type: String
}

/** The item kinds, by the value of their "type" field. */
enum class EFV1ItemTypeDTO(val type: String) {
    /**
     * The when in selectDeserializer has no else branch, so adding an entry does not compile until
     * it gets a branch there.
     */
    ARTIST("ARTIST"),
    EVENT("EVENT"),
    EVENT_SERIES("EVENT_SERIES"),
    VENUE("VENUE"),
    CAMPAIGN("CAMPAIGN"),
    MESSAGE("MESSAGE"),
    CITY("CITY"),
}

object EFV1ExperienceItemDTOSerializer : JsonContentPolymorphicSerializer<EFV1ExperienceItemDTO>(EFV1ExperienceItemDTO::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<EFV1ExperienceItemDTO> {
        // This throws when the item is not a JSON object or its "type" is not a primitive. A JSON
        // null "type" gives the content "null", which matches nothing.
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
        // Matching is exact and case-sensitive, so "event" or a missing "type" lands on null and
        // throws.
        return when (EFV1ItemTypeDTO.entries.firstOrNull { it.type == type }) {
            EFV1ItemTypeDTO.ARTIST -> EFV1ArtistItemDTO.serializer()
            EFV1ItemTypeDTO.EVENT -> EFV1EventItemDTO.serializer()
            EFV1ItemTypeDTO.EVENT_SERIES -> EFV1EventSeriesItemDTO.serializer()
            EFV1ItemTypeDTO.VENUE -> EFV1VenueItemDTO.serializer()
            EFV1ItemTypeDTO.CAMPAIGN -> EFV1CampaignItemDTO.serializer()
            EFV1ItemTypeDTO.MESSAGE -> EFV1MessageItemDTO.serializer()
            EFV1ItemTypeDTO.CITY -> EFV1CityItemDTO.serializer()
            // One unknown kind fails the decoding of whatever contains this item, not just this
            // item.
            null -> throw SerializationException("Unknown experience item type: $type")
        }
    }
}
