/*
 * A type with no fields; its adapter accepts any JSON object and discards what it contains.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResourceListDeviceEmptyResponse ()
