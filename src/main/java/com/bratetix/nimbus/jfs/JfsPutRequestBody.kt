/*
 * Carries the name, tag and JSON object placed in a JFS put request's body, with internal fields
 * still serialized.
 */
package com.bratetix.nimbus.jfs

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class JfsPutRequestBody(
    internal val name: String,
    internal val tag: String,
    internal val content: JsonObject
)
