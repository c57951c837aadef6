/*
 * Holds one firmware entry's metadata, mapped by kotlinx.serialization onto the snake_case keys
 * named below.
 */
package com.bratetix.nimbus.fir

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input lacking a key still decodes, giving empty strings or zero
 * size.
 */
@Serializable
data class Firmware(
    @SerialName("item_id") val itemId: String = "",
    @SerialName("image_url") val imageUrl: String = "",
    @SerialName("ver_string") val verString: String = "",
    @SerialName("ver_code") val verCode: String = "",
    val size: Int = 0,
    val sha1: String = "",
    @SerialName("update_mode") val updateMode: String = ""
)
