/*
 * A body with no fields, which its generated Moshi adapter writes as an empty JSON object.
 */
package com.bratetix.bluetooth_ultra.api.services

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmptyBody()
