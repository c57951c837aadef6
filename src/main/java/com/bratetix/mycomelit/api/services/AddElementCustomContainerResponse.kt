/*
 * Empty response type with no fields to read or keep.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddElementCustomContainerResponse {


}
