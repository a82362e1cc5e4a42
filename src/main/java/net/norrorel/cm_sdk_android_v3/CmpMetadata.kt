package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.Serializable

/**
 * Represents a single metadata entry in the CMP metadata response.
 */
@Serializable
data class CmpMetadata(
    val name: String,
    val type: String,
    @Serializable(with = MetadataValueSerializer::class)
    val value: MetadataValue
)
