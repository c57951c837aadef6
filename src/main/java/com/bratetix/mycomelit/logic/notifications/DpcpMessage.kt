/*
 * Moshi-mapped message; a missing sound becomes "default", a missing title becomes empty, and body
 * may be null.
 */
package com.bratetix.mycomelit.logic.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DpcpMessage(
    val sound: String = "default",
    val title: String = "",
    val body: String? = null
)
