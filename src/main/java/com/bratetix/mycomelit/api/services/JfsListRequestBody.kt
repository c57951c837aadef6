/*
 * Request body with two optional Filter values, name and tag.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JfsListRequestBody(
    val name: Filter?,
    val tag: Filter?,
)
