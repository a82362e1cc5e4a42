package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** One parsed section of the GPP data (see [GPPData.parsedSections]), kept with the fields the layer sent. */
@Serializable
@JvmInline
value class TCFSection(val fields: JsonObject)
