/*
 * Holds a site as the API returns it, read from JSON by a Moshi adapter generated because of
 * @JsonClass, with each property mapped to the same-named JSON key.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Properties with defaults may be missing from the JSON and then take them, such as zero device
 * counts, empty strings or false flags; only userMetadata may be null.
 */
@JsonClass(generateAdapter = true)
data class SiteResponse(
  @Json(name = "authenticationId") val authenticationId: String,
  @Json(name = "type") val type: String,
  @Json(name = "name") val name: String,
  @Json(name = "address") val address: SiteResponseAddress,
  @Json(name = "imageUrl") val imageUrl: String = "",
  @Json(name = "rootNode") val rootNode: String,
  @Json(name = "deviceNumber") val deviceNumber: Long = 0,
  @Json(name = "deviceWithAnomalies") val deviceWithAnomalies: Long = 0,
  @Json(name = "offlineDevices") val offlineDevices: Long = 0,
  @Json(name = "notes") val notes: String = "",
  @Json(name = "userMetadata") val userMetadata: SiteResponseUserMetadata?,
  @Json(name = "ownerAuthenticationId") val ownerAuthenticationId: String,
  @Json(name = "ownerUserIdentifier") val ownerUserIdentifier: String,
  @Json(name = "containsVip") val containsVip: Boolean = false,
  @Json(name = "containsSafe") val containsSafe: Boolean = false,
  @Json(name = "containsDomo") val containsDomo: Boolean = false
)
