/*
 * Maps event actions to and from the EVENT_AZ_ strings given in each SerialName, so Kotlin code
 * never sees the wire names.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EventAction {
    @SerialName("EVENT_AZ_NONE")
    NONE,

    @SerialName("EVENT_AZ_SET")
    SET,

    @SerialName("EVENT_AZ_RESET")
    RESET,

    @SerialName("EVENT_AZ_ALARM")
    ALARM,

    @SerialName("EVENT_AZ_RESTORE")
    RESTORE,

    /**
     * The wire name keeps the EXCL abbreviation, so renaming this constant leaves the wire string
     * unchanged.
     */
    @SerialName("EVENT_AZ_FORCED_EXCL")
    FORCED_EXCLUSION,

    @SerialName("EVENT_AZ_ALARM_TEST")
    ALARM_TEST,

    @SerialName("EVENT_AZ_RESTORE_TEST")
    RESTORE_TEST
}
