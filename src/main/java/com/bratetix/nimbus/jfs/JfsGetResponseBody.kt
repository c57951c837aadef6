/*
 * Serializable JSON record holding owner identifiers, a name, a tag and free-form metadata and
 * content objects.
 */
package com.bratetix.nimbus.jfs

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every property has a default, so decoding succeeds when a field is missing.
 */
@Serializable
data class JfsGetResponseBody(
    val ownerAuthId: String = "",
    val ownerUuid: String? = null,
    val ownerLoginEmail: String? = null,
    val name: String = "",
    val tag: String = "",
    val metadata: JsonObject = JsonObject(mapOf()),
    val content: JsonObject = JsonObject(mapOf())
)
