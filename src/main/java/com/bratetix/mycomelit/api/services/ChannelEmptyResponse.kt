/*
 * Body type for JSON responses whose object contents are all ignored.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChannelEmptyResponse
