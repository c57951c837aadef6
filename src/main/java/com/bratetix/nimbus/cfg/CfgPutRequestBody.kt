/*
 * Holds a config put payload; kotlinx serialization writes each property, passing cfg through as
 * an arbitrary JSON object.
 */
package com.bratetix.nimbus.cfg

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class CfgPutRequestBody(
    internal val type: CfgPutBodyType,
    internal val name: String,
    internal val description: String,
    internal val timestamp: Long,
    internal val version: String,
    internal val cfg: JsonObject
)
