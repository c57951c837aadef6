/*
 * Ties each mask kind to a MASK_TYPE_ string through its SerialName, so the Kotlin names can
 * differ from the wire suffix.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MaskType {
    @SerialName("MASK_TYPE_NONE")
    NONE,

    @SerialName("MASK_TYPE_AREAS")
    AREAS,

    @SerialName("MASK_TYPE_APP_ID")
    APP_ID,

    /**
     * The wire name keeps the KEYB abbreviation; only the Kotlin name is spelled out.
     */
    @SerialName("MASK_TYPE_KEYB_ID")
    KEYBOARD_ID,

    @SerialName("MASK_TYPE_RFID_ID")
    RFID_ID,

    @SerialName("MASK_TYPE_ST_ID")
    ST_ID,

    @SerialName("MASK_TYPE_GT_ID")
    GT_ID,

    @SerialName("MASK_TYPE_OUT_ID")
    OUT_ID,

    @SerialName("MASK_TYPE_USER_ID")
    USER_ID,

    @SerialName("MASK_TYPE_BRIDGE_ID")
    BRIDGE_ID
}
