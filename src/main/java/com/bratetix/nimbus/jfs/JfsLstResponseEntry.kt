/*
 * Serializable record for one listed item: owner identifiers, an ownership flag, name, tag,
 * optional free-form JSON metadata and a list of permission strings.
 */
package com.bratetix.nimbus.jfs

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class JfsLstResponseEntry(
   val ownerAuthId: String,
   val ownerUuid: String,
   val isOwner: Boolean,
   val name: String,
   val tag: String,
   val metadata: JsonObject?,
   val permissions: List<String>
)
