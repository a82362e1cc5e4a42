/*
 * Serializable purpose record whose id is read and written through FlexibleIdSerializer.
 */
package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.Serializable

@Serializable
internal data class Purpose(
    @Serializable(with = FlexibleIdSerializer::class)
    val id: FlexibleId,
    val name: String,
)
