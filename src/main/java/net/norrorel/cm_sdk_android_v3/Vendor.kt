/*
 * Vendor record; id and purposes use custom serializers.
 */
package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.Serializable

/**
 * Missing googleid or iabid decode as 0; the other fields are required.
 */
@Serializable
internal data class Vendor(
    val googleid: Int = 0,
    val iabid: Int = 0,
    @Serializable(with = FlexibleIdSerializer::class)
    val id: FlexibleId,
    val name: String,
    @Serializable(with = PurposesListSerializer::class)
    val purposes:  List<String>,
    val systemid: String
)
