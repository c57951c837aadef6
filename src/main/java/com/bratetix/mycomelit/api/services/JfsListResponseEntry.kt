/*
 * Describes one listed item: isOwner, name, tag and permissions are non-null in Kotlin, while
 * ownerAuthId, ownerUuid and metadata accept null.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsListResponseEntry(
  @Json(name = "ownerAuthId") val ownerAuthId: String?,
  @Json(name = "ownerUuid") val ownerUuid: String?,
  @Json(name = "isOwner") val isOwner: Boolean,
  @Json(name = "name") val name: String,
  @Json(name = "tag") val tag: String,
  @Json(name = "metadata") val metadata: Map<String, Any>?, // JsonObject como {}
  @Json(name = "permissions") val permissions: List<String>
)
