/*
 * Push notification payload decoded from JSON; absent keys take these defaults.
 */
package com.bratetix.mycomelit.logic.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notification(
    val sound: String = "default",
    val title: String = "",
    val body: String? = null
)
