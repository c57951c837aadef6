/*
 * Holds a value string with regex and caseInsensitive flags, all three required.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Filter(
    val value: String,
    val regex: Boolean,
    val caseInsensitive: Boolean,
)
