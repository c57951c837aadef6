/*
 * Maps event types to the TIPO_AVV_ strings given in each SerialName; the generated serializer
 * rejects any string not listed here.
 */
package com.bratetix.nimbus.dpcp.realtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EventType {
    @SerialName("TIPO_AVV_NONE")
    NONE,

    @SerialName("TIPO_AVV_OTHER")
    OTHER,

    @SerialName("TIPO_AVV_EXLUSION")
    EXCLUSION,

    @SerialName("TIPO_AVV_ANOMALIES")
    ANOMALY,

    @SerialName("TIPO_AVV_SABOTAGES")
    SABOTAGE,

    @SerialName("TIPO_AVV_ALARMS")
    ALARM,

    @SerialName("TIPO_AVV_BURGLAR_ALARMS")
    BURGLAR_ALARM
}
